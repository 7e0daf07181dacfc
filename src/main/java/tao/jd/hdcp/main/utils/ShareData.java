package tao.jd.hdcp.main.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The older screens' SharedPreferences store (session "sission", "login", "portrait", ...); strings
 * default to "" and booleans to false.
 */
public class ShareData {
    /**
     * init must run before any get, set or remove, or sp is null and they throw
     * NullPointerException.
     */
    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getSharedPreferences("ShareData", Context.MODE_PRIVATE);
    }

    public static String getShareStringData(String key) {
        return sp.getString(key, "");
    }

    public static void setShareStringData(String key, String value) {
        // apply writes to disk in the background. Reads right after already see the new value.
        sp.edit().putString(key, value).apply();
    }

    public static boolean getShareBooleanData(String key) {
        return sp.getBoolean(key, false);
    }

    public static void setShareBooleanData(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public static void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
