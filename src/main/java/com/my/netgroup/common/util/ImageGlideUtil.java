package com.my.netgroup.common.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Shows pictures, from a file path or a web address, with Glide.
 */
public class ImageGlideUtil {

    public final Context context;

    public ImageGlideUtil(Context context) {
        this.context = context;
    }

    /**
     * Every call returns a new instance; nothing is cached.
     */
    public static ImageGlideUtil instance(Context context) {
        return new ImageGlideUtil(context);
    }

    public void loadCamera(String path, ImageView imageView) {
        // Glide.with binds the load to the context's lifecycle. An Activity context must not be
        // destroyed yet.
        Glide.with(context).load(path).into(imageView);
    }
}
