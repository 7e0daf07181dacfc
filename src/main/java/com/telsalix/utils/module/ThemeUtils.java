package com.telsalix.utils.module;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.telsalix.http.module.bean.RespThemeBean;
import com.telsalix.http.module.bean.application.ApplicationKeys;

/**
 * The theme stored by the splash under THEME_BEAN; null while none is stored.
 */
public class ThemeUtils {

    private static RespThemeBean theme(Context context) {
        // The "" default makes a missing key read as empty, which yields null. Stored text that is
        // not a RespThemeBean makes Gson throw.
        String json = (String) SharePreferenceUitls.get(context, ApplicationKeys.THEME_BEAN.name(), "");
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, RespThemeBean.class);
    }

    /**
     * Each call reads and parses the stored JSON again.
     */
    public static RespThemeBean.ThemeBean getThemeBean(Context context) {
        RespThemeBean bean = theme(context);
        return bean == null ? null : bean.getList();
    }

    public static RespThemeBean.ArrayBean getArrayBean(Context context) {
        RespThemeBean bean = theme(context);
        return bean == null ? null : bean.getArray();
    }
}
