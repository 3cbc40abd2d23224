package com.my.netgroup.common.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File paths of picked pictures, and their compression for upload.
 */
public class CropImageUtils {

    /**
     * Same as PickImage.compressImage.
     */
    public static File compressImage(String path, int maxKb) {
        return PickImage.compressImage(path, maxKb);
    }

    /**
     * The file path of a picture picked from the gallery. When the gallery gives no path, the
     * picture is copied into the app's cache folder and that copy's path is returned; null when it
     * cannot be read.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file URI already carries the path and needs no lookup.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        // The DATA column can be null or point to an unreadable file. The path is used only when
        // the file can actually be read.
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (Exception e) {
            // A failed query is not fatal; the copy below is tried instead.
            e.printStackTrace();
        }
        // The millisecond name keeps copies apart. Nothing here deletes them, so they stay in the
        // cache folder.
        File copy = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            // The copy file is already created when no stream comes back, and it is left empty.
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return copy.getAbsolutePath();
    }
}
