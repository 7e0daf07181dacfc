/*
 * Sends HTTP requests through OkHttp. The asynchronous GET and form POST calls report through
 * MyHttpCallBack to an HttpReturn. ge makes a blocking GET with a cookie and writes the body to a
 * file. getHttp and postHttp share mOkHttpClient, with 60 s connect, 100 s read and 60 s write
 * timeouts. http and ge each build a new client with OkHttp's default timeouts instead.
 */
package tao.jd.hdcp.main.http;

import android.support.annotation.NonNull;
import android.util.Log;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import tao.jd.hdcp.main.constants.Constants;
import tao.jd.hdcp.main.minterface.HttpReturn;
import tao.jd.hdcp.main.utils.CommonUtils;
import tao.jd.hdcp.main.utils.Tools;

public class HttpUtils {
    public static final int CONNECT_TIMEOUT = 60;
    public static final int READ_TIMEOUT = 100;
    public static final int WRITE_TIMEOUT = 60;
    public static OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
            .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
            .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
            .build();

    /**
     * Posts parms as a form body. parms must not be null, because getFormBody iterates it and
     * toString is called on it. The call is enqueued only when CommonUtils.isNUll(url) is false.
     */
    public static void http(String url, Map<String, String> parms, final HttpReturn httpReturn) {
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody formBody = getFormBody(parms);
        Request request = new Request.Builder().url(url).post(formBody).build();
        if (request != null && !CommonUtils.isNUll(url)) {
            HttpRequestInfor requestInfor = new HttpRequestInfor(httpReturn, url + parms.toString());
            okHttpClient.newCall(request).enqueue(new MyHttpCallBack(httpReturn));
        }
    }

    public static void getHttp(String url, final HttpReturn httpReturn) {
        Request request = new Request.Builder().url(url).build();
        mOkHttpClient.newCall(request).enqueue(new MyHttpCallBack(httpReturn));
    }

    public static void postHttp(String url, RequestBody formBody, final HttpReturn httpReturn) {
        Request request = new Request.Builder().url(url).post(formBody).build();
        mOkHttpClient.newCall(request).enqueue(new MyHttpCallBack(httpReturn));
    }

    /**
     * Appends each entry as "&key=value" with keys and values as given, so url should already hold
     * a "?". For example, "a?x=1" with {b=2} gives "a?x=1&b=2". A null map returns url unchanged.
     */
    public static String getFormatURL(@NonNull String url, Map<String, String> map) {
        if (map != null) {
            for (Map.Entry<String, String> stringStringEntry : map.entrySet()) {
                url = url + "&" + stringStringEntry.getKey() + "=" + stringStringEntry.getValue();
            }
        }
        return url;
    }

    /**
     * Fields follow the map's iteration order, and an empty map gives an empty form body.
     */
    private static FormBody getFormBody(Map<String, String> map) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> stringStringEntry : map.entrySet()) {
            builder.add(stringStringEntry.getKey(), stringStringEntry.getValue());
        }
        return builder.build();
    }

    /**
     * Runs only when Constants.CookieStr is non-empty by CommonUtils.isNUll. execute() blocks, so
     * on Android this must be called off the main thread. An IOException is only logged and
     * nothing is returned.
     */
    public static void ge(String url) {
        if (!CommonUtils.isNUll(Constants.CookieStr)) {
            OkHttpClient okHttpClient = new OkHttpClient();
            Request request = new Request.Builder()
                    .addHeader("Cookie", Constants.CookieStr)
                    .addHeader("Accept", "application/json, text/javascript, */*; q=0.01")
                    .url(url)
                    .build();
            // the cookie value itself is not written to the log
            Log.i("cookie", "Cookie: <set>");
            try {
                Response response = okHttpClient.newCall(request).execute();
                // string() reads the whole body into memory before it is logged and passed to
                // Tools.writeToFile.
                String return_data = response.body().string();
                Log.i("cookie", "url is " + url + "_______RETUNRN DATA IS " + return_data);
                Log.i("cookie", "start write to file:");
                String r = Tools.writeToFile(return_data);
                Log.i("cookie", "write to file finish:" + r);
            } catch (IOException e) {
                e.printStackTrace();
                Log.i("cookie", "IOException:" + e.toString());
            }
        }

    }


}
