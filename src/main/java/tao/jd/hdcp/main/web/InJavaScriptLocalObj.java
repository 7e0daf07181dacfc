/*
 * Receives page HTML from WebView JavaScript through getSource, logs it and runs Parser.parser on
 * the calling thread, then passes it to Tools.saveStringData on a new thread.
 */
package tao.jd.hdcp.main.web;

import android.util.Log;
import android.webkit.JavascriptInterface;

import tao.jd.hdcp.main.utils.Tools;

public class InJavaScriptLocalObj {

    public static final String TAG = "javasWeb";

    @JavascriptInterface
    public void getSource(final String html) {
        Log.d(TAG, "InJavaScriptLocalObj getSource html:" + html);
        Parser.parser(html);
        // Saving runs in the background, and the path it returns is only logged.
        new Thread() {
            @Override
            public void run() {
                Log.d(TAG, "InJavaScriptLocalObj getSource save data:");
                String path = Tools.saveStringData(html);
                Log.d(TAG, "InJavaScriptLocalObj getSource save data finish:" + path);
            }
        }.start();

    }
}
