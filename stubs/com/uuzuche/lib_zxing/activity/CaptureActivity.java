/*
 * Plain stand-in for lib_zxing's scanner screen (a camera is a device, not had here): returns the text the run
 * gives (System property scan.result; none = a failed scan) in CodeUtils' extras.
 */
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        answer(System.getProperty("scan.result"));
        finish();
    }

    /** Sets the screen's result for the scanned text (null = nothing read). */
    protected void answer(String text) {
        Bundle bundle = new Bundle();
        bundle.putInt(CodeUtils.RESULT_TYPE, text == null ? CodeUtils.RESULT_FAILED : CodeUtils.RESULT_SUCCESS);
        bundle.putString(CodeUtils.RESULT_STRING, text == null ? "" : text);
        setResult(RESULT_OK, new Intent().putExtras(bundle));
    }
}
