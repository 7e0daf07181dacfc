/*
 * A popup activity that the push SDK opens when a system notification is tapped. It shows the
 * welcome layout, then routes by the openbox extra using the same table as the receiver. Unlike
 * the receiver, every named route clears the task and starts a new one, and most of them add
 * isAuxiliary set to 1. Unknown values fall to a default that opens the main page. The activity
 * finishes itself after routing, but stays open when the extras or openbox are missing.
 */
package tao.jd.hdcp.main.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.blankj.rxbus.RxBus;
import com.telsalix.http.module.bean.application.ApplicationKeys;

import java.util.Map;

import tao.jd.hdcp.main.R;

public class SecondActivity extends AndroidPopupActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout stays on screen until the SDK delivers onSysNoticeOpened and a route is
        // chosen.
        setContentView(R.layout.welcome_layout);
    }

    @Override
    protected void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap) {
        // Null extras are treated like a missing openbox, so the switch is skipped and extraMap is
        // never dereferenced.
        String openbox = extraMap == null ? null : extraMap.get("openbox");
        if (openbox != null) {
            switch (openbox) {
                case "taoke-shopid":
                case "taoke-shopid-b":
                    // CLEAR_TASK together with NEW_TASK replaces this popup's task, so Back does
                    // not return to it. The int extra isAuxiliary is passed as 1 together with
                    // openid as shopId.
                    ARouter.getInstance().build("/detail/activity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK).withInt("isAuxiliary", 1).withString("shopId", extraMap.get("openid")).navigation();
                    break;
                case "tuangou-shopid":
                    ARouter.getInstance().build("/shopdetail/activity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK).withInt("isAuxiliary", 1).withString("shopId", extraMap.get("openid")).navigation();
                    break;
                case "tuangou-index":
                    ARouter.getInstance().build("/main/activity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
                    RxBus.getDefault().postSticky("order");
                    break;
                case "tuangou-order":
                    // Unlike most routes, the order page gets no isAuxiliary extra, only the order
                    // number under the ApplicationKeys name.
                    ARouter.getInstance().build("/order/activity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK).withString(ApplicationKeys.ORDER_NUMBER.name(), extraMap.get("openid")).navigation();//到订单详情
                    break;
                case "openurl":
                    ARouter.getInstance().build("/h5/activity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK).withInt("isAuxiliary", 1).withString("h5", extraMap.get("openid")).navigation();
                    break;
                case "push-myteam":
                    ARouter.getInstance().build("/team/activity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK).withInt("isAuxiliary", 1).navigation();
                    break;
                case "push-myorder":
                    ARouter.getInstance().build("/promotionorder/activity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK).withInt("isAuxiliary", 1).withString(ApplicationKeys.ORDER_NUMBER.name(), extraMap.get("openid")).navigation();
                    break;
                case "push-news":
                    ARouter.getInstance().build("/bsh5/activity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK).withInt("isAuxiliary", 1).withString("h5", extraMap.get("openid")).navigation();
                    break;
                case "update":
                    ARouter.getInstance().build("/main/activity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
                    RxBus.getDefault().postSticky("updata");
                    break;
                default:
                    // The default route passes no flags, so the main page opens on top of the
                    // existing task.
                    ARouter.getInstance().build("/main/activity").navigation();
                    break;
            }
            // Runs only inside the openbox != null branch, after whichever route the switch took.
            finish();
        }
    }
}
