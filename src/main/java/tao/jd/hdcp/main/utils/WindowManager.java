/*
 * Keeps one shared prompt dialog and a registry of windows that can all be dismissed together.
 * Each showMessage overload ignores messages CommonUtils.isNUll rejects, dismisses any showing
 * dialog, then creates and shows a new TiShiDialog for the given context before setting its text,
 * title or listener. hideWindow closes the current dialog, and dissMissAllWindow calls
 * windowDismiss on every registered WindowInter.
 */
package tao.jd.hdcp.main.utils;

import android.content.Context;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import tao.jd.hdcp.main.minterface.TishiInter;
import tao.jd.hdcp.main.minterface.WindowInter;
import tao.jd.hdcp.main.view.TiShiDialog;

/**
 * @类名：WindowManager
 * @功能：管理各个界面
 */

public class WindowManager {
  /**
   * Public registry read by dissMissAllWindow, which does not remove entries itself.
   */
  public static final Map<String, WindowInter> WINDOW_INTERS = new HashMap<String, WindowInter>();
  /**
   * The single dialog that every showMessage overload replaces and hideWindow closes.
   */
  private static TiShiDialog tiShiDialog;
	/**
	 * 
	 * @Title: showMessage  
	 * @param context
	 * @param messae
	 */
    public static void showMessage(Context context,String messae){
    	if(!CommonUtils.isNUll(messae)){
    		// Dismissing first keeps at most one prompt from this class on screen; a new dialog is
    		// built each time so it uses the caller's context.
    		if(tiShiDialog!=null&&tiShiDialog.isShowing()){
    			tiShiDialog.dismiss();
    		}
    		tiShiDialog=new TiShiDialog(context);
    		tiShiDialog.show();
    		tiShiDialog.setTvTishi(messae);
    	}
    }
    
    /**
	 * 
	 * @Title: hideWindow  
	 * @Description: 关闭当前提示框
	 */
    public static void hideWindow(){
    		if(tiShiDialog!=null&&tiShiDialog.isShowing()){
    			tiShiDialog.dismiss();
    		}
    }
  
    
    /**
     * 
     * @Title: dissMissAllWindow  
     * @Description: 关闭所有已登记的界面
     */
    public static void dissMissAllWindow() {
    	// Iterating over a copy lets windowDismiss change WINDOW_INTERS during the loop without a
    	// ConcurrentModificationException.
    	Iterator<Entry<String, WindowInter>> iter = new HashMap<String, WindowInter>(WINDOW_INTERS).entrySet().iterator();
    	while (iter.hasNext()) {
    		  String key = iter.next().getKey();
    		  // Read from the live map, so an entry removed by an earlier windowDismiss yields
    		  // null and is skipped.
    		  WindowInter windowInter=(WindowInter) WINDOW_INTERS.get(key);
    		  if(windowInter!=null) {
    			 // An exception from one window is swallowed so the remaining windows are still
    			 // dismissed.
    			 try {
    				 windowInter.windowDismiss();
				} catch (Exception e) {
				}
    		  }
    	}
	}
    
    /**
	 * 
	 * @Title: showMessage  
	 * @param context
	 * @param messae
	 * @param title
	 */
    public static void showMessage(Context context,String messae,String title){
    	if(!CommonUtils.isNUll(messae)){
    		if(tiShiDialog!=null&&tiShiDialog.isShowing()){
    			tiShiDialog.dismiss();
    		}
    		tiShiDialog=new TiShiDialog(context);
    		tiShiDialog.show();
    		tiShiDialog.setTvTishi(messae);
    		tiShiDialog.setTvTitle(title);
    	}
    }
    /**
	 * 
	 * @Title: showMessage 
	 * @Description: 带有事件
	 * @param context
	 * @param messae
	 * @param tishiInter
	 */
    public static void showMessage(Context context,String messae,TishiInter tishiInter){
    	if(!CommonUtils.isNUll(messae)){
    		if(tiShiDialog!=null&&tiShiDialog.isShowing()){
    			tiShiDialog.dismiss();
    		}
    		tiShiDialog=new TiShiDialog(context);
    		tiShiDialog.show();
    		tiShiDialog.setTvTishi(messae);
    		tiShiDialog.setTishiInter(tishiInter);
    	}
    }
    /**
	 * 
	 * @Title: showMessage 
	 * @Description: 带有事件
	 * @param context
	 * @param title
	 * @param messae
	 * @param tishiInter
	 */
    public static void showMessage(Context context,String title,String messae,TishiInter tishiInter){
    	// Unlike the three-string overload, this one takes the title before the message.
    	if(!CommonUtils.isNUll(messae)){
    		if(tiShiDialog!=null&&tiShiDialog.isShowing()){
    			tiShiDialog.dismiss();
    		}
    		tiShiDialog=new TiShiDialog(context);
    		tiShiDialog.show();
    		tiShiDialog.setTvTitle(title);
    		tiShiDialog.setTvTishi(messae);
    		tiShiDialog.setTishiInter(tishiInter);
    	}
    }
}
