// Stand-in written for this app (not the library's code): banner is not served by the registry.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Puts the image of one banner item into the banner's ImageView. */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
