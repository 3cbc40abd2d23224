// Stand-in written for this app (not the library's code): Android-PickerView is not served by the
// registry.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Told the chosen index of each level and the view the picker was shown for. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
