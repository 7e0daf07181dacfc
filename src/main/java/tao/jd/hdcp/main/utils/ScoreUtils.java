package tao.jd.hdcp.main.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Finds the app markets installed here, where the user can rate the app.
 */
public class ScoreUtils {
    /**
     * Matched against exact package names.
     */
    private static final List<String> MARKETS = Arrays.asList("com.android.vending", "com.tencent.android.qqdownloader",
            "com.qihoo.appstore", "com.baidu.appsearch", "com.xiaomi.market", "com.huawei.appmarket", "com.wandoujia.phoenix2");

    public static List<PackageInfo> InstalledAPPs(Context context) {
        // From Android 11 this lists only the packages visible to this app, so a market may be
        // missing from the result.
        return context.getPackageManager().getInstalledPackages(0);
    }

    /** The package names of the given apps that are app markets. */
    public static ArrayList<String> SelectedInstalledAPPs(Context context, List<PackageInfo> apps) {
        // Keeps the order of the given list. A package given twice is listed twice.
        ArrayList<String> markets = new ArrayList<>();
        for (PackageInfo app : apps) {
            if (MARKETS.contains(app.packageName)) {
                markets.add(app.packageName);
            }
        }
        return markets;
    }
}
