package tao.jd.hdcp.main.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.adapter.login.AlibcLogin;
import com.alibaba.baichuan.android.trade.callback.AlibcLoginCallback;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.google.gson.Gson;
import com.telsalix.http.module.bean.ReqBean;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;
import okhttp3.FormBody;
import okhttp3.RequestBody;
import tao.jd.hdcp.main.MainActivity;
import tao.jd.hdcp.main.MyAppication;
import tao.jd.hdcp.main.R;
import tao.jd.hdcp.main.SouSuoResultActivity;
import tao.jd.hdcp.main.constants.Constants;
import tao.jd.hdcp.main.constants.HttpConstants;
import tao.jd.hdcp.main.event.CollectionBus;
import tao.jd.hdcp.main.event.LoginBus;
import tao.jd.hdcp.main.event.NotLoginBus;
import tao.jd.hdcp.main.fragment.MyFrag;
import tao.jd.hdcp.main.http.HttpUtils;
import tao.jd.hdcp.main.minterface.HttpReturn;
import tao.jd.hdcp.main.minterface.ShareInter;
import tao.jd.hdcp.main.minterface.UpdateUI;
import tao.jd.hdcp.main.obj.SousouObj;
import tao.jd.hdcp.main.utils.CommonUtils;
import tao.jd.hdcp.main.utils.ShareData;
import tao.jd.hdcp.main.utils.Tools;
import tao.jd.hdcp.main.view.ShareWindow;
import tao.jd.hdcp.main.web.Parser;

/**
 * Base of the older presenters: the old HTTP helpers (over http.HttpUtils, "Loa" ones show the view's
 * loading HUD), JSON parsing, the product search, share, Taobao sign-in and order/favourite tracking,
 * for the view that implements UpdateUI.
 */
public class BasePre1 {
    protected Context context;
    protected UpdateUI updateUI;
    private OnRefresh onRefresh;

    /** Told false when a tracking run starts and true when it ends. */
    public interface OnRefresh {
        void onRefresh(boolean isRefresh);
    }

    public BasePre1(Context context, UpdateUI updateUI) {
        this.context = context;
        this.updateUI = updateUI;
    }

    public Context getContext() {
        return context;
    }

    public void setRefresh(OnRefresh onRefresh) {
        this.onRefresh = onRefresh;
    }

    // http -------------------------------------------------------------------------------------

    /** The app's servers answer at the one base address setting, as the current generation's do. */
    private static String toBase(String url) {
        String base = ReqBean.getBaseUrl();
        return base.isEmpty() ? url : url.replaceFirst("^https?://[^/]+/", base.endsWith("/") ? base : base + "/");
    }

    public void httpReqLoa(String url, Map<String, String> map, HttpReturn httpReturn) {
        updateUI.loading(0, null);
        httpReqNoLoa(url, map, loadingFinish(httpReturn));
    }

    public void httpReqNoLoa(String url, Map<String, String> map, HttpReturn httpReturn) {
        HttpUtils.getHttp(toBase(HttpUtils.getFormatURL(url, map)), httpReturn);
    }

    public void httpReqLoaPost(String url, RequestBody body, HttpReturn httpReturn) {
        updateUI.loading(0, null);
        httpReqNoLoaPost(url, body, loadingFinish(httpReturn));
    }

    public void httpReqNoLoaPost(String url, RequestBody body, HttpReturn httpReturn) {
        HttpUtils.postHttp(toBase(url), body, httpReturn);
    }

    private HttpReturn loadingFinish(final HttpReturn httpReturn) {
        return new HttpReturn() {
            @Override
            public void httpRturn(boolean isYes, String content, int what) {
                updateUI.LoadingFinish();
                httpReturn.httpRturn(isYes, content, what);
            }
        };
    }

    public void httpReqError() {
        CommonUtils.showToast("请求失败，请检查网络", context);
    }

