/*
 * Checks a remote endpoint for a newer app build and, when one exists, shows the update library's
 * dialog. updateDiy builds an UpdateAppManager with an OkGo-based HTTP adapter, a fixed query URL
 * and an appVersion parameter, then calls checkNewApp with a callback. The callback brackets the
 * request with the shared DialogUtil loading dialog, turns the server's JSON into an UpdateAppBean
 * in parseJson, and tells the user there is nothing new only when type is "1".
 */
package com.telsalix.utils.module;

import android.app.Activity;
import android.widget.Toast;

import com.google.gson.Gson;
import com.telsalix.http.module.bean.APPUpdataBean;
import com.telsalix.http.module.bean.ReqBean;
import com.telsalix.http.module.bean.RespBean;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.vector.update_app.listener.ExceptionHandler;

import java.util.HashMap;
import java.util.Map;

public class APPUpdataUtil {
    /**
     * type only decides whether the no-update case is announced: "1" shows a toast and any other
     * value stays silent; equals is called on type, so it must not be null.
     */
    public static void updateDiy(Activity activity,  String type) {
        String url = ReqBean.getBaseUrl()+"?BSphpSeSsL=YOUR_SESSION_ID&date=1577249289140&appid=YOUR_APP_ID&appv=1.0.0&appdv=dv&mutualkey=YOUR_MUTUAL_KEY&api=dd_update.lg&m=YOUR_SIGNATURE";
        Map<String, String> params = new HashMap<String, String>();
        String version = "v9.4";
        // The version travels as the appVersion request parameter, in addition to the query string
        // already built into the URL.
        params.put("appVersion", version);
        new UpdateAppManager
                .Builder()
                .setActivity(activity)
                .setHttpManager(new OkGoUpdateHttpUtil())
                .setUpdateUrl(url)
                .setTopPic(R.mipmap.to_update_pic)    //设置更新弹窗立即升级按钮背景图片
                .handleException(new ExceptionHandler() {
                    @Override
                    public void onException(Exception e) {
                        // Errors from the check are only printed to the stack trace; nothing is
                        // shown to the user here.
                        e.printStackTrace();
                    }
                })
                .setParams(params)
                .build()
                //检测是否有新版本
                .checkNewApp(new UpdateCallback() {
                    /**
                     * 解析服务器返回的更新信息
                     *
                     * @param json 服务器返回的数据
                     */
                    @Override
                    protected UpdateAppBean parseJson(String json) {
                        Gson gson = new Gson();
                        RespBean resp = gson.fromJson(json,RespBean.class);
                        // The response is decoded in two steps: first the envelope as RespBean,
                        // then its data payload as APPUpdataBean, whose list object carries the
                        // update fields copied below.
                        APPUpdataBean.UpdataInfo updataInfo = gson.fromJson(resp.getResponse().getData(),APPUpdataBean.class).getList();
                        UpdateAppBean updateAppBean = new UpdateAppBean();
                        // Every field except the constraint flag comes from the server;
                        // setConstraint is always false, whatever the server sends.
                        updateAppBean
                                .setUpdate(updataInfo.getUpdate())
                                .setNewVersion(updataInfo.getNew_version())
                                .setApkFileUrl(updataInfo.getApk_file_url())
                                .setUpdateLog(updataInfo.getUpdate_log())
                                .setTargetSize(updataInfo.getTarget_size())
                                .setConstraint(false)
                        ;
                        return updateAppBean;
                    }

                    /**
                     * 有新版本
                     *
                     * @param updateApp         新版本信息
                     * @param updateAppManager  App更新管理器
                     */
                    @Override
                    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                        // Shows the library's update dialog for the version parsed in parseJson.
                        updateAppManager.showDialogFragment();
                    }

                    /**
                     * 网络请求之前
                     */
                    @Override
                    public void onBefore() {
                        // onBefore and onAfter wrap the request in the singleton loading dialog;
                        // the dismissals in onAfter and noNewApp act on the dialog created here.
                        DialogUtil.getInstance().diaLogShow(activity,"加载中");
                    }

                    /**
                     * 网路请求之后
                     */
                    @Override
                    public void onAfter() {
                        DialogUtil.getInstance().diaLogDismiss();
                    }

                    /**
                     * 没有新版本
                     */
                    @Override
                    public void noNewApp(String error) {
                        DialogUtil.getInstance().diaLogDismiss();
                        if (type.equals("1")) {
                            ToastUtils.makeText(activity,  "当前已是最新版本！", Toast.LENGTH_LONG);
                        }
                    }
                });
    }
}
