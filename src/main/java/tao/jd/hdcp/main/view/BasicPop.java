/*
 * Base popup with no title. Once shown, it registers itself in WindowManager.WINDOW_INTERS under a
 * key made from its creation time, and it removes that key on dismiss. popShow dims the activity
 * through the presenter and onDismiss restores full alpha. popShow does not display anything
 * itself: subclasses call it and then place the window.
 */
package tao.jd.hdcp.main.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import tao.jd.hdcp.main.minterface.WindowInter;
import tao.jd.hdcp.main.presenter.BasePre1;
import tao.jd.hdcp.main.utils.WindowManager;

/**
 *      不带标题的popwindow基类
 */
public class BasicPop extends PopupWindow implements WindowInter,PopupWindow.OnDismissListener {
    protected Context context;
    protected LayoutInflater mInflater;
    protected View mContentView;
    /**
     * Creation time in milliseconds as text, used as the key for both the put and the remove in
     * WINDOW_INTERS.
     */
    protected  String randString ;
    protected BasePre1 basePre1;

    public BasicPop(Context context,BasePre1 basePre1) {
        this.context = context;
        this.basePre1 = basePre1;
        randString = ""+System.currentTimeMillis();

        // 设置背景，按返回键和外部取消
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        // ACTION_OUTSIDE events are reported as handled here, and every other event goes on to
        // normal dispatch.
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return event.getAction() == MotionEvent.ACTION_OUTSIDE;
            }
        });
        setOnDismissListener(this);
    }

    public void popShow(View view) {
        windowShowed();
        basePre1.changActivityAlpa(0.5f);
    }

    @Override
    public void windowShowed() {
        WindowManager.WINDOW_INTERS.put(randString,this);
    }

    @Override
    public void disimissed() {
        WindowManager.WINDOW_INTERS.remove(randString);
    }

    @Override
    public void windowDismiss() {
        dismiss();
    }

    @Override
    public void onDismiss() {
        Log.i("onDismiss","onDismiss");
        basePre1.changActivityAlpa(1.0f);
        disimissed();
    }
}