    /** The JSON text as T, or null when it is not T's JSON. */
    public <T> T parseJsonString(String json, Class<T> clazz) {
        try {
            return new Gson().fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public String getDeviceId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getVersionName() {
        return Tools.getVersionName(context);
    }

    // search -----------------------------------------------------------------------------------

    /** Query of a product search: words, sort type, list, price range aa..b and page. */
    public Map<String, String> getMapFromSousou(SousouObj obj) {
        Map<String, String> map = new HashMap<>();
        map.put("q", Uri.encode(obj.search));
        map.put("type", obj.type);
        map.put("list", obj.list);
        map.put("aa", obj.aa);
        map.put("b", obj.b);
        map.put("p", obj.pager + "");
        map.put("vid", getDeviceId());
        map.put("v", getVersionName());
        return map;
    }

    /** Searches the app's products, showing the loading HUD. */
    public void sou1(SousouObj obj, HttpReturn httpReturn) {
        httpReqLoa(HttpConstants.HTTP_HEAD + HttpConstants.SOUSOU, getMapFromSousou(obj), httpReturn);
    }

    public void sou2(SousouObj obj, HttpReturn httpReturn) {
        httpReqNoLoa(HttpConstants.HTTP_HEAD + HttpConstants.SOUSOU, getMapFromSousou(obj), httpReturn);
    }

    /** The icon of the grid/list switch: list (heng) or grid. */
    public int getHengShu(boolean heng) {
        return heng ? R.drawable.icon_hengpai : R.drawable.icon_shupai;
    }

    public void openSearchActivity(String search, String title) {
        Intent intent = new Intent(context, SouSuoResultActivity.class);
        intent.putExtra("search", search);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /** Opens a Taobao affiliate link in the Baichuan trade page. */
    public void openTaoBaoKe(String url) {
        AlibcTrade.openByUrl(updateUI.getActivity(), "", url, null, new WebViewClient(), null,
                new AlibcShowParams(OpenType.Auto, false), MyAppication.alibcTaokeParams, null, new AlibcTradeCallback() {
                    @Override
                    public void onTradeSuccess(AlibcTradeResult result) {
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        CommonUtils.showToast(msg, context);
                    }
                });
    }

    public void changActivityAlpa(float alpa) {
        updateUI.setActivityAlpa(alpa);
    }

    // sign-in ----------------------------------------------------------------------------------

    /** Taobao sign-in, then the app's own (LoginPre), which opens the main screen again signed in. */
    public void login(final MainActivity activity, MyFrag myFrag) {
        AlibcLogin.getInstance().showLogin(activity, new AlibcLoginCallback() {
            @Override
            public void onSuccess() {
                ShareData.setShareBooleanData("login", true);
                new LoginPre(context, updateUI).backStageLogin(activity);
            }

            @Override
            public void onFailure(int code, String msg) {
                Toast.makeText(context, "登录失败 ", Toast.LENGTH_LONG).show();
            }
        });
    }

    /** The server no longer knows the session: the main screen signs out, another screen is told so. */
    public void loginNoInfo(Activity activity) {
        EventBus.getDefault().post(activity instanceof MainActivity ? new LoginBus("") : new NotLoginBus(""));
    }

    // share ------------------------------------------------------------------------------------

    /** Lets the user pick where to share; the view gets updateUI(Constants.SHARE, 0, ShareType). */
    public void selectShareType(View view, Activity activity) {
        ShareWindow window = new ShareWindow(activity, this);
        window.setShareInter(new ShareInter() {
            @Override
            public void selectShareType(ShareType shareType) {
                updateUI.updateUI(Constants.SHARE, 0, shareType);
            }
        });
        window.popShow(view);
    }

    /** Shares the app itself. */
    public void share(Object shareType, Activity activity) {
        shareContent(shareType, activity, activity.getString(R.string.app_name),
                activity.getString(R.string.share_app_describe), Constants.SHARE_URL);
    }

    public void shareContent(Object shareType, Activity activity, String title, String content, String url) {
        share(activity, BitmapFactory.decodeResource(activity.getResources(), R.drawable.share), title, content,
                getShareType((ShareType) shareType), url);
    }

    public void share(Activity activity, Bitmap bitmap, String title, String describe, SHARE_MEDIA media, String url) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(describe);
        web.setThumb(new UMImage(activity, bitmap));
        new ShareAction(activity).setPlatform(media).withMedia(web).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                CommonUtils.showToast("分享成功", context);
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                CommonUtils.showToast("分享失败", context);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                CommonUtils.showToast("分享取消", context);
            }
        }).share();
    }

    public SHARE_MEDIA getShareType(ShareType shareType) {
        switch (shareType) {
            case QQ:
                return SHARE_MEDIA.QQ;
            case QQZONG:
                return SHARE_MEDIA.QZONE;
            case WEIBO:
                return SHARE_MEDIA.SINA;
            case FRIEND:
                return SHARE_MEDIA.WEIXIN_CIRCLE;
            default:
                return SHARE_MEDIA.WEIXIN;
        }
    }

    // order and favourite tracking ---------------------------------------------------------------

    /**
     * Reads the user's Taobao orders page in the hidden WebView and sends its order numbers to the
     * server; type 1 is a refresh the view asked for.
     */
    public void getOrderId(WebView webView, int type) {
        readPage(webView, Constants.ordelUrl, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String html) {
                RequestBody body = new FormBody.Builder()
                        .add("session", ShareData.getShareStringData("sission"))
                        .add("orderid", Parser.getOrder(html))
                        .build();
                httpReqNoLoaPost(HttpConstants.JILU_SHOUJI, body, refreshEnd());
            }
        });
    }

    /** Reads the user's Taobao favourites page and keeps the items' details under "collection". */
    public void getCollection(WebView webView) {
        readPage(webView, Constants.collectionUrl, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String html) {
                List<String> ids = Parser.getCollection(html);
                Map<String, String> map = new HashMap<>();
                map.put("id", Uri.encode(TextUtils.join("|", ids)));
                final HttpReturn end = refreshEnd();
                httpReqNoLoa(HttpConstants.COLLECTION, map, new HttpReturn() {
                    @Override
                    public void httpRturn(boolean isYes, String content, int what) {
                        if (isYes) {
                            ShareData.setShareStringData("collection", content);
                            EventBus.getDefault().post(new CollectionBus("1"));
                        }
                        end.httpRturn(isYes, content, what);
                    }
                });
            }
        });
    }

    private HttpReturn refreshEnd() {
        return new HttpReturn() {
            @Override
            public void httpRturn(boolean isYes, String content, int what) {
                if (onRefresh != null) {
                    onRefresh.onRefresh(true);
                }
            }
        };
    }

    /** Loads the page and hands its HTML on once it has finished. */
    @SuppressLint("SetJavaScriptEnabled")
    private void readPage(WebView webView, String url, final ValueCallback<String> onHtml) {
        if (onRefresh != null) {
            onRefresh.onRefresh(false);
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                view.evaluateJavascript("document.documentElement.outerHTML", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        String html = parseJsonString(value, String.class);
                        onHtml.onReceiveValue(html == null ? "" : html);
                    }
                });
            }
        });
        webView.loadUrl(url);
    }
}
