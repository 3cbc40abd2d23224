package com.my.netgroup.common.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The open screens, one per class, so that logout and exit can close them all.
 */
public class ActivitySet {

    /**
     * Keyed by class, so a second instance of a class replaces the first. The replaced one is then
     * not finished by removeAllActivity.
     */
    public static final Map<Class<?>, Activity> activities = new LinkedHashMap<>();

    public static void addActivity(Activity activity, Class<?> cls) {
        activities.put(cls, activity);
    }

    public static void removeActivity(Activity activity) {
        // Only the entry that still holds this instance goes; a newer screen of the same class
        // stays registered.
        if (activities.get(activity.getClass()) == activity) {
            activities.remove(activity.getClass());
        }
    }

    public static void removeAllActivity() {
        // A copy is walked so that the map can change while the activities finish.
        for (Activity activity : new ArrayList<>(activities.values())) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
