/*
 * Returns true for a call within 1000 ms of the last accepted call; only accepted calls reset the
 * timer.
 */
package tao.jd.hdcp.main.utils;

public class ClickUtils {
	
	private static long lastClickTime;   

	public synchronized static boolean isFastClick() {
		long time = System.currentTimeMillis();   
		boolean sign;
		if ( time - lastClickTime < 1000) {
			sign =  true;  
		}else {
			sign  =  false;
			lastClickTime = time;   
		}
		return sign;
	}
}
