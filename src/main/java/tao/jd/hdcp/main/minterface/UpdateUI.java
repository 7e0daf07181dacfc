/*
 * Contract through which other code drives a screen: window alpha, int-keyed updates and loading
 * states, messages, and a message whose answer comes back through YesOrNoInter.
 */
package tao.jd.hdcp.main.minterface;

import android.app.Activity;

public interface UpdateUI {
    void setActivityAlpa(float al);
    //UI更新
    void updateUI(int what, int i, Object obj);

    //加载动画
    void loading(int what,String msg);

    void loading2(int what, Object obj);

    void LoadingFinish();

    Activity getActivity();

    void popMessage(int what,String msg);

    void popFuncMessage(int what,Object obj,YesOrNoInter yesOrNoInter);
}
