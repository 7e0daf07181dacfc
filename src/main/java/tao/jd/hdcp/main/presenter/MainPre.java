/*
 * Main-screen presenter. getMainData loads home data, passes it to updateUI, and compares the
 * server's version string with the app's own to offer an update. Choosing the update starts a
 * download with this class as the DownLoadInter listener. startDoload creates the progress dialog
 * that downloading then fills, and a finished file is opened for install only after its signing
 * certificates and package name match the running app. The class also handles logout, sign-in
 * through a popup, and a refresh that hands the reply to the caller.
 */
package tao.jd.hdcp.main.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.ali.auth.third.login.callback.LogoutCallback;
import com.alibaba.baichuan.android.trade.adapter.login.AlibcLogin;
import com.google.gson.Gson;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.wlf.filedownloader.DownloadFileInfo;
import org.wlf.filedownloader.listener.OnFileDownloadStatusListener;

import tao.jd.hdcp.main.MainActivity;
import tao.jd.hdcp.main.R;
import tao.jd.hdcp.main.bean.SignInfo;
import tao.jd.hdcp.main.fragment.MyFrag;
import tao.jd.hdcp.main.minterface.DownLoadInter;
import tao.jd.hdcp.main.minterface.HttpReturn;
import tao.jd.hdcp.main.minterface.TishiInter;
import tao.jd.hdcp.main.minterface.UpdateUI;
import tao.jd.hdcp.main.obj.MainHomeObj;
import tao.jd.hdcp.main.utils.DownloaderManager;
import tao.jd.hdcp.main.utils.ShareData;
import tao.jd.hdcp.main.utils.Tools;
import tao.jd.hdcp.main.utils.WindowManager;
import tao.jd.hdcp.main.view.DownLoadingDialog;
import tao.jd.hdcp.main.view.SignPopupWindow;

/**
 * 主页
 */

public class MainPre extends BasePre1 implements DownLoadInter {
    /**
     * Null until startDoload runs; downloading uses it without a null check, so startDoload must
     * come first.
     */
    private DownLoadingDialog downLoadingDialog;

    public MainPre(Context context, UpdateUI updateUI) {
        super(context, updateUI);
    }

    public void getMainData() {
        String url="http://api.app.example/Plug/coupon/hg.php?act=index";
        Map<String,String> map=new HashMap<>();
        // The request sends the device id as vid and the version name as v; refrehMainData sends
        // the same pair.
        map.put("vid",getDeviceId());
        map.put("v",getVersionName());
        httpReqLoa(url, map, new HttpReturn() {
            @Override
            public void httpRturn(boolean sucess,String str, int tag) {
                Log.i("getMainData", "result:" + str);
                if (sucess)
                    try {
                        // throws JSONException if the response is not valid JSON
                        new JSONObject(str);
                        Gson gson = new Gson();
                        MainHomeObj mHomeInfo = gson.fromJson(str, MainHomeObj.class);
                        if (mHomeInfo != null){
                            // Tags 1 and 1 tell the UI callback which update this is; the parsed
                            // MainHomeObj is passed as the data.
                            updateUI.updateUI(1,1,mHomeInfo);
                            // The version check runs only after the reply has parsed and been
                            // passed to the UI.
                            upadateApp(mHomeInfo);
                        }

                    } catch (JSONException e) {
                        // Invalid JSON is only logged: the UI is not updated and no retry is
                        // offered.
                        e.printStackTrace();
                    }
                else {
                    // The retry dialog is shown only while a context exists, and Yes calls
                    // getMainData again.
                    if(context!=null)
                    WindowManager.showMessage(context, str + ",重新请求？", new TishiInter() {
                        @Override
                        public void cancle() {

                        }

                        @Override
                        public void yes() {
                            getMainData();
                        }
                    });
                }
            }
        });
    }

    private void upadateApp(final MainHomeObj mHomeInfo) {
        // The strings are compared with equals, so any difference prompts an update, whichever
        // version is newer.
        if (!Tools.getVersionName(context).equals(mHomeInfo.getAndroid())) {
            WindowManager.showMessage(context, "购物券有新的版本，是否更新?", new TishiInter() {
                @Override
                public void cancle() {

                }

                @Override
                public void yes() {
                    // Passing MainPre.this makes this presenter receive the start, progress,
                    // success and failure callbacks of the download.
                    DownloaderManager.startDownLoade(mHomeInfo.getAndroid_url(),MainPre.this);
                }
            });
        }
    }

