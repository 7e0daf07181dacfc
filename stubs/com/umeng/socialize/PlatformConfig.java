/* Plain stand-in for the Umeng share SDK's PlatformConfig: takes the platforms' keys (no platform is had here). */
package com.umeng.socialize;

public class PlatformConfig {
    /**
     * The keys are dropped here; the real PlatformConfig keeps them for each platform.
     */
    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
