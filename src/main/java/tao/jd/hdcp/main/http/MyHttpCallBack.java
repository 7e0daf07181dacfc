/*
 * Turns OkHttp's background callbacks into HttpReturn calls run by a shared Handler. Each outcome
 * is wrapped in an HttpRequestInfor: what=1 carries the body of a successful status, and what=0
 * carries a fixed message for a network failure or an unsuccessful status. handleMessage passes
 * true or false, the string and 0 to httpRturn, then clears the holder.
 */
package tao.jd.hdcp.main.http;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import tao.jd.hdcp.main.minterface.HttpReturn;

public class MyHttpCallBack implements Callback {
    private HttpReturn httpReturn;

    public MyHttpCallBack(HttpReturn httpReturn) {
        this.httpReturn = httpReturn;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.i("HttpUtils", "IOException:" + e.getMessage());
        Log.i("HttpUtils", "IOException:" + e.toString());
        Log.i("HttpUtils", "IOException:" + e.getLocalizedMessage());
        Message message = new Message();
        message.what = 0;
        HttpRequestInfor requestInfor = new HttpRequestInfor(this.httpReturn, "网络链接失败");
        message.obj = requestInfor;
        handler.sendMessage(message);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {

        if (response.isSuccessful()) {
            Message message = new Message();
            message.what = 1;
            // The body is read on OkHttp's thread, so the handler thread receives a plain string
            // and does no I/O.
            String result = response.body().string();
            Log.i("HttpUtils", "result:" + result);
            HttpRequestInfor requestInfor = new HttpRequestInfor(this.httpReturn, result);
            message.obj = requestInfor;
            handler.sendMessage(message);

        } else {
            Log.i("HttpUtils", "Response fail:");
            Message message = new Message();
            message.what = 0;
            HttpRequestInfor requestInfor = new HttpRequestInfor(this.httpReturn, "请求失败");
            message.obj = requestInfor;
            handler.sendMessage(message);

        }
        response.close();
    }

    /**
     * A Handler built without a Looper uses the looper of the thread running the class's static
     * initialisation. MyHttpCallBack must therefore first be loaded on the main thread for
     * callbacks to run there.
     */
    private static final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            HttpRequestInfor requestInfor = (HttpRequestInfor) msg.obj;
            if (msg.what == 1) {
                requestInfor.httpReturn.httpRturn(true, requestInfor.string, 0);
            } else {
                requestInfor.httpReturn.httpRturn(false, requestInfor.string, 0);
            }
            requestInfor.setNull();
        }
    };
}
