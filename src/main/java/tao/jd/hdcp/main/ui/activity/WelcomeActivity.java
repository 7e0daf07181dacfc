/*
 * A launch screen. It starts a background theme-color request, then routes to the main page when
 * the stored POLICY flag is true and to the privacy page otherwise. On API 23 and above it first
 * checks the write-storage and phone-state permissions. If either is missing, it requests all
 * three listed permissions with request code 1 and leaves routing to the permission result
 * callback. Every result path leads to the same policy-based choice, so a denial does not block
 * startup.
 */
package tao.jd.hdcp.main.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.rxbus.RxBus;
import com.google.gson.Gson;
import com.telsalix.http.module.JsonCallback;
import com.telsalix.http.module.bean.ReqBean;
import com.telsalix.http.module.bean.RespBean;
import com.telsalix.http.module.bean.RespThemeBean;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.utils.module.SharePreferenceUitls;
import com.telsalix.widget.module.base.BaseActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.smarx.notchlib.NotchScreenManager;

public class WelcomeActivity extends BaseActivity {
    /**
     * All three entries are requested together, but only two of them are checked before the
     * request is made.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };
    /**
     * Set in initDat before any permission request, so the result callback can reuse it without
     * reading preferences again.
     */
    private boolean policy;

    @SuppressLint("NewApi")
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Lets this activity's content extend into the display cutout area on notched screens.
        NotchScreenManager.getInstance().setDisplayInNotch(this);
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Runs before routing, so the response may arrive after this activity has already
        // finished.
        getThemeColor();
        initDat();
    }

    private void initDat() {
        // Defaults to false when the key is absent, so a first launch goes to the privacy page.
        policy = (Boolean) SharePreferenceUitls.get(mContext, ApplicationKeys.POLICY.name(), false);
        if (Build.VERSION.SDK_INT >= 23) {
            //先判断有没有权限
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                if (policy) {
                    ARouter.getInstance().build("/main/activity").navigation();
                    finish();
                } else {
                    ARouter.getInstance().build("/privacy/activity").navigation();
                    finish();
                }
            } else {
                // Nothing is opened here; navigation waits for onRequestPermissionsResult with
                // request code 1.
                ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, 1);
            }
        } else {
            if (policy) {
                ARouter.getInstance().build("/main/activity").navigation();
                finish();
            } else {
                ARouter.getInstance().build("/privacy/activity").navigation();
                finish();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // Only grantResults[0] is inspected, which is the result for READ_EXTERNAL_STORAGE,
            // the first entry in PERMISSIONS_STORAGE.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (policy) {
                    ARouter.getInstance().build("/main/activity").navigation();
                    finish();
                } else {
                    ARouter.getInstance().build("/privacy/activity").navigation();
                    finish();
                }
            } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                if (policy) {
                    ARouter.getInstance().build("/main/activity").navigation();
                    finish();
                } else {
                    ARouter.getInstance().build("/privacy/activity").navigation();
                    finish();
                }
            } else {
                // Reached when grantResults is empty, for example when the request is interrupted;
                // routing still proceeds on the policy flag.
                if (policy) {
                    ARouter.getInstance().build("/main/activity").navigation();
                    finish();
                } else {
                    ARouter.getInstance().build("/privacy/activity").navigation();
                    finish();
                }
            }
        }
    }

    //    请求服务器，获取主题颜色
    private void getThemeColor() {
        // The request is tagged with this activity. The parameters come from ReqBean.toMap for the
        // "appThemeColor" key.
        OkGo.<RespBean>get(ReqBean.getBaseUrl()).tag(this).params(ReqBean.toMap("appThemeColor"), true).execute(new JsonCallback<RespBean>() {
            @Override
            public void onSuccess(Response<RespBean> response) {
                String data = response.body().getResponse().getData();
                // The raw JSON is parsed only to check that code is 1; the unparsed string is what
                // gets stored under THEME_BEAN.
                if (new Gson().fromJson(data, RespThemeBean.class).getCode() == 1) {
                    SharePreferenceUitls.put(WelcomeActivity.this, ApplicationKeys.THEME_BEAN.name(), data);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters this activity from RxBus when it is destroyed.
        RxBus.getDefault().unregister(this);
    }
}
