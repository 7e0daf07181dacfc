/*
 * Static helpers with no shared state: an installed-package check, regex group extraction,
 * clipboard clearing, de-duplicated search history kept in shared preferences, and a
 * same-calendar-day test for epoch-millisecond strings. isSameData converts both timestamps to
 * Calendars in the default time zone and hands them to isSameDay.
 */
package com.telsalix.utils.module;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class APPUtil {

    /**
     * 检查手机上是否安装了指定的软件
     * @param context
     * @param packageName：应用包名
     * @return
     */
    public static boolean checkHasInstalledApp(@NonNull Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        boolean app_installed = false;
        try {
            // Any failure of the lookup, a missing package or a runtime error from the package
            // manager, is reported as not installed.
            pm.getPackageInfo(packageName, PackageManager.GET_GIDS);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Returns group 1 of the first match, or null when nothing matches; the loop ends on its first
     * pass either way. rgx needs at least one capturing group, otherwise group(1) throws. Example:
     * "a=1;a=2" with "a=(\\d)" gives "1".
     */
    public static String getMatcherStr1(String str,String rgx){
        Pattern pattern = Pattern. compile(rgx);
        Matcher matcher = pattern.matcher(str);
        while (true) {
            if (matcher.find()) {
                return matcher.group(1);//group(1)获得与模式第一组对应的字符序列
            } else {
                break;
            }
        }
        return null;
    }

    /**
     * Appends group 1 of every match in order; "a=1;a=2" with "a=(\\d)" gives "12", and no match
     * gives "". requireNonNull throws if group 1 took no part in a match.
     */
    public static String getMatcherStr(String str,String rgx){
        Pattern pattern = Pattern. compile(rgx);
        Matcher matcher = pattern.matcher(str);
        StringBuilder decoredContent = new StringBuilder();
        for (int i = 1; ; i++) {//此处find（）每次被调用后，会偏移到下一个匹配
            if (matcher.find()) {
                LogUtils.i("aaac"+matcher.group(1));
                decoredContent.append(Objects.requireNonNull(matcher.group(1)));
            } else {break; }
        }
        return decoredContent.toString();
    }
    /**
     * 这个方法基本可以清空剪贴板
     * @param context
     */
    public static void clearClipboard(Context context){
        ClipboardManager mClipboard = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
        if(mClipboard!=null){
            try {
                ClipData clipData = mClipboard.getPrimaryClip();

                mClipboard.setPrimaryClip(clipData);

                // Replaces the primary clip with an empty plain-text clip; any exception from the
                // clipboard service is swallowed by the catch below.
                mClipboard.setPrimaryClip(ClipData.newPlainText(null,""));

                if (mClipboard.hasPrimaryClip()) {

                    ClipData.Item item = mClipboard.getPrimaryClip().getItemAt(0);

                    CharSequence content = item.getText();
                }

            } catch (Exception e) {
            }
        }
    }

    /**
     * 保存搜索记录
     */
    public static void savehistory(String searccontent, Context mContext){
        // A null or empty stored list is swapped for a new list so the add below always has a list
        // to work on.
        List<String> historyList = SharePreferenceUitls.getDataList(mContext,"history");
        if(historyList==null||historyList.size()==0){
            historyList = new ArrayList<>();
        }
        historyList.add(searccontent);
        // Going through a HashSet drops duplicates, and the saved order follows the set's
        // iteration, not the order of entry.
        List<String> noRepeatList = new ArrayList<String>(new HashSet<String>(historyList));
        SharePreferenceUitls.setDataList(mContext,"history",noRepeatList);
    }

    /**
     * 判断是否同一天数据
     * @param o
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    public static boolean isSameData(String o,String t) {
        try {
            Calendar today = Calendar.getInstance();
            Calendar setdata = Calendar.getInstance();
            SimpleDateFormat squareData = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
            SimpleDateFormat squareData1 = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
            // o and t are epoch milliseconds as decimal strings; a non-numeric value makes valueOf
            // throw, which is caught and yields false.
            Long l = Long.valueOf(o);
            Long l2 = Long.valueOf(t);
            // Formatting and parsing back truncates each time to whole seconds before the day
            // comparison.
            String formatData = squareData.format(l);
            String formatData2 = squareData1.format(l2);
            Date date = squareData.parse(formatData);
            Date date2 = squareData1.parse(formatData2);
            today.setTime(date);
            setdata.setTime(date2);
            return isSameDay(today, setdata);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 比较时间是否为同一天
     * @param date1
     * @param date2
     * @return
     */
    public static boolean isSameDay(Calendar date1, Calendar date2) {
        // Two dates match only when era, year and day-of-year all agree, and either being null
        // gives false; for example December 31 and January 1 differ in both year and day, so the
        // result is false.
        return date1 != null && date2 != null && date1.get(Calendar.ERA) == date2.get(Calendar.ERA)
                && date1.get(Calendar.YEAR) == date2.get(Calendar.YEAR)
                && date1.get(Calendar.DAY_OF_YEAR) == date2.get(Calendar.DAY_OF_YEAR);
    }
}
