/*
 * Search-result presenter that runs keyword searches and filter searches against the shop API and
 * records search history in the local database. The caller passes an action constant such as
 * SWITCH, LOAD_MORE or REFRESH. That constant comes back as the first UpdateUI argument, with
 * HTTP_SUCESS or HTTP_FAIL as the second, so one callback can tell which request finished.
 * setSearchType should be called before souNew to pick the endpoint; the default is INNER.
 */
package tao.jd.hdcp.main.presenter;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import java.util.Map;

import tao.jd.hdcp.main.db.DbManager;
import tao.jd.hdcp.main.minterface.HttpReturn;
import tao.jd.hdcp.main.minterface.UpdateUI;
import tao.jd.hdcp.main.obj.SouSuoHistoryData;
import tao.jd.hdcp.main.obj.SousouObj;
import tao.jd.hdcp.main.obj.SousuoResult;

public class SouResultPre extends BasePre1 {

    public static final int INNER = 1;
    public static final int ALL = 2;
	public static final int SWITCH = 3;
    public static final int LOAD_MORE = 4;
    public static final int REFRESH = 5;
    public static final int OCREAT = 6;
    public static final int HTTP_SUCESS = 7;
    public static final int HTTP_FAIL = 8;
    public static final int SCREEN = 9;
    /**
     * Only the value 2 (ALL) changes behaviour, selecting the tksoso endpoint in souNew; every
     * other value uses soso.
     */
    private int type = INNER;

    public SouResultPre(Context context, UpdateUI updateUI) {
        super(context, updateUI);
    }

    public void setSearchType(int type) {
        this.type = type;
    }

    public void saveSousuo(String seach) {
		// The time is stored in seconds, the same timestamp the history list is later sorted by.
		long tm = System.currentTimeMillis()/1000;
        // The same text is deleted before saving, so each search term keeps one row and a repeated
        // search moves to the newest timestamp instead of being duplicated.
        DbManager.getIntance(context).deletSelectHistory(SouSuoHistoryData.class, seach);
        DbManager.getIntance(context).saveData(new SouSuoHistoryData(seach,tm));
    }

    public void souNew(SousouObj obj, final int action) {
        String url = "";
        if (type == 2) {
            url = "http://api.shop.example/" + "Plug/" + "coupon/" + "hg.php?act=tksoso";
        } else {
            url = "http://api.shop.example/" + "Plug/" + "coupon/" + "hg.php?act=soso";
        }


        // Both endpoints get the same parameter map; only the act value in the URL differs.
        Map<String, String> parms = getMapFromSousou(obj);
        Log.i("parms==", obj.aa.toString() + "=" + obj.aa.toString());
        Log.i("parms==", obj.b.toString() + "=" + obj.b);
        Log.i("parms==", obj.list.toString() + "=" + obj.list.toString());
        Log.i("parms==", obj.pager + "=" + obj.pager);
        Log.i("parms==", obj.search + "=" + obj.search.toString());
        Log.i("parms==", obj.type + "=" + obj.type.toString());
        httpReqNoLoa(url, parms, new HttpReturn() {

            @Override
            public void httpRturn(boolean sucess, String result, int tag) {
                if (sucess) {
                    SousuoResult result2 = parseJsonString(result, SousuoResult.class);
                    updateUI.updateUI(action, HTTP_SUCESS, result2);
                } else {
                    // On failure the result text from the HTTP helper is shown to the user
                    // directly as a toast.
                    updateUI.updateUI(action, HTTP_FAIL, null);
                    Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Filter search that always uses tksoso whatever the search type, with dpyhq set to 1 when
     * choose is true and 0 otherwise.
     */
    public void shai(boolean choose, SousouObj obj, final int action) {
        String choose2 = "";
        if (choose) {
            choose2 = "&dpyhq=1";
        } else {
            choose2 = "&dpyhq=0";
        }
        String url = "http://api.shop.example/" + "Plug/" + "coupon/" + "hg.php?act=tksoso" + choose2;

        Map<String, String> parms = getMapFromSousou(obj);
        httpReqNoLoa(url, parms, new HttpReturn() {

            @Override
            public void httpRturn(boolean sucess, String result, int tag) {
                if (sucess) {
                    SousuoResult result2 = parseJsonString(result, SousuoResult.class);
                    updateUI.updateUI(action, HTTP_SUCESS, result2);
                } else {
                    updateUI.updateUI(action, HTTP_FAIL, null);
                    Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

}
