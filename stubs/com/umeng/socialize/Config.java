/* Plain stand-in for the Umeng share SDK's Config (a share service, not rebuilt here). */
package com.umeng.socialize;

public class Config {
    public static boolean DEBUG = false;
}
