/*
 * Plain stand-in for lib_zxing's scanner screen (a camera is a device, not had here): returns the text the run
 * gives (System property scan.result; none = a failed scan) in CodeUtils' extras; each answer is kept in SCANS.
 */
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class CaptureActivity extends Activity {
    public static final List<String> SCANS = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = System.getProperty("scan.result");
        SCANS.add(text);
        answer(text);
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
