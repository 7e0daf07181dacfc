/*
 * Holds the icon, label and container views of a five-tab bottom bar, bound from a root view in
 * the constructor. init resets every label to one fixed color and every icon to a fixed drawable.
 * The per-tab methods have empty bodies.
 */
package tao.jd.hdcp.main.viewholder;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import tao.jd.hdcp.main.R;

public class ButtomBarHolder {
    @Bind(R.id.image_shouye)
    ImageView imageShouye;
    @Bind(R.id.tv_shouye)
    TextView tvShouye;
    @Bind(R.id.image_pinpai)
    ImageView imagePinpai;
    @Bind(R.id.tv_pinpai)
    TextView tvPinpai;
    @Bind(R.id.liner_pinpai)
    LinearLayout linerPinpai;
    @Bind(R.id.image_chaozhi)
    ImageView imageChaozhi;
    @Bind(R.id.tv_chaozhi)
    TextView tvChaozhi;
    @Bind(R.id.liner_chaozhi)
    LinearLayout linerChaozhi;
    @Bind(R.id.image_yiyuan)
    ImageView imageYiyuan;
    @Bind(R.id.tv_yiyuan)
    TextView tvYiyuan;
    @Bind(R.id.liner_yiyuan)
    LinearLayout linerYiyuan;
    @Bind(R.id.liner_shouye)
    LinearLayout linerShouye;
    @Bind(R.id.image_jingdong)
    ImageView imageJingdong;
    @Bind(R.id.tv_jingdong)
    TextView tv_jingdong;
    @Bind(R.id.liner_jingdong)
    LinearLayout liner_jingdong;
    public ButtomBarHolder(View view) {
        ButterKnife.bind(this, view);
    }
    public void init() {
        // All five labels get the same parsed color. init can be called repeatedly, because it
        // only overwrites text colors and images.
        tvChaozhi.setTextColor(Color.parseColor("#6D6D6D"));
        tvPinpai.setTextColor(Color.parseColor("#6D6D6D"));
        tvShouye.setTextColor(Color.parseColor("#6D6D6D"));
        tvYiyuan.setTextColor(Color.parseColor("#6D6D6D"));
        tv_jingdong.setTextColor(Color.parseColor("#6D6D6D"));

        imageChaozhi.setImageResource(R.drawable.icon_chaozhi);
        imagePinpai.setImageResource(R.drawable.icon_pingpai);
        // The drawable names do not always match the field names: yiyuan uses icon_wode and pinpai
        // uses icon_pingpai.
        imageShouye.setImageResource(R.drawable.icon_home);
        imageYiyuan.setImageResource(R.drawable.icon_wode);
        imageJingdong.setImageResource(R.drawable.icon_jingdong);

    }

    public void chaozhi(){
    }
    public void pinpai(){
    }
    public void shouye(){
    }
    public void yiyuan(){
    }
    public void jingdong(){

    }
}
