/*
 * Returns false without asking the system when CommonUtils.isNUll rejects the permission name,
 * else whether ContextCompat reports it granted to the context.
 */
package tao.jd.hdcp.main.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class PermitionUtils {
	public static boolean hasPermission(Context context,String per) {
		boolean hasPer=false;
		if(CommonUtils.isNUll(per)){
			return hasPer;
		}else {
			hasPer=  ContextCompat.checkSelfPermission(context, per) == PackageManager.PERMISSION_GRANTED;
			return hasPer;
		}
	}
}
