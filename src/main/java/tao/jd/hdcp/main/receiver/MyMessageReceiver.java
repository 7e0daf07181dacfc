/*
 * Receives push events through the push SDK's MessageReceiver callbacks. Most callbacks only write
 * their arguments to the error log. The notification-opened callback parses the JSON extras and
 * opens an ARouter page chosen by the openbox value, passing openid as the page argument where
 * that page takes one. The tuangou-index and update cases also post a sticky RxBus string after
 * opening the main page, so a subscriber that registers later still receives it.
 */
package tao.jd.hdcp.main.receiver;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.blankj.rxbus.RxBus;
import com.google.gson.Gson;
import com.telsalix.http.module.bean.application.ApplicationKeys;

import java.util.HashMap;
import java.util.Map;

public class MyMessageReceiver extends MessageReceiver {
    // 消息接收部分的LOG_TAG
    public static final String REC_TAG = "receiver";

    private Context context;

    @Override
    public void onNotification(Context context, String title, String summary,
                               Map<String, String> extraMap) {
        // Logging only; a notification arriving here triggers no navigation.
        Log.e("MyMessageReceiver", "Receive notification, title: " + title + ", summary: " + summary
                + ", extraMap: " + extraMap);
    }

    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        Log.e("MyMessageReceiver", "onMessage, messageId: " + cPushMessage.getMessageId() + ", title: "
                + cPushMessage.getTitle() + ", content:" + cPushMessage.getContent());
    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary,
                                               Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        Log.e("MyMessageReceiver", "onNotificationReceivedInApp, title: " + title + ", summary: "
                + summary + ", extraMap:" + extraMap + ", openType:" + openType + ", openActivity:"
                + openActivity + ", openUrl:" + openUrl);
    }

    /**
     * 根据推送附带的 openbox 字段跳转到对应页面
     */
    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        // The type token is the raw HashMap class, so Gson builds an untyped map. Gson returns
        // null for a null or empty input string, and the next check returns early in that case.
        Map<String, String> map = new Gson().fromJson(extraMap, new HashMap<String, String>().getClass());
        if (map == null) {
            return;
        }
        String openbox = map.get("openbox");
        // A missing or empty openbox does nothing. An unrecognised value also falls through the
        // switch without navigating, because there is no default case.
        if (openbox != null && !openbox.equals("")) {
            switch (openbox) {
                case "taoke-shopid":
                case "taoke-shopid-b":
                    // Both taoke variants open the same detail page; openid goes in as shopId and
                    // is null if the extras lack it.
                    ARouter.getInstance().build("/detail/activity").withString("shopId", map.get("openid")).navigation();
                    break;
                case "tuangou-shopid":
                    ARouter.getInstance().build("/shopdetail/activity").withString("shopId", map.get("openid")).navigation();
                    break;
                case "tuangou-index":
                    // Both flags are passed in one withFlags call, since a second call replaces the first.
                    ARouter.getInstance().build("/main/activity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
                    // Posted as sticky so that a subscriber on the main page that registers after
                    // this navigation still receives the string; subscribers must match "order"
                    // exactly.
                    RxBus.getDefault().postSticky("order");
                    break;
                case "tuangou-order":
                    // The extra key is the enum constant's name string, so the receiving page must
                    // read the same ApplicationKeys name.
                    ARouter.getInstance().build("/order/activity").withString(ApplicationKeys.ORDER_NUMBER.name(), map.get("openid")).navigation();//到订单详情
                    break;
                case "openurl":
                    // For openurl the openid value is handed to the h5 page under the key "h5".
                    ARouter.getInstance().build("/h5/activity").withString("h5", map.get("openid")).navigation();
                    break;
                case "push-myteam":
                    ARouter.getInstance().build("/team/activity").navigation();
                    break;
                case "push-myorder":
                    ARouter.getInstance().build("/promotionorder/activity").withString(ApplicationKeys.ORDER_NUMBER.name(), map.get("openid")).navigation();
                    break;
                case "push-news":
                    ARouter.getInstance().build("/bsh5/activity").withString("h5", map.get("openid")).navigation();
                    break;
                case "update":
                    ARouter.getInstance().build("/main/activity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
                    // Subscribers must match the exact string "updata" as spelled here.
                    RxBus.getDefault().postSticky("updata");
                    break;
            }
        }
    }

    /**
     * 处理通知被清除事件
     */
    @Override
    protected void onNotificationRemoved(Context context, String extraMap) {
        // The extras string is ignored; removal is only logged.
        Log.e("MyMessageReceiver", "onNotificationRemoved");
    }

    /**
     * @param extraMap 点击获得的KV信息
     */
    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        // A tap without an action only logs the title, summary and raw extras string.
        Log.e("MyMessageReceiver", "onNotificationClickedWithNoAction, title: " + title + ", summary: "
                + summary + ", extraMap:" + extraMap);
    }

}
