/*
 * Checks the feedback text and contact string, shows a toast for whichever is empty first, and
 * otherwise posts both with the stored session as a form. The server reply is parsed into
 * ResultInfo. Any error code other than 990114 closes the activity after a success toast, while
 * 990114 is handed to loginNoInfo.
 */
package tao.jd.hdcp.main.presenter;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import tao.jd.hdcp.main.activity.my.FeedBackActivity;
import tao.jd.hdcp.main.bean.ResultInfo;
import tao.jd.hdcp.main.minterface.HttpReturn;
import tao.jd.hdcp.main.minterface.UpdateUI;
import tao.jd.hdcp.main.utils.ShareData;
import tao.jd.hdcp.main.utils.WindowManager;

/**
 * 意见反馈
 */

public class FeedBackPre extends BasePre1 {
    public FeedBackPre(Context context, UpdateUI updateUI) {
        super(context, updateUI);
    }

    public void setSubmitFeedBacck(final FeedBackActivity feedBackActivity, String opinion, String contact) {
        // Only an exactly empty string is rejected; text made of spaces passes on to the request.
        if ("".equals(opinion)) {
            Toast.makeText(context, "请输入您的意见", Toast.LENGTH_SHORT).show();
        } else if ("".equals(contact)) {
            Toast.makeText(context, "请输入您的联系方式", Toast.LENGTH_SHORT).show();
        } else {
            // Form keys are q for the opinion, qq for the contact, and session, which is read from
            // the "sission" preference key.
            RequestBody requestBody = new FormBody.Builder()
                    .add("q", opinion)
                    .add("qq", contact)
                    .add("session", ShareData.getShareStringData("sission"))
                    .build();
            httpReqLoaPost("http://api.app.example/Plug/app/back.php", requestBody, new HttpReturn() {
                @Override
                public void httpRturn(boolean sucess, String str, int tag) {
                    Log.i("setSubmitFeedBacck==", str);
                    if (sucess) {
                        if (str != null) {
                            ResultInfo submitInfo = parseJsonString(str, ResultInfo.class);
                            // Any error value except 990114 is treated as success, so the activity
                            // is finished and the user returns to the previous screen.
                            if (submitInfo.getError() != 990114) {
                                Toast.makeText(context, "提交成功!", Toast.LENGTH_SHORT).show();
                                feedBackActivity.finish();
                            } else {
                                // Error 990114 is handed to loginNoInfo with the activity, instead
                                // of closing the screen.
                                loginNoInfo(feedBackActivity);
                            }
                        } else {
                            // The request succeeded but returned a null body, so only a generic
                            // error message is shown.
                            WindowManager.showMessage(context, "哎呀，出错了！");
                        }

                    } else {
                        // A failed request shows a network message with no retry offer.
                        WindowManager.showMessage(context, "亲，请检查网络");
                    }
                }
            });
        }
    }
}
