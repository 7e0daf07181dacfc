package tao.jd.hdcp.main.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharePrefrence存储工具
 */
public class SpTool {
	public static final int DEFAULT_INT = -1;// 默认的int类型值
	public static final String DEFAULT_STRING = "";// 默认的String类型值
	/**
	 * Every method here reads and writes this one preferences file, so keys share a namespace
	 * across all types.
	 */
	private static final String spName = "taohuigou";

	/**
	 * @param key
	 * @param value
	 * @param cxt
	 * @Title: save
	 * @Description: 设置字符串
	 */
	public static void save(String key, String value, Context cxt) {
		// commit writes synchronously on the calling thread; clear runs after commit and so has no
		// effect on stored data.
		SharedPreferences sp = cxt.getSharedPreferences(spName, Context.MODE_PRIVATE);
		SharedPreferences.Editor sEdit = sp.edit();
		sEdit.putString(key, value);
		sEdit.commit();
		sEdit.clear();
	}

	/**
	 * @param key
	 * @param value
	 * @param cxt
	 * @Title: save
	 * @Description: 设置布尔类型
	 */
	public static void save(String key, boolean value, Context cxt) {
		SharedPreferences sp = cxt.getSharedPreferences(spName, Context.MODE_PRIVATE);
		SharedPreferences.Editor sEdit = sp.edit();
		sEdit.putBoolean(key, value);
		sEdit.commit();
		sEdit.clear();
	}
	/**
	 * 
	 * @Title: save  
	 * @param key
	 * @param value
	 * @param cxt
	 */
	public static void save(String key, float value, Context cxt) {
		SharedPreferences sp = cxt.getSharedPreferences(spName, Context.MODE_PRIVATE);
		SharedPreferences.Editor sEdit = sp.edit();
		sEdit.putFloat(key, value);
		sEdit.commit();
		sEdit.clear();
	}
	
/**
 * 
 * @Title: save  
 * @param key
 * @param value
 * @param cxt
 */
	public static void save(String key, int value, Context cxt) {
		SharedPreferences sp = cxt.getSharedPreferences(spName, Context.MODE_PRIVATE);
		SharedPreferences.Editor sEdit = sp.edit();
		sEdit.putInt(key, value);
		sEdit.commit();
		sEdit.clear();
	}

	/**
	 * @param key
	 * @return
	 * @Title: getInt
	 * @Description: 获取kEY对应的值
	 */
	public static int getInt(String key, Context cxt) {
		SharedPreferences sp = cxt.getSharedPreferences(spName, Context.MODE_PRIVATE);
		// Returns -1 when the key is missing, which cannot be told apart from a stored -1.
		return sp.getInt(key, DEFAULT_INT);
	}
	
	/**
	 * 
	 * @Title: getFloat  
	 * @param key
	 * @param cxt
	 * @return float
	 */
	public static float getFloat(String key, Context cxt) {
		SharedPreferences sp = cxt.getSharedPreferences(spName, Context.MODE_PRIVATE);
		// A missing key yields -1.
		return sp.getFloat(key, -1F);
	}
	/**
	 * @param key
	 * @return
	 * @Title: getString
	 * @Description:获取key 对于的字符类型
	 */
	public static String getString(String key, Context cxt) {
		SharedPreferences sp = cxt.getSharedPreferences(spName, Context.MODE_PRIVATE);
		// A missing key yields an empty string.
		return sp.getString(key, DEFAULT_STRING);
	}

	/**
	 * @param key
	 * @param context
	 * @return
	 * @Title: getBoolean
	 * @Description:获取布尔类型的值
	 */
	public static boolean getBoolean(String key, Context context) {
		SharedPreferences sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
		return sp.getBoolean(key, false);
	}
	
	/**
	 * Same as getBoolean except a missing key reads as true, for flags that default to on.
	 */
	public static boolean getBoolean2(String key, Context context) {
		SharedPreferences sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
		return sp.getBoolean(key, true);
	}

}
