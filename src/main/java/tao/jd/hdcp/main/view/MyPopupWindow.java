/*
 * Range filter popup shown below an anchor view. Three preset buttons, and a confirm button for
 * two free-text fields, all dismiss the popup and pass a min/max pair to ShaiXuanInter.qujian.
 * Showing the popup dims the activity through the presenter and registers it in
 * WindowManager.WINDOW_INTERS, and the dismiss listener from initListener undoes both. An optional
 * CheckBox, tvShai, is hidden when a type is given and can be wired and shown through setShai.
 */
package tao.jd.hdcp.main.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import tao.jd.hdcp.main.R;
import tao.jd.hdcp.main.minterface.ShaiXuanInter;
import tao.jd.hdcp.main.minterface.WindowInter;
import tao.jd.hdcp.main.presenter.BasePre1;
import tao.jd.hdcp.main.utils.CommonUtils;
import tao.jd.hdcp.main.utils.WindowManager;

/**
 * 筛选的pop
 */
public class MyPopupWindow extends PopupWindow implements WindowInter {
    /**
     * Creation time in milliseconds as text, used as this popup's key for both the put and the
     * remove in WINDOW_INTERS.
     */
    private String randString;
    Context mContext;
    private LayoutInflater mInflater;
    private View mContentView;
    private BasePre1 mainPre;
    private ViewHolder viewHolder;
    private ShaiXuanInter inter;
    /**
     * -1 means no type; any other value hides tvShai.
     */
    private int type=-1;

    public MyPopupWindow(Context context, BasePre1 mainPre, ShaiXuanInter inter) {
        super(context);
        mContext=context;
        this.mainPre = mainPre;
        this.inter = inter;
        randString = "" + System.currentTimeMillis();
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.window_shaixuan, null);
        setContentView(mContentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置背景，按返回键和外部取消
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        // Outside touches are reported as handled, and all other events go through normal
        // dispatch.
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return event.getAction() == MotionEvent.ACTION_OUTSIDE;
            }
        });
        initView(mContentView);
        initListener();
    }
    /**
     * Passing -1 here leaves the popup exactly as the three-argument constructor builds it.
     */
    public MyPopupWindow(Context context, BasePre1 mainPre, ShaiXuanInter inter, int type) {
      this(context,mainPre,inter);
        this.type=type;
        // initView ran before type was set, so apply it here
        if (type!=-1){
            viewHolder.tvShai.setVisibility(View.GONE);
        }
    }
    /**
     * Order is: dim first, then anchor below the view, then register so windowDismiss can close
     * it.
     */
    public void show(View view) {
        mainPre.changActivityAlpa(0.5f);
        showAsDropDown(view);
        windowShowed();
    }

    @Override
    public void windowShowed() {
        WindowManager.WINDOW_INTERS.put(randString, this);
    }

    @Override
    public void disimissed() {
        WindowManager.WINDOW_INTERS.remove(randString);
    }

    @Override
    public void windowDismiss() {
        dismiss();
    }


    /**
     * Holds the bound views and handles clicks for the three presets and the confirm button.
     * tvShai is not wired here and gets its handler from setShai.
     */
    class ViewHolder implements View.OnClickListener{
        @Bind(R.id.tv1)
        TextView tv1;
        @Bind(R.id.tv2)
        TextView tv2;
        @Bind(R.id.tv3)
        TextView tv3;
        @Bind(R.id.edt1)
        EditText edt1;
        @Bind(R.id.edt2)
        EditText edt2;
        @Bind(R.id.tv_yes)
        TextView tvYes;
        @Bind(R.id.tv_shai)
        CheckBox tvShai;
     ViewHolder(View view){
         ButterKnife.bind(this, view);
            tv1.setOnClickListener(this);
            tv2.setOnClickListener(this);
            tv3.setOnClickListener(this);
            tvYes.setOnClickListener(this);
        }
        @Override
        public void onClick(View view) {
            // Preset buttons send fixed bounds as strings; for example, tv2 sends ("10", "20").
            // Every branch calls dismiss before the callback.
            switch (view.getId()){
                case R.id.tv1:
                    dismiss();
                    inter.qujian("0","10");
                    break;
                case R.id.tv2:
                    dismiss();
                    inter.qujian("10","20");
                    break;
                case R.id.tv3:
                    dismiss();
                    inter.qujian("20","50");
                    break;
                case R.id.tv_yes:
                    edt();
                    break;
            }
        }
    }

    /**
     * Input is trimmed and passed on as typed, so " 5 " becomes "5". Any value that
     * CommonUtils.isNUll flags is replaced with "". The popup is dismissed before qujian is
     * called.
     */
    private void edt() {
       String min= viewHolder.edt1.getText().toString().trim();
       String max= viewHolder.edt2.getText().toString().trim();
        if (CommonUtils.isNUll(min)){min="";}
        if (CommonUtils.isNUll(max)){max="";}
        dismiss();
        inter.qujian(min,max);
    }

    private void initView(View view) {
        viewHolder=new ViewHolder(view);
       if (type!=-1){
            viewHolder.tvShai.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                mainPre.changActivityAlpa(1.0f);
                disimissed();
            }
        });
    }

    /**
     * Replaces the CheckBox click handling with one that dismisses and then calls the given
     * listener. It also makes the CheckBox visible, even if a type had hidden it.
     */
    public void setShai(final View.OnClickListener listener){
      if (viewHolder != null&&viewHolder.tvShai!=null){
            viewHolder.tvShai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    listener.onClick(view);
                }
            });
          viewHolder.tvShai.setVisibility(View.VISIBLE);
        }
    }
    /**
     * viewHolder is set in every constructor, so these two methods work at any time after
     * construction.
     */
    public void setSelect(boolean b){
        viewHolder.tvShai.setChecked(b);
    }
    public boolean getSelect(){
      return   viewHolder.tvShai.isChecked();

    }
}
