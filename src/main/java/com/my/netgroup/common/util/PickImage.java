package com.my.netgroup.common.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes pictures with the camera or picks them from the gallery, and shrinks them for upload.
 */
public class PickImage {

    /**
     * Longest side, in pixels, a picture keeps after compressImage.
     */
    public static final int MAX_SIDE = 1280;

    /**
     * Opens the gallery; the chosen picture comes back in onActivityResult's data.getData().
     */
    public static void pickImageFromPhoto(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the camera, which saves the picture at path.
     */
    public static void pickImageFromCamera(Activity activity, String path, int requestCode) {
        File file = new File(path);
        // The camera app writes to this file, so its folder has to exist first.
        file.getParentFile().mkdirs();
        // The authority must match the FileProvider declared for this package in the manifest, or
        // getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The grants let the camera app write through the content URI it was handed.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * A JPEG copy of the picture, at most MAX_SIDE pixels on its longest side and, lowering the
     * quality step by step, at most maxKb kilobytes where it can. The copy is written to the app's
     * cache folder; if the picture cannot be read, the original file is returned.
     */
    public static File compressImage(String path, int maxKb) {
        File source = new File(path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // The sample stays a power of two. A 4000 px side gives 2000, then 1000, so the sample is
        // 4. An unreadable file reports -1 and keeps the sample at 1.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return source;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality steps from 90 down to 10. If the picture is still over maxKb at 10, that result
        // is kept.
        while (out.size() > maxKb * 1024 && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        bitmap.recycle();
        // The same source name maps to the same cache file, so a later call overwrites the earlier
        // copy.
        File target = new File(Constant.mContext.getCacheDir(), "compress_" + source.getName() + ".jpg");
        try (FileOutputStream file = new FileOutputStream(target)) {
            out.writeTo(file);
        } catch (IOException e) {
            e.printStackTrace();
            return source;
        }
        return target;
    }
}
