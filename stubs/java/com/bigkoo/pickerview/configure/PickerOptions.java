// Stand-in written for this app (not the library's code): Android-PickerView is not served by the
// registry. Only the settings the app gives are held.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

/** Settings of an option picker (build type 1) or a time picker (build type 2). */
public class PickerOptions {
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    /** Whether a new first-level choice sets the lower levels back to their first item. */
    public boolean isRestoreItem;
    public int layoutRes;
    public Context context;
    public String textContentCancel;
    public int textSizeContent = 18;
    public int textColorOut = 0xFFA8A8A8;
    public int textColorCenter = 0xFF2A2A2A;
    public int dividerColor = 0xFFD5D5D5;
    /** Colour of the picker panel's background. */
    public int outSideColor = 0xFFFFFFFF;

    public PickerOptions(int buildType) {
        layoutRes = buildType == 1 ? R.layout.pickerview_options : R.layout.pickerview_time;
    }
}
