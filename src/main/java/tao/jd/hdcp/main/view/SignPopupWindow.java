/*
 * Sign-in result popup, centered on screen, that picks one of two panels from SignInfo. With error
 * code 1 it shows the sign-in panel and the reward; otherwise it shows a toast and the
 * already-signed panel. Its popShow dims the activity by setting the window alpha directly rather
 * than calling super.popShow, so the popup is never put in WINDOW_INTERS. BasicPop's dismiss
 * listener still calls the presenter to restore alpha. Closing refreshes MyFrag after a new
 * sign-in and then calls MainPre.selectShareType with the stored view and activity.
 */
package tao.jd.hdcp.main.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import tao.jd.hdcp.main.MainActivity;
import tao.jd.hdcp.main.R;
import tao.jd.hdcp.main.bean.SignInfo;
import tao.jd.hdcp.main.fragment.MyFrag;
import tao.jd.hdcp.main.presenter.MainPre;

/**
 * 立即签到窗口
 */

public class SignPopupWindow extends BasicPop{
    private TextView jinfenTv;
    private TextView jfbTv;
    private MainActivity activitys;
    private View views;
    private TextView huidouTv;
    private Context context;
    private LinearLayout qiandaoLl;
    private LinearLayout huidouLl;
    private LayoutInflater layoutInflater;
    private RelativeLayout guanbiRl;
    private LinearLayout yiqiandaoLl;
    private SignInfo signInfo;
    private MainPre mainPre;
    private MyFrag myFrag;

    public SignPopupWindow(Context context,SignInfo signInfo,MainPre mainPre,MainActivity activity,View view,MyFrag myFrag) {
        super(context,mainPre);
        this.context=context;
        this.signInfo=signInfo;
        this.mainPre=mainPre;
        this.activitys=activity;
        this.views=view;
        this.myFrag=myFrag;
        init();
    }

    private void init() {
        layoutInflater= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view=layoutInflater.inflate(R.layout.popup_sign,null);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(view);
        setFocusable(true);
        // Overrides BasicPop's true setting, so touches outside are not treated as outside
        // touches; guanbi_rl is the control that dismisses the popup.
        setOutsideTouchable(false);
        setTouchable(true);
        qiandaoLl= (LinearLayout) view.findViewById(R.id.qiandao_ll);
        yiqiandaoLl= (LinearLayout) view.findViewById(R.id.yiqiandao_ll);
        jfbTv= (TextView) view.findViewById(R.id.jfb_tv);
        guanbiRl= (RelativeLayout) view.findViewById(R.id.guanbi_rl);
        if (signInfo.getError()==1) {
            qiandaoLl.setVisibility(View.VISIBLE);
            // For example, a getJfb() of 5 shows "+5".
            jfbTv.setText("+"+signInfo.getJfb());
        }else {
            Toast.makeText(context,"您今天已经签到过了!",Toast.LENGTH_SHORT).show();
            yiqiandaoLl.setVisibility(View.VISIBLE);
        }
        guanbiRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Alpha is set back to 1 after dismissing, so the activity window stays visible.
                setBackgroundAlpha(1f);
                // The fragment refresh runs only when this popup showed a fresh sign-in, while
                // selectShareType runs in both cases.
                if (signInfo.getError() == 1) {
                    myFrag.getInfo(0);
                }
                mainPre.selectShareType(views,activitys);
            }
        });
    }

    @Override
    public void popShow(View view) {
        setBackgroundAlpha(0.5f);
        showAtLocation(view, Gravity.CENTER, 0, 0);
    }
    /**
     * Writes alpha into the activity window's attributes and sets FLAG_DIM_BEHIND. A value of 0.5
     * makes the activity half transparent, and 1 makes it fully opaque.
     */
    private void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activitys.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activitys.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activitys.getWindow().setAttributes(lp);
    }

}
