package com.telsalix.http.module.utils;

import android.content.Context;

import com.telsalix.http.module.bean.application.ApplicationKeys;

import java.util.EnumMap;
import java.util.Map;

/**
 * In-memory state of the running app: the application context and the values set for this run
 * (such as the AppStyle section versions that screens compare with their cached copies).
 */
public class TelsaLixUtils {
    private static final TelsaLixUtils INSTANCE = new TelsaLixUtils();

    /**
     * EnumMap rejects a null key. A null value is stored, but get then returns the default.
     */
    private final Map<ApplicationKeys, String> values = new EnumMap<>(ApplicationKeys.class);
    private Context context;

    public static TelsaLixUtils getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Keeps the application context, not the one passed in, so an activity handed in is not
        // held after it ends.
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    /**
     * Values live only in memory and are lost when the process dies.
     */
    public synchronized String get(ApplicationKeys key, String defaultValue) {
        String value = values.get(key);
        return value == null ? defaultValue : value;
    }

    public synchronized void set(ApplicationKeys key, String value) {
        values.put(key, value);
    }
}
