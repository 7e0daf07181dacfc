/*
 * Search-input presenter that opens the result screen for a query, reads and clears search history
 * from the local database, fetches keyword suggestions and keeps a boolean search-source
 * preference. History rows are read back newest first. Suggestions are delivered through UpdateUI
 * with code ASSOCIATION.
 */
package tao.jd.hdcp.main.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tao.jd.hdcp.main.SouSuoResultActivity;
import tao.jd.hdcp.main.db.DbManager;
import tao.jd.hdcp.main.minterface.HttpReturn;
import tao.jd.hdcp.main.minterface.UpdateUI;
import tao.jd.hdcp.main.obj.SouSuoHistoryData;
import tao.jd.hdcp.main.utils.CommonUtils;
import tao.jd.hdcp.main.utils.SpTool;

public class SouSuoPre extends BasePre1 {
    public static final int ASSOCIATION = 1;

    public SouSuoPre(Context context, UpdateUI updateUI) {
        super(context, updateUI);
    }

    public void startSou(String keyStr, boolean inner, Activity activity) {
        // Blank input shows a prompt toast and opens nothing.
        if (CommonUtils.isNUll(keyStr)) {
            CommonUtils.showToast("请输入搜索内容", context);
        } else {
            Intent intent = new Intent();
            // search and title both carry the keyword, save is always true, and INNer carries the
            // inner flag.
            intent.putExtra("search", keyStr);
            intent.putExtra("title", keyStr);
            intent.putExtra("save", true);
            intent.putExtra("INNer", inner);
            intent.setClass(context, SouSuoResultActivity.class);
            context.startActivity(intent);
        }
    }


    public List<String> getHistotyData() {
        List<String> data = null;
        List<SouSuoHistoryData> histories = DbManager.getIntance(context).getAllData(SouSuoHistoryData.class);
        // The method returns null, not an empty list, when the database gives null, so callers
        // must check.
        if (histories != null) {
            sort(histories);
            data = new ArrayList<String>();
            for (int i = 0; i < histories.size(); i++) {
                data.add(histories.get(i).titile);
            }
        }
        return data;
    }

    private void sort(List<SouSuoHistoryData> list) {
        Collections.sort(list, new Comparator<SouSuoHistoryData>() {
            @Override
            public int compare(SouSuoHistoryData t1, SouSuoHistoryData t2) {
                // Sorting is descending by timeMillion, so the most recent search comes first.
                return (int) (t2.timeMillion - t1.timeMillion);
            }
        });

    }

    public void clearHistory() {
        DbManager.getIntance(context).deletAllData(SouSuoHistoryData.class);
    }

    // 调用联想词汇
    public void getAssociation(String keyStr) {
        // The query is URL-encoded and appended as q; the response is JSONP, meaning the data
        // wrapped in a callback call.
        String url = "https://suggest.taobao.com/sug?callback=jQuery1124047428018102518_1494041400067&code=utf-8&_=1494041400076&isg=AuPj0fZEvsfio3Owal35VlWwcid9N7XXcOERjBVA8cK5VAJ2mKspaprCOKsM&isg2=AhYWtTxNAuYtdv%2FIGi3r5IeM5sYYeVrx&q=" + Uri.encode(keyStr);
        httpReqNoLoa(url, null, new HttpReturn() {

            @Override
            public void httpRturn(boolean sucess, String result, int tag) {

                if (sucess) {
                    if (!CommonUtils.isNUll(result)) {
                        int g = result.indexOf("(");
                        // This keeps the text between the first "(" and the last character,
                        // stripping the callback wrapper.
                        result = result.substring(g + 1, result.length() - 1);
                        // Each match starts right after a [" and runs to the next comma. For
                        // example, [["shoes","12"],["bag","3"]] yields shoes", and bag", which
                        // become shoes and bag once commas and quotes are removed.
                        String regStr = "(?<=\\[\")(.*?)(,)";
                        List<String> resultList = new ArrayList<String>();
                        Matcher matcher = Pattern.compile(regStr).matcher(result);
                        while (matcher.find()) {
                            resultList.add(matcher.group().replace(",", "").replace("\"", ""));
                        }
                        // The list is sent even when nothing matched, in which case it is empty.
                        updateUI.updateUI(ASSOCIATION, 0, resultList);
                    }
                }
            }
        });
    }

    public void saveSourceSelect(boolean select) {
        // The flag is stored under "source" in SpTool and read back by getSourceSelect.
        SpTool.save("source", select, context);
    }

    public boolean getSourceSelect() {
        return SpTool.getBoolean2("source", context);
    }
}
