/*
 * Holds an Activity and an optional UpdateListener in public fields for callers to fill.
 */
package app.update;

import android.app.Activity;

/**
 * 持有当前 Activity 的 holder
 */
public class ActivityHolder {

    public Activity activity;

    public  UpdateListener  listener;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
