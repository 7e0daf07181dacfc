package tao.jd.hdcp.main;

import android.app.Application;
import android.content.pm.PackageInfo;
import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

/**
 * The host's part of ARouter.init() under Robolectric. ARouter finds its generated route classes
 * (com.alibaba.android.arouter.routes.ARouter$$Root$$*, ...$$Providers$$*, ...$$Interceptors$$*) by scanning the
 * APK's dex files, which Robolectric does not have. When not in debug mode and the app version is unchanged, ARouter
 * instead reads the class names it cached in SharedPreferences "SP_AROUTER_CACHE": this fills that cache from the
 * class path, before the app's own ARouter.init.
 */
public final class RoboARouter {
    private RoboARouter() {}

    static Set<String> routeClasses() throws Exception {
        Set<String> names = new HashSet<>();
        String pkg = "com/alibaba/android/arouter/routes";
        // This yields every class-path root that holds the package, whether a directory or a jar.
        Enumeration<URL> urls = RoboARouter.class.getClassLoader().getResources(pkg);
        while (urls.hasMoreElements()) {
            URL u = urls.nextElement();
            if (u.getProtocol().equals("file")) {
                File[] files = new File(u.toURI()).listFiles();
                // listFiles gives null for something that is not a directory or cannot be read.
                if (files == null) continue;
                for (File f : files) {
                    String n = f.getName();
                    // Dropping ".class" (6 characters) turns "ARouter$$Root$$app.class" into
                    // "com.alibaba.android.arouter.routes.ARouter$$Root$$app".
                    if (n.endsWith(".class")) names.add(pkg.replace('/', '.') + "." + n.substring(0, n.length() - 6));
                }
            } else if (u.getProtocol().equals("jar")) {
                // A jar URL path looks like "file:/x/y.jar!/com/...". substring(5) drops "file:",
                // and the cut at '!' leaves the jar's file path.
                String jar = u.getPath().substring(5, u.getPath().indexOf('!'));
                try (java.util.jar.JarFile jf = new java.util.jar.JarFile(jar)) {
                    jf.stream().map(java.util.jar.JarEntry::getName)
                            .filter(n -> n.startsWith(pkg + "/") && n.endsWith(".class"))
                            .forEach(n -> names.add(n.substring(0, n.length() - 6).replace('/', '.')));
                }
            }
        }
        return names;
    }

    /**
     * PackageInfo.versionCode is deprecated.
     */
    @SuppressWarnings("deprecation")
    static void fillCache(Application app) throws Exception {
        PackageInfo pi = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        // The version name and code match the installed package so that ARouter takes the cache as
        // current. commit, not apply, makes the write finish before init reads it.
        app.getSharedPreferences("SP_AROUTER_CACHE", 0).edit()
                .putStringSet("ROUTER_MAP", routeClasses())
                .putString("LAST_VERSION_NAME", pi.versionName)
                .putInt("LAST_VERSION_CODE", pi.versionCode)
                .commit();
    }
}
