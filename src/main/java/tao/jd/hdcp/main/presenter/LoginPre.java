/*
 * Login runs in two steps. login opens the AlibcLogin dialog, and on success backStageLogin reads
 * the SDK session and builds a signed form from it. That form is posted to the backend. When the
 * backend answers with error "1011" and a session, that session is saved under "sission",
 * MainActivity is started and the calling activity is finished. A failed request offers a dialog
 * that reruns backStageLogin.
 */
package tao.jd.hdcp.main.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.ali.auth.third.core.model.Session;
import com.alibaba.baichuan.android.trade.adapter.login.AlibcLogin;
import com.alibaba.baichuan.android.trade.callback.AlibcLoginCallback;
import com.google.gson.Gson;

import java.net.URLEncoder;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import tao.jd.hdcp.main.MainActivity;
import tao.jd.hdcp.main.bean.LoginInfo;
import tao.jd.hdcp.main.minterface.HttpReturn;
import tao.jd.hdcp.main.minterface.TishiInter;
import tao.jd.hdcp.main.minterface.UpdateUI;
import tao.jd.hdcp.main.utils.DES;
import tao.jd.hdcp.main.utils.MD5;
import tao.jd.hdcp.main.utils.ShareData;
import tao.jd.hdcp.main.utils.WindowManager;

/**
 *  登录
 */

public class LoginPre extends BasePre1{

    public LoginPre(Context context, UpdateUI updateUI) {
        super(context, updateUI);
    }
    /**
     * Only a successful SDK login goes on to the backend step, passing the same activity along; a
     * failure just shows a toast.
     */
    public void login(final Activity activity) {
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        alibcLogin.showLogin(activity, new AlibcLoginCallback() {

            @Override
            public void onSuccess() {
                backStageLogin(activity);
                Log.i("login", "获取淘宝用户信息");
            }

            @Override
            public void onFailure(int code, String msg) {
               Toast.makeText(context, "登录失败 ", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * app接入后台服务器
     */
    public void backStageLogin(final Activity activity) {
        Session session = AlibcLogin.getInstance().getSession();
        // The avatar URL and nickname are stored in ShareData before any check of the session
        // values.
        ShareData.setShareStringData("portrait", session.avatarUrl);
        ShareData.setShareStringData("username", session.nick);
        String userid = "";
        if (session != null && !session.avatarUrl.equals("")) {
            // The user id is taken only when both "userId=" and "&width" appear; otherwise userid
            // stays "".
            if (session.avatarUrl.indexOf("userId=") != -1 && session.avatarUrl.indexOf("&width") != -1) {
                // The id is the text between the end of "userId=" and the last "&width". For
                // example "...?userId=123&width=80" gives "123".
                userid = session.avatarUrl.substring(session.avatarUrl.indexOf("userId=") + "userId=".length(), session.avatarUrl.lastIndexOf("&width"));
                Log.i("userId==",userid);
            }
        }
        // The signature input joins userid, nick, openSid and openId with a fixed suffix in that
        // order. Changing the order or any part changes the md5 form value.
        String keyStr = userid + session.nick + session.openSid + session.openId + "YOUR_SIGN_SALT";
        keyStr = MD5.getMd5Value(keyStr);
        Log.i("keyId==", "computed");
        try {
            // The MD5 hex is DES-encoded with openId as the key and then URL-encoded as UTF-8.
            keyStr = DES.encode(keyStr, session.openId);
            keyStr = URLEncoder.encode(keyStr, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = new FormBody.Builder()
                .add("tbuserid",userid)
                .add("tbusername",session.nick)
                .add("tbsession",session.openSid)
                .add("tbappkeyid",session.openId)
                .add("md5",keyStr)
                .build();

        // The current time in milliseconds is added as query parameter t, so each request URL is
        // different.
        httpReqLoaPost("http://api.app.example/Plug/app/login.php"+"?t=" + System.currentTimeMillis(),requestBody, new HttpReturn() {
            @Override
            public void httpRturn(boolean sucess,String str, int tag) {
                Log.i("backStageLogin===", "result received");
                if (sucess) {
                    // A successful but empty or null reply ends here with no message to the user.
                    if (str == null || str.equals(""))
                        return;
                    Gson gson = new Gson();
                    LoginInfo logInfo = gson.fromJson(str, LoginInfo.class);
                    // Success is the exact string "1011". The session is saved and navigation
                    // happens only if the reply carries a session, but the success toast is shown
                    // either way.
                    if (logInfo.getError().equals("1011")) {
                        if (logInfo.getSession() != null) {
                            ShareData.setShareStringData("sission", logInfo.getSession());
                            context.startActivity(new Intent(context, MainActivity.class));
                            activity.finish();
                        }
                        Toast.makeText(context, "登录成功 ", Toast.LENGTH_LONG).show();
                    } else {
                        // For any other error string, the server's info text is shown as the
                        // toast.
                        Toast.makeText(context,logInfo.getInfo().toString(),Toast.LENGTH_SHORT).show();
                    }


                }else {
                    WindowManager.showMessage(context, str+",重新请求？", new TishiInter() {
                        @Override
                        public void cancle() {
                        }

                        @Override
                        public void yes() {
                            // Yes repeats the whole backend step, which re-reads the SDK session
                            // and recomputes the signature.
                            backStageLogin(activity);
                        }
                    });
                }
            }
        });
    }
}
