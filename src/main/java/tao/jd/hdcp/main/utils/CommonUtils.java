package tao.jd.hdcp.main.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import org.json.JSONObject;

import java.util.List;

/**
 * Small checks and messages shared by the older screens.
 */
public class CommonUtils {

    /** True for null, empty or only blanks. */
    public static boolean isNUll(String str) {
        // A single space or tab counts as empty, since trim removes them.
        return str == null || str.trim().length() == 0;
    }

    /** True while the named activity is the top of this app's task. */
    public static boolean isForeground(Context context, String className) {
        if (context == null || isNUll(className)) {
            return false;
        }
        android.app.ActivityManager am = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Since API 21 this returns only the caller's own tasks, so other apps are never seen.
        List<android.app.ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        return tasks != null && !tasks.isEmpty() && tasks.get(0).topActivity != null
                && className.equals(tasks.get(0).topActivity.getClassName());
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service is treated as no network.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The value of one top-level key of a JSON object as text, or null when it can't be read. */
    public static String parseJsonStringFromKey(String json, String key) {
        try {
            // A missing key gives null. A number or boolean value comes back as its text, for
            // example 5 gives "5".
            return new JSONObject(json).optString(key, null);
        } catch (Exception e) {
            // Text that isn't a JSON object also gives null.
            return null;
        }
    }

    public static void showToast(String msg, Context context) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shared across screens. It is made with the application context so no activity is kept alive
     * by it.
     */
    private static Toast textToast;

    /** One toast reused, so quick repeats replace the text instead of queueing. */
    public static void showTextToast(Context context, String msg) {
        if (textToast == null) {
            textToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        } else {
            textToast.setText(msg);
        }
        textToast.show();
    }
}