    public void exitLogin(final Activity activity, final MyFrag fragment, final int type) {
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        alibcLogin.logout(activity, new LogoutCallback() {
            @Override
            public void onSuccess() {
                // On SDK logout, the login flag is cleared and the "sission" and "switch_mode"
                // keys are removed before the fragment refreshes through isLogin.
                ShareData.setShareBooleanData("login", false);
                ShareData.remove("sission");
                ShareData.remove("switch_mode");
                fragment.isLogin();
                // type 0 shows an exit-success toast; any other value asks the user to log in
                // again.
                if (type == 0)
                    Toast.makeText(context, "退出成功", Toast.LENGTH_LONG).show();
                else
                    Toast.makeText(context, "请重新登录", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailure(int code, String msg) {
                Toast.makeText(context, "退出失败 ", Toast.LENGTH_LONG).show();
            }
        });
    }

    public void sign(final MainActivity activity, final View mView, final MyFrag myframg) {
        RequestBody requestBody=new FormBody.Builder()
                .add("session",ShareData.getShareStringData("sission"))
                .build();
        // Posts only the stored session. A failed request has no else branch, so nothing is shown.
        httpReqLoaPost("http://api.app.example/Plug/app/report.php", requestBody, new HttpReturn() {
            @Override
            public void httpRturn(boolean sucess,String result, int tag) {
                Log.i("sign==",result);
                if (sucess)
                if (result!=null){
                    SignInfo signInfo = parseJsonString(result,SignInfo.class);
                    // Any error value other than 990114 opens the sign popup anchored on mView;
                    // 990114 goes to loginNoInfo.
                    if (signInfo.getError()!=990114) {
                        SignPopupWindow signPopupWindow = new SignPopupWindow(context, signInfo, MainPre.this, activity, mView, myframg);
                        signPopupWindow.setAnimationStyle(R.style.popwin_anim_style);
                        signPopupWindow.popShow(mView);
                        }else {
                        loginNoInfo(activity);
                    }
                }
            }
        });
    }

    /**
     * Returns false when the archive has no signatures, when the app's own signatures are null, or
     * when the package names differ. Otherwise it compares both signature sets, ignoring order and
     * repeats. It throws NameNotFoundException if the app's own package cannot be found.
     */
    private boolean isSignedLikeThisApp(File file) throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0)
            return false;
        PackageInfo own = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        if (own.signatures == null || !context.getPackageName().equals(archive.packageName))
            return false;
        return new HashSet<Signature>(Arrays.asList(archive.signatures))
                .equals(new HashSet<Signature>(Arrays.asList(own.signatures)));
    }

    private void openFile(File file) {
        Log.e("OpenFile", file.getName());
        Intent intent = new Intent();
        // NEW_TASK is needed because context may not be an Activity when startActivity is called.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(android.content.Intent.ACTION_VIEW);
        Uri uri = Uri.fromFile(file);
        // A VIEW intent with the APK MIME type hands the file to the system package installer.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * Sends the same request as getMainData without the loading variant, and gives the raw reply
     * to the caller's callback; there is no parsing or update check here.
     */
    public void refrehMainData(HttpReturn httpReturn) {
        String url="http://api.app.example/Plug/coupon/hg.php?act=index";
        Map<String,String> map=new HashMap<>();
        map.put("vid",getDeviceId());
        map.put("v",getVersionName());
        httpReqNoLoa(url, map,  httpReturn);
    }

    @Override
    public void downloading(float progress, float speed, long remainTime) {
        // Progress arrives as a fraction and is scaled to a percentage, so 0.42 shows as 42.
        downLoadingDialog.setPregress(progress*100);
        Log.i("loadProcss", "progress:" + progress + "----speed:" + speed);
    }

    @Override
    public void downloadSucess(long downloadedSize, String filePath) {
        Log.i("loadProcss", "downloadSucess:" + filePath);
        try {
            File file=new File(filePath);
            // The installer opens only if the file exists and passes isSignedLikeThisApp; any
            // exception is swallowed, and then nothing happens.
            if (file.exists() && isSignedLikeThisApp(file))
                openFile(file);
        }catch (Exception e){

        }

    }

    @Override
    public void downloadFail(DownloadFileInfo downloadFileInfo, OnFileDownloadStatusListener.FileDownloadStatusFailReason failReason) {
        Log.i("loadProcss", "downloadFail:" + failReason.getCause());
        // The dialog is dismissed only if it was created and is still showing.
        if (downLoadingDialog != null &&downLoadingDialog.isShowing()) {
            downLoadingDialog.loadingDismiss();
        }
    }

    @Override
    public void other(Object type, Object other) {

    }

    @Override
    public void startDoload() {
        Log.i("loadProcss", "startDoload:");
        // Each start creates a new dialog and replaces the stored reference, with this presenter
        // passed to it.
        downLoadingDialog = new DownLoadingDialog(context, R.style.CustomDialog,this);
        downLoadingDialog.show();
        // Passes 0.5f to changActivityAlpa while the download dialog is shown.
        changActivityAlpa(0.5f);
    }
}
