/*
 * Wraps the Alibaba Baichuan trade SDK for two actions. login shows the Taobao login and, only for
 * login result 2, routes through ARouter to an in-app page carrying the given URL. jumpTaoBao
 * appends the stored relation and special IDs to a URL and opens it with AlibcTrade, preferring
 * the Taobao client and falling back to an H5 page when the client cannot open; failures are
 * logged, and only code -1 is shown to the user.
 */
package com.telsalix.utils.module;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.alibaba.baichuan.trade.common.utils.AlibcLogger;
import com.telsalix.http.module.bean.application.ApplicationKeys;

import java.util.HashMap;
import java.util.Map;

public class BaiChuanUtil {

    public static void login(String url){
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        alibcLogin.showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int loginResult, String openId, String userNick) {
                // Other success codes, and every failure, leave the user where they are.
                if(loginResult==2){
                    ARouter.getInstance().build("/taobaoempower/activity")
                            .withString("url", url)
                            .navigation();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    public static void jumpTaoBao(Context context,String url){
        // Both IDs default to empty strings, so an unset ID is still appended, as in
        // "relation_id=&special_id=".
        String special_id = (String) SharePreferenceUitls.get(context, ApplicationKeys.SPECIAL_ID.name(),"");
        String relation_id = (String) SharePreferenceUitls.get(context,ApplicationKeys.RELATION_ID.name(),"");

        // Chooses the separator from whether a query already exists: "item?id=5" becomes
        // "item?id=5&relation_id=R&special_id=S", while "item" becomes
        // "item?relation_id=R&special_id=S".
        if(url.contains("?")){
            url =url.concat("&relation_id="+relation_id+"&special_id="+special_id);
        }else {
            url =url.concat("?relation_id="+relation_id+"&special_id="+special_id);
        }



        AlibcShowParams alibcShowParams = new AlibcShowParams();
        alibcShowParams.setOpenType(OpenType.Auto);
        alibcShowParams.setClientType("taobao");
        alibcShowParams.setBackUrl("alisdk://");
        //打开客户端失败时跳转H5
        alibcShowParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);
        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("", "", "");
        alibcTaokeParams.setPid("YOUR_TAOKE_PID");
        Map<String, String> trackParam = new HashMap();
            // context is cast to Activity, so callers must pass an Activity or the cast throws.
            AlibcTrade.openByUrl((Activity) context, "", url, null, new WebViewClient(), new WebChromeClient(), alibcShowParams, alibcTaokeParams, trackParam, new AlibcTradeCallback() {
                @Override
                public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
                    AlibcLogger.i("MainActivity", "request success");
                }

                @Override
                public void onFailure(int i, String s) {
                    AlibcLogger.e("MainActivity", "code=" + i + ", msg=" + s);
                    // Only code -1 surfaces the SDK message as a toast; other codes are just
                    // logged.
                    if (i == -1) {
                        ToastUtils.showText(context, s);
                    }
                }
            });
    }
}
