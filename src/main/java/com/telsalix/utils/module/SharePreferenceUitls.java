package com.telsalix.utils.module;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.http.module.utils.TelsaLixUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's SharedPreferences. A value is read back as the type of its default; a Bitmap is kept as
 * PNG text and read with a null default.
 */
public class SharePreferenceUitls {
    private static final String FILE_NAME = "share_data";

    /**
     * Every read and write here goes to the one private file share_data.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The runtime type of object picks the editor call. Null removes the key. Any other type is
     * stored as its toString text and can only be read back as a String.
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Bitmap) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ((Bitmap) object).compress(Bitmap.CompressFormat.PNG, 100, out);
            editor.putString(key, Base64.encodeToString(out.toByteArray(), Base64.DEFAULT));
        } else if (object == null) {
            editor.remove(key);
        } else {
            editor.putString(key, object.toString());
        }
        // The write reaches disk later, but a get right after already sees the new value.
        editor.apply();
    }

    /**
     * The default's type picks the getter. Reading a key with a different type than it was stored
     * as throws ClassCastException. A null default reads a stored Bitmap, and any other default is
     * read as a String.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = sp(context);
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject == null) {
            String png = sp.getString(key, null);
            if (png == null) {
                return null;
            }
            byte[] bytes = Base64.decode(png, Base64.DEFAULT);
            // This returns null when the stored text does not decode to an image.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
        return sp.getString(key, String.valueOf(defaultObject));
    }

    /** The stored session (SEESION), "" before login. */
    public static String getSession() {
        // Uses the context TelsaLixUtils holds, so it works without a caller's context.
        return (String) get(TelsaLixUtils.getInstance().getContext(), ApplicationKeys.SEESION.name(), "");
    }

    public static String getSession(Context context) {
        return (String) get(context, ApplicationKeys.SEESION.name(), "");
    }

    /**
     * Returns a new empty list when the key has never been written.
     */
    public static List<String> getDataList(Context context, String key) {
        String json = sp(context).getString(key, null);
        if (json == null) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(json, new TypeToken<List<String>>() { }.getType());
    }

    public static void setDataList(Context context, String key, List<String> list) {
        // A null list is stored as JSON null and is read back as null, not as an empty list.
        sp(context).edit().putString(key, new Gson().toJson(list)).apply();
    }
}
