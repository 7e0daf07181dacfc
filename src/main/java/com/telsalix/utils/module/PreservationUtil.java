package com.telsalix.utils.module;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a bitmap to the gallery, or to a JPEG file of the app's cache.
 */
public class PreservationUtil {

    /** Adds the bitmap to the gallery; with showToast the user is told whether it worked. */
    public static void saveBitmap2Gallery(Context context, Bitmap bitmap, boolean showToast) {
        String uri = null;
        try {
            // insertImage returns null or throws when it fails. Either way uri stays null, and
            // that decides the toast.
            uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                    "telsalix" + System.currentTimeMillis(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (showToast) {
            ToastUtils.showText(context, uri != null ? "保存成功！" : "保存失败！");
        }
    }

    /** The bitmap as a JPEG file in the cache, or null when it can't be written. */
    public static File compressImage(Activity activity, Bitmap bitmap) {
        // The millisecond timestamp keeps saves made at different times from overwriting each
        // other.
        File file = new File(activity.getCacheDir(), "image" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90 out of 100. If writing fails, a partly written file can be left
            // behind.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
