/*
 * Product presenter that fetches item details, searches and similar items from the shop API. Each
 * request builds a URL and a parameter map and sends them through a BasePre1 helper. The callback
 * parses the JSON and calls updateUI with a code: 3 before detail loading, 2 for details, 1 for
 * empty details, 0 for a network failure, 4 for a full item and 5 for similar items. recommend
 * reports its outcome by toast instead, and getAllDetailDoNothing reports nothing.
 */
package tao.jd.hdcp.main.presenter;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import tao.jd.hdcp.main.R;
import tao.jd.hdcp.main.minterface.HttpReturn;
import tao.jd.hdcp.main.minterface.UpdateUI;
import tao.jd.hdcp.main.obj.ProDetailsObj;
import tao.jd.hdcp.main.obj.SousouObj;
import tao.jd.hdcp.main.obj.Taobao;
import tao.jd.hdcp.main.utils.CommonUtils;

public class ProductPre extends BasePre1 {

    public ProductPre(Context context, UpdateUI updateUI) {
        super(context, updateUI);
    }


    public void getDetails(String id) {
        // Code 3 is sent before the request so the view can react while it is pending.
        updateUI.updateUI(3, 0, null);
        String url = "http://api.shop.example/" + "Plug/" + "coupon/" + "hg.php?act=info";
        Map<String, String> map = new HashMap<String, String>();
        // vid and v carry the device id and app version, and the same values are logged below.
        map.put("vid", getDeviceId());
        map.put("v", getVersionName());
        map.put("id", id);
        Log.i("getDetails", "id:" + id);
        Log.i("getDetails", "vid:" + getDeviceId());
        Log.i("getDetails", "v:" + getVersionName());
        httpReqNoLoa(url, map, new HttpReturn() {

            @Override
            public void httpRturn(boolean sucess, String result, int tag) {
                if (sucess) {
                    Log.i("getDetails", "result:" + result);
                    ProDetailsObj obj = parseJsonString(result, ProDetailsObj.class);
                    // A reply that parses but has a blank url counts as no data (code 1), not as a
                    // failure (code 0).
                    if (obj == null || CommonUtils.isNUll(obj.getUrl())) {
                        updateUI.updateUI(1, 0, null);
                    } else {
                        updateUI.updateUI(2, 0, obj);
                    }
                } else {
                    updateUI.updateUI(0, 0, null);
                }
            }
        });
    }

    public void recommend(String id) {
        // A null or empty id sends no request and gives no feedback.
        if (!CommonUtils.isNUll(id)) {
            String url = "http://api.shop.example/" + "Plug/" + "coupon/" + "hg.php?act=set_top";
            Map<String, String> map = new HashMap<String, String>();
            map.put("vid", getDeviceId());
            map.put("id", id);
            // The timestamp is in whole seconds, so 12345678 ms becomes "12345".
            map.put("time", System.currentTimeMillis() / 1000 + "");

            httpReqLoa(url, map, new HttpReturn() {

                @Override
                public void httpRturn(boolean sucess, String result, int tag) {
                    if (sucess) {
                        String code = CommonUtils.parseJsonStringFromKey(result, "code");
                        // Only a code of exactly "1" counts as success; any other value, including
                        // a missing key, shows the failure toast.
                        if ("1".equals(code)) {
                            CommonUtils.showToast(context.getString(R.string.recommend_sucess), context);
                        } else {
                            CommonUtils.showToast(context.getString(R.string.recommend_fail), context);
                        }
                    } else {
                        // Transport failures go to the shared BasePre1 error handling instead of a
                        // toast here.
                        httpReqError();
                    }
                }
            });
        }

    }


    /**
     * Unlike the other methods, this one hands the raw result to the caller's own HttpReturn
     * without parsing it.
     */
    public void souAll(SousouObj obj, HttpReturn httpReturn) {
        String url = "http://api.shop.example/" + "Plug/" + "coupon/" + "hg.php?act=tksoso";
        Map<String, String> parms = getMapFromSousou(obj);
        httpReqNoLoa(url, parms, httpReturn);
    }




    public void getAllDetail(String itemId) {
        // itemId is sent as a form-encoded POST body rather than as query parameters.
        RequestBody body = new FormBody.Builder().add("itemId", itemId).build();
        Log.i("getAllDetail", "itemId:" + itemId);
         httpReqLoaPost("http://api.shop.example/"+"Plug/app/tkinfo.php?", body, new HttpReturn() {

            @Override
            public void httpRturn(boolean sucess, String result, int tag) {
                Log.i("getAllDetail", "result:" + result);
				if (sucess) {
					Taobao obj = parseJsonString(result, Taobao.class);
						// obj is passed on as parsed, with no null check, so the view must cope
						// with a null Taobao object.
						updateUI.updateUI(4, 0, obj);
				} else {
					updateUI.updateUI(0, 0, null);
				}
            }
        });
    }
    
/**
 * Sends the item id to the server; the response is ignored.
 * @param itemId
 */
    public void getAllDetailDoNothing(String itemId) {
        RequestBody body = new FormBody.Builder().add("itemId", itemId).build();
        httpReqLoaPost("http://api.shop.example/"+"Plug/app/infocoupn.php?", body, new HttpReturn() {

            @Override
            public void httpRturn(boolean sucess, String result, int tag) {
            }
        });
    }


    public void getSame(String id, String title) {
        if (!CommonUtils.isNUll(id) && !CommonUtils.isNUll(title)) {
            // The title is URL-encoded, but id is appended as is.
            String url = "http://api.shop.example/" + "Plug/" + "coupon/" + "hg.php?act=tksoso&q=" + Uri.encode(title)
                    + "&catIds=" + id;
            Log.i("getSame", "url:" + url);
            // A null map is passed because every parameter is already in the URL.
            httpReqNoLoa(url, null, new HttpReturn() {

                @Override
                public void httpRturn(boolean sucess, String result, int tag) {

                    if (sucess) {
                        // A failed or empty reply produces no update, so the view never gets code
                        // 5 in that case.
                        if (!CommonUtils.isNUll(result)) {
                            Log.i("getSame", "result:" + result);
                            // Only the first occurrence of the text "list" anywhere in the
                            // response is renamed to "list_pile" before parsing, so that part of
                            // the JSON is read under that name.
                            String s = result.replaceFirst("list", "list_pile");
                            ProDetailsObj obj = parseJsonString(s, ProDetailsObj.class);
                            updateUI.updateUI(5, 0, obj);
                        }

                    }
                }
            });
        }

    }
}
