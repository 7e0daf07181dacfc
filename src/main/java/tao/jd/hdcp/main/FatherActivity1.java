package tao.jd.hdcp.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.umeng.analytics.MobclickAgent;

import tao.jd.hdcp.main.minterface.UpdateUI;
import tao.jd.hdcp.main.minterface.WindowInter;
import tao.jd.hdcp.main.minterface.YesOrNoInter;
import tao.jd.hdcp.main.utils.ActivityManager;
import tao.jd.hdcp.main.utils.CommonUtils;
import tao.jd.hdcp.main.utils.WindowManager;

/**
 * Base for the app's activities. It owns one lazily created progress HUD, registers itself with
 * WindowManager under a per-instance key, and forwards resume and pause to the Umeng analytics
 * agent.
 */
public abstract class FatherActivity1 extends AppCompatActivity implements
        UpdateUI, WindowInter {
    protected KProgressHUD hud;
    protected String randString;
    public ActivityManager manager = ActivityManager.getActivityManager(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Per-instance key for WindowManager.WINDOW_INTERS. It is taken from the clock in
        // milliseconds, so two activities created in the same millisecond get the same key and one
        // overwrites the other in the map.
        randString = System.currentTimeMillis() + "";
    }
    @Override
    public void loading(int tag, String str) {
        // The HUD is only built and shown while this activity is in the foreground, so calls made
        // while it is in the background are ignored.
        if (CommonUtils.isForeground(this, this.getClass().getName())) {
            if (hud == null) {
                hud = KProgressHUD.create(this)
                        .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                        .setAnimationSpeed(2).setCancellable(true);
            }
            // A null or empty label falls back to the default loading text.
            if (CommonUtils.isNUll(str)
                    ) {
                hud.setLabel("  加载中...  ");
            } else {
                hud.setLabel(str);
            }
            // Dismissing before showing means a repeated loading call reuses the single HUD
            // instead of stacking dialogs.
            hudDismiss();
            try {
                // show() can throw if the window is already gone, for example during finishing.
                // The exception is swallowed so a late loading call cannot crash the activity.
                hud.show();
            } catch (Exception e) {
            }
        }
    }
    @Override
    public void loading2(int tag, Object str) {

    }
    @Override
    public void LoadingFinish() {
        if (hud != null) {
            hudDismiss();
        }
    }

    /**
     * The caller must ensure hud is not null. A null hud leads to an exception, which the catch
     * below only logs.
     */
    protected void hudDismiss() {
        try {
            hud.dismiss();
        } catch (Exception e) {
            Log.i("hudDismiss", "e:" + e.toString());
        }
    }

    @Override
    public void popMessage(int tag, String msg) {

    }

    @Override
    public void popFuncMessage(int tag, Object str, YesOrNoInter callBack) {

    }

    /**
     * Order: the loading HUD first, then the windows tracked by WindowManager.
     */
    public void hideAllWindow() {
        LoadingFinish();
        WindowManager.hideWindow();
        WindowManager.dissMissAllWindow();
    }

    @Override
    public void windowShowed() {
        WindowManager.WINDOW_INTERS.put(randString, this);
    }

    @Override
    public void windowDismiss() {
        WindowManager.WINDOW_INTERS.remove(randString);
    }

    @Override
    public void disimissed() {
        LoadingFinish();
    }

    @Override
    public void setActivityAlpa(float alpa) {
        android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpa;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onResume() {

        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {

        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity's key from WindowManager so the static map does not keep the
        // destroyed activity.
        windowDismiss();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    public void hideKeyWindow() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0); //隐藏键盘
        }

    }

    public void openKeyWindow(View view) {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view argument is not used. This toggles the soft input on the whole window, and
        // unlike hideKeyWindow it has no null check on imm.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void exit() {
        manager.exit();
    }
}
