/*
 * Drives a sort and filter bar and reports each choice through ShaiXuanInter. The constructor
 * binds the views and creates a MyPopupWindow that shares the presenter and callback. onClick
 * first grays every sort highlight and then marks the tapped option. The price option toggles a
 * direction flag, and the layout option toggles a flag whose icon comes from the presenter. The
 * popup's click listener and selected state are read and set only through this holder.
 */
package tao.jd.hdcp.main.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import tao.jd.hdcp.main.R;
import tao.jd.hdcp.main.minterface.ShaiXuanInter;
import tao.jd.hdcp.main.presenter.BasePre1;
import tao.jd.hdcp.main.view.MyPopupWindow;

public class ShaiXuanHolder {
    @Bind(R.id.tv_zonghe)
    TextView tvZonghe;
    @Bind(R.id.tv_xiaoliang)
    TextView tvXiaoliang;
    @Bind(R.id.tv_jiage)
    TextView tvJiage;
    @Bind(R.id.imag_up)
    ImageView imagUp;
    @Bind(R.id.imag_down)
    ImageView imagDown;
    @Bind(R.id.liner_jiage)
    LinearLayout linerJiage;
    @Bind(R.id.tv_shaixuan)
    TextView tvShaixuan;
    @Bind(R.id.liner_shaixuan)
    LinearLayout linerShaixuan;
    @Bind(R.id.image_hengshu)
    ImageView imageHengshu;

    /**
     * This is the price sort direction. It starts false, so the first price tap sends true.
     */
    private boolean isUp = false;
    /**
     * The layout flag starts true, but its icon changes only through setHeng. Until the first
     * toggle, the layout's own icon is shown.
     */
    private boolean heng = true;

    private Context context;
    private BasePre1 pre;
    private MyPopupWindow window;
    private ShaiXuanInter inter;
    private View view1;

    public ShaiXuanHolder(Context context, View view, BasePre1 presenter, ShaiXuanInter inter) {
        pre = presenter;
        this.context = context;
        this.inter = inter;
        this.view1 = view;
        // Views must be bound before onClick or setHeng run, since both dereference the fields.
        ButterKnife.bind(this, view);
        window = new MyPopupWindow(context, pre, inter);

    }




    @OnClick({R.id.tv_zonghe, R.id.tv_xiaoliang, R.id.liner_jiage, R.id.liner_shaixuan, R.id.liner_change})
    public void onClick(View view) {
        // Every tap resets both labels and both arrows to gray first, so only the option just
        // chosen stays highlighted. Taps on filter or layout also clear the sort highlight.
        tvZonghe.setTextColor(Color.parseColor("#3D3D3D"));
        tvXiaoliang.setTextColor(Color.parseColor("#3D3D3D"));
        imagDown.setImageResource(R.drawable.shaixuan_down_gray);
        imagUp.setImageResource(R.drawable.shaixuan_up_gray);
        switch (view.getId()) {
            case R.id.tv_zonghe:
                tvZonghe.setTextColor(Color.parseColor("#F57C69"));
                inter.zonghe();
                break;
            case R.id.tv_xiaoliang:
                tvXiaoliang.setTextColor(Color.parseColor("#F57C69"));
                inter.xiaoliang();
                break;
            case R.id.liner_jiage:
                // Trace: isUp false, first tap gives true, jiage(true) is called and the down
                // arrow turns red. A second tap gives false, jiage(false) is called and the up
                // arrow turns red.
                isUp = !isUp;
                inter.jiage(isUp);
                if (!isUp) {
                    imagUp.setImageResource(R.drawable.shaixuan_up_red);
                } else {
                    imagDown.setImageResource(R.drawable.shanixuan_down_red);
                }
                break;
            case R.id.liner_shaixuan:
                // The tapped view is passed to show.
                window.show(view);
                break;
            case R.id.liner_change:
                // setHeng updates the field and the icon before the callback, so hengShu receives
                // the new value.
                setHeng(!isHeng());
                inter.hengShu(heng);
                break;
        }
    }


    public boolean isHeng() {
        return heng;
    }

    /**
     * The icon resource id comes from pre.getHengShu for the new state.
     */
    public void setHeng(boolean heng) {
        this.heng = heng;
        imageHengshu.setImageResource(pre.getHengShu(heng));
    }

    /**
     * The next three methods only delegate to the popup window created in the constructor.
     */
    public void setShai(View.OnClickListener clickListener){
        window.setShai(clickListener);
    }
    public void setSelect(boolean isSelect){
        window.setSelect(isSelect);
    }
    public boolean getSelect(){
        return  window.getSelect();
    }

}
