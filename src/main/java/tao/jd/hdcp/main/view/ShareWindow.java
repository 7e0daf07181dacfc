/*
 * Centered share popup with five tappable rows, each mapped to a ShareType value that is passed to
 * ShareInter.selectShareType. It builds on BasicPop, whose popShow registers the window and dims
 * the activity, and whose dismiss listener undoes both.
 */
package tao.jd.hdcp.main.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import tao.jd.hdcp.main.R;
import tao.jd.hdcp.main.minterface.ShareInter;
import tao.jd.hdcp.main.presenter.BasePre1;
import tao.jd.hdcp.main.presenter.ShareType;

/**
 *          分享window
 */
public class ShareWindow extends BasicPop implements View.OnClickListener {
//QQ空间，QQ，新浪微博，微信，朋友圈

    private LinearLayout liner_qq_zong,liner_qq,liner_sina,liner_weixin,liner_frend;
    private ShareInter shareInter;

    public ShareWindow(Context context, BasePre1 basePre1 ) {
        super(context,basePre1);
        // mInflater and mContentView are the fields inherited from BasicPop; they are filled here
        // because the base constructor leaves them unset.
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.sharewindow, null);
        liner_qq_zong= (LinearLayout) mContentView.findViewById(R.id.liner_qq_zong);
        liner_qq= (LinearLayout) mContentView.findViewById(R.id.liner_qq);
        liner_sina= (LinearLayout) mContentView.findViewById(R.id.liner_sina);
        liner_weixin= (LinearLayout) mContentView.findViewById(R.id.liner_weixin);
        liner_frend= (LinearLayout) mContentView.findViewById(R.id.liner_frend);
        liner_qq_zong.setOnClickListener(this);
        liner_qq.setOnClickListener(this);
        liner_sina.setOnClickListener(this);
        liner_weixin.setOnClickListener(this);
        liner_frend.setOnClickListener(this);
        setContentView(mContentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    /**
     * super.popShow registers and dims first; then the window is placed at the centre of the
     * anchor's window with no offset.
     */
    @Override
    public void popShow(View view) {
        super.popShow(view);
        showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Can be set or replaced at any time, since onClick reads it at the moment of the tap.
     */
    public void setShareInter(ShareInter shareInter) {
        this.shareInter = shareInter;
    }

    /**
     * Dismisses on every tap, even with no ShareInter set; in that case no type is reported.
     */
    @Override
    public void onClick(View v) {
        dismiss();
        if (shareInter!=null){
           // Row ids map to constants: liner_frend to FRIEND, liner_qq_zong to QQZONG, liner_sina
           // to WEIBO, liner_qq to QQ and liner_weixin to WEIXIN.
           switch (v.getId()){
               case R.id.liner_frend:
                   shareInter.selectShareType(ShareType.FRIEND);
                   break;
               case R.id.liner_qq:
                   shareInter.selectShareType(ShareType.QQ);
                   break;
               case R.id.liner_qq_zong:
                   shareInter.selectShareType(ShareType.QQZONG);
                   break;
               case R.id.liner_sina:
                   shareInter.selectShareType(ShareType.WEIBO);
                   break;
               case R.id.liner_weixin:
                   shareInter.selectShareType(ShareType.WEIXIN);
                   break;
           }
        }
    }
}
