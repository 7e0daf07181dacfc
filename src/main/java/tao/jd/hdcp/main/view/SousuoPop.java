/*
 * Small dropdown that lets the user pick between two search sources and reports the choice through
 * SearchSourceSelect. Unlike the other popups here, it neither dims the activity nor registers in
 * WindowManager.
 */
package tao.jd.hdcp.main.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.Bind;
import butterknife.ButterKnife;

import tao.jd.hdcp.main.R;

/**
 *          全网影视和内网视频选择框
 */
public class SousuoPop extends PopupWindow implements View.OnClickListener{
    private Context context;
    @Bind(R.id.liner_all)
    LinearLayout linerAll;
    @Bind(R.id.liner_inner)
    LinearLayout linerInner;
    protected LayoutInflater mInflater;
    private View mContentView;
    private SearchSourceSelect sourceSelect ;

    public SousuoPop(Context context) {
        this.context = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.pop_sousuo_switch,null);
        // Binding must come before the listeners are attached, because the two fields are null
        // until then.
        ButterKnife.bind(this,mContentView);
        linerAll.setOnClickListener(this);
        linerInner.setOnClickListener(this);
        // 设置背景，按返回键和外部取消
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        setContentView(mContentView);
        // Width is a fixed 200 pixels and is not scaled by density.
        setWidth(200);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    public void showPop(View view) {
        // Offsets are in pixels: 80 to the left of, and 10 below, the anchor's bottom-left corner.
        showAsDropDown(view,-80,10);
    }

    public SearchSourceSelect getSourceSelect() {
        return sourceSelect;
    }

    public void setSourceSelect(SearchSourceSelect sourceSelect) {
        this.sourceSelect = sourceSelect;
    }
    public interface SearchSourceSelect{
        void selectWholeNet();
        void selectIntranet();
    }

    @Override
    public void onClick(View v) {
        Log.i("onClick","onClick");
        // With no SearchSourceSelect set, a tap does nothing, not even dismiss. With one set, the
        // popup closes after the callback.
        if (sourceSelect != null){
            switch (v.getId()){
                case R.id.liner_all:
                    sourceSelect.selectWholeNet();
                    break;
                case R.id.liner_inner:
                    sourceSelect.selectIntranet();
                    break;
            }
            dismiss();
        }
    }
}
