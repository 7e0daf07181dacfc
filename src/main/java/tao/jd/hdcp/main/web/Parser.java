/*
 * Pulls order and item ids out of page HTML using string splits and regular expressions. parser
 * only logs what it finds, getCommodity and getOrder join the matched ids into one string, and
 * getCollection returns them as a list. The methods share no state.
 */
package tao.jd.hdcp.main.web;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Parser {

    private static final String ORDER_URL_MARKER = "biz_order.do?bizOrderId=";
    private static final String AMP_ENTITY_SEPARATOR = "&amp";
    private static final String DASH_SEPARATOR = "-";

    public static void parser(String sou) {
        if (sou.contains(ORDER_URL_MARKER)) {
            Log.i("Parserorder", "result contains:" + ORDER_URL_MARKER);
        }
        else {
            Log.i("Parserorder", "result not contains:" + ORDER_URL_MARKER);
        }
        // the marker contains regex metacharacters, so it is split on literally
        String[] tem = sou.split(Pattern.quote(ORDER_URL_MARKER), 3);
        Log.i("Parserorder", "tem size:" + tem.length);
        if (tem.length > 1) {
            // Cuts at the first "&amp" so only the order id text before the escaped ampersand is
            // kept.
            tem = tem[1].split(AMP_ENTITY_SEPARATOR, 2);
            if (tem.length > 0) {
                tem = tem[0].split(DASH_SEPARATOR);
                for (int i = 0; i < tem.length; i++) {
                    Log.i("Parserorder", tem[i]);
                }
            }
            else {
                Log.i("Parserorder", "err2");
            }
        }
        else
            Log.i("Parserorder", "err1");
        // Logs each "item_id_num=" that is followed by 11 digits.
        Pattern p = Pattern.compile("item_id_num=\\d{11}");
        Matcher m = p.matcher(sou);
        while (m.find()) {
            Log.i("Parserorder", m.group());
        }
    }

    public static String getCommodity(String source) {//获得源码中的商品信息
        List<String> list = new ArrayList<String>();
        String id;
        String string = "";
        // Both alternatives need 10 to 12 digits followed by "&". The lookbehinds keep the key out
        // of the match, so dropping the last character leaves only the digits; for example,
        // "id=1234567890&" gives "1234567890".
        Pattern p = Pattern.compile("(?<=id=)(\\d){10,12}&|(?<=item_id_num=)\\d{10,12}&");
        Matcher m = p.matcher(source);
        while (m.find()) {
            id = m.group().substring(0, m.group().length() - 1);
            list.add(id);
            Log.i("shangp==", m.group());
        }
        // Each id gets a trailing "|", so ids a and b give "a|b|", and no match gives "".
        for (int i = 0; i < list.size(); i++) {
            string += list.get(i).toString() + "|";
        }
        Log.i("shangp==", string);
        return string;
    }

    public static String getOrder(String source) {//获得订单编号
        List<String> list = new ArrayList<String>();
        String id;
        String string = "";
        String regex = "bizOrderId=(\\d+)&";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(source);
        while (m.find()) {
            // 11 is the length of "bizOrderId=", so "bizOrderId=123&" yields "123".
            id = m.group().substring(m.group().indexOf("bizOrderId=") + 11, m.group().lastIndexOf("&"));
            list.add(id);
            Log.i("order==", m.group());
        }
        for (int j = 0; j < list.size(); j++)
            string += list.get(j) + "|";
        Log.i("order==", string);
        return string;
    }

    public static List<String> getCollection(String source) {//获得收藏的商品
        List<String> list = new ArrayList<String>();
        String id;
        String string = "";
        Pattern p = Pattern.compile("(?<=item.htm\\?id=)(\\d+)&");
        Matcher m = p.matcher(source);
        while (m.find()) {
            // The lookbehind leaves the "item.htm?id=" prefix out of the match, so cutting at the
            // last "&" keeps just the digits.
            id = m.group().substring(0, m.group().lastIndexOf("&"));
            // Only consecutive repeats are skipped, since string holds just the last id added: ids
            // 1,1,2,1 give [1,2,1].
            if (!string.equals(id)) {
                string = id;
                list.add(id);
                Log.i("collection==", m.group());
            }
        }
        return list;
    }
}
