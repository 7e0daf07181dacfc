/* Plain stand-in for the Umeng share SDK's image to share: keeps its source (an address or a bitmap) and thumb. */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    public enum CompressStyle { QUALITY }

    public final Object source;
    public UMImage thumb;
    public CompressStyle compressStyle;

    public UMImage(Context context, String url) {
        source = url;
    }

    public UMImage(Context context, Bitmap bitmap) {
        source = bitmap;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
