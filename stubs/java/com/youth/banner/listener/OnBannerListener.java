// Stand-in written for this app (not the library's code): banner is not served by the registry.
package com.youth.banner.listener;

/** Told the position of a tapped banner item; the app's listener leaves the tap unhandled. */
public interface OnBannerListener {
    /**
     * The library declares this method abstract; here it has an empty default body.
     */
    default void OnBannerClick(int position) {
    }
}
