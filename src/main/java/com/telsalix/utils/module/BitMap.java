package com.telsalix.utils.module;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an image; blocks, so it is called off the main thread.
 */
public class BitMap {
    private static final BitMap INSTANCE = new BitMap();

    public static BitMap getInstance() {
        return INSTANCE;
    }

    /** The image at url, or null when it can't be fetched or decoded. */
    public Bitmap returnBitMap(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Each limit is 10 s, one for connecting and one per read, so a stalled server ends in
            // null instead of blocking.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getInputStream()) {
                // decodeStream gives null when the bytes are not an image. The stream closes
                // before disconnect() in finally.
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
