// Stand-in written for this app (not the library's code): StatusLayoutManager is not served by the
// registry.
package me.bakumon.statuslayoutmanager.library;

import android.view.View;

/** Told of taps on the chosen child of the empty and the error layout. */
public interface OnStatusChildClickListener {
    void onEmptyChildClick(View view);

    void onErrorChildClick(View view);
}
