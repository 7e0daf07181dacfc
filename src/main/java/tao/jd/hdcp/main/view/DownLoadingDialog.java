/*
 * Full-screen dialog that shows a wave progress bar on a 0–100 scale, with callers pushing values
 * through setPregress. A back-key cancel and a tap on the image both set the activity alpha back
 * to 1 through the presenter. Touches outside the dialog do nothing.
 */
package tao.jd.hdcp.main.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.littlejie.circleprogress.WaveProgress;

import tao.jd.hdcp.main.R;
import tao.jd.hdcp.main.presenter.BasePre1;

public class DownLoadingDialog extends Dialog{
    WaveProgress waveProgressBar;
    private ImageView imageView;
    private Context context;
    private BasePre1 basePre1;
    public DownLoadingDialog(Context context) {
        super(context);
        this.context = context;
    }

    public DownLoadingDialog(Context context,int theme,BasePre1 basePre1) {
        super(context,theme);
        this.context = context;
        this.basePre1=basePre1;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.downloading);
        waveProgressBar = (WaveProgress)findViewById(R.id.wave_progress_bar);
        imageView=(ImageView)findViewById(R.id.image);
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        // Progress values are read against this maximum, so setPregress(50) fills half the wave.
        waveProgressBar.setMaxValue(100);
       waveProgressBar.setValue(0f);

        Window dialogWindow =getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        // Width and height are set to the whole display, in pixels.
        lp.width =d.widthPixels ;
        lp.height = d.heightPixels;
        dialogWindow.setAttributes(lp);
        // This runs on cancel (back key), not on a plain dismiss, so loadingDismiss has to restore
        // alpha itself.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                Log.i("onCancel","onCancel");
                basePre1.changActivityAlpa(1.0f);
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override	
            public void onClick(View v) {
                loadingDismiss();
            }
        });
    }
    public void  loadingDismiss(){
        dismiss();
        basePre1.changActivityAlpa(1.0f);
    }
/**
 * Only usable after onCreate, which Dialog runs on first show; before that, waveProgressBar is
 * unset.
 */
public void  setPregress(float preogress){
    waveProgressBar.setValue(preogress);
}
}
