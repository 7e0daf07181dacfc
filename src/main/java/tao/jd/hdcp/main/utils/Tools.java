package tao.jd.hdcp.main.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

import tao.jd.hdcp.main.MyAppication;

/**
 * Number formats, the app's version and text saved to files, for the older screens.
 */
public class Tools {

    /** A count as a whole number: "1234.0" gives "1234"; text that is no number stays as it is. */
    public static String getFomatIntNumerStr(String number) {
        try {
            // The cast truncates toward zero: "12.9" gives "12" and "-1.5" gives "-1". Values
            // beyond the long range become Long.MAX_VALUE or Long.MIN_VALUE.
            return String.valueOf((long) Double.parseDouble(number));
        } catch (Exception e) {
            return number;
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Rounded to two decimals, e.g. 0.256 gives 0.26. */
    public static float remainTowPoints(float value) {
        // Math.round on a float returns an int, so values whose hundredfold lies past the int
        // range are clamped. The result is the nearest float, not an exact decimal.
        return Math.round(value * 100) / 100f;
    }

    /** Writes the text to a new file in the app's files folder; the file's path, or "" when it fails. */
    public static String saveStringData(String data) {
        // Named by the current milliseconds, so two saves in the same millisecond write the same
        // file and the second overwrites the first.
        File file = new File(MyAppication.application.getFilesDir(), System.currentTimeMillis() + ".txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data.getBytes(Charset.forName("UTF-8")));
            return file.getAbsolutePath();
        } catch (IOException e) {
            return "";
        }
    }

    public static String writeToFile(String data) {
        // Same as saveStringData.
        return saveStringData(data);
    }
}
