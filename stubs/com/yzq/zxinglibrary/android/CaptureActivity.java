/*
 * Plain stand-in for the yzq zxing scanner screen (a camera is a device, not had here): as lib_zxing's stand-in
 * (scan.result), but answers with the text under Constant.CODED_CONTENT, or cancels when none is given.
 */
package com.yzq.zxinglibrary.android;

import android.content.Intent;

import com.yzq.zxinglibrary.common.Constant;

public class CaptureActivity extends com.uuzuche.lib_zxing.activity.CaptureActivity {
    @Override
    protected void answer(String text) {
        if (text == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(Constant.CODED_CONTENT, text));
        }
    }
}
