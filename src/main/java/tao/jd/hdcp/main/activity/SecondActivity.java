package tao.jd.hdcp.main.activity;

import com.uuzuche.lib_zxing.activity.CaptureActivity;

/**
 * QR scanner that the main screen opens for a result: lib_zxing's scanner screen, which answers with
 * the extras result_type (1 read, 2 failed) and result_string.
 */
public class SecondActivity extends CaptureActivity {
}
