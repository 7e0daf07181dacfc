package com.telsalix.http.module.bean;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/**
 * Request parameters of the one backend endpoint. Every call is a GET on {@link #getBaseUrl()}
 * whose "api" parameter names the function; toMap adds the common signed parameters.
 */
public class ReqBean {
    /**
     * The id, version and key go into every request. The key is sent as a parameter and also
     * appended when signing, so the app and the server must hold the same value.
     */
    private static final String APP_ID = "YOUR_APP_ID";
    private static final String APP_VERSION = "1.0.0";
    private static final String MUTUAL_KEY = "YOUR_MUTUAL_KEY";

    private String api;
    private String BSphpSeSsL;
    private String discount;
    private String id;
    private String page;
    private String q;
    private String search_id;
    private String type;
    private String typePriceOrder;

    /**
     * The backend's address: the setting "base.url" (a system property), so a run points it at
     * its own server.
     */
    public static String getBaseUrl() {
        // Read on each call, so a change to the property applies to the next request.
        return System.getProperty("base.url", "");
    }

    /**
     * Common parameters for one api: date, appid, appv, appdv, mutualkey, api and the signature m.
     * The session is not among them; callers add BSphpSeSsL themselves.
     */
    public static Map<String, String> toMap(String api) {
        // TreeMap keeps the keys sorted; sign relies on this so both sides build the same string.
        Map<String, String> map = new TreeMap<>();
        // Milliseconds since the epoch. This makes m differ on every call, even for the same api.
        map.put("date", String.valueOf(System.currentTimeMillis()));
        map.put("appid", APP_ID);
        map.put("appv", APP_VERSION);
        map.put("appdv", "dv");
        map.put("mutualkey", MUTUAL_KEY);
        map.put("api", api);
        // Signed last, after every other key is in. Any key added afterwards is not covered by m.
        map.put("m", sign(map));
        return map;
    }

    /** The common parameters of bean.api plus each field that is set, under the field's name. */
    public static Map<String, String> toMap(ReqBean bean) {
        Map<String, String> map = toMap(bean.api);
        // The old m covers only the common keys. It is dropped so the new one also covers the
        // fields, and so m is never signed itself.
        map.remove("m");
        // Each field's Java name becomes its parameter name, so renaming a field renames the
        // parameter. Null fields fail instanceof and are not sent.
        for (Field f : ReqBean.class.getDeclaredFields()) {
            try {
                // Private fields read from inside their own class need no setAccessible.
                Object value = f.get(bean);
                // The static constants are strings too, and are left out here.
                if (value instanceof String && !java.lang.reflect.Modifier.isStatic(f.getModifiers())) {
                    map.put(f.getName(), (String) value);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        map.put("m", sign(map));
        return map;
    }

    /** MD5 of the sorted key=value pairs and the mutual key. */
    private static String sign(Map<String, String> sorted) {
        // Example: {a=1, b=2} gives "a=1&b=2&" followed by the mutual key, and then its MD5.
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        sb.append(MUTUAL_KEY);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes("UTF-8"));
            // Signum 1 keeps the number positive. %032x pads with leading zeros, so the hex is
            // always 32 characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public void setApi(String api) {
        this.api = api;
    }

    public void setBSphpSeSsL(String BSphpSeSsL) {
        this.BSphpSeSsL = BSphpSeSsL;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setQ(String q) {
        this.q = q;
    }

    public void setSearch_id(String search_id) {
        this.search_id = search_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypePriceOrder(String typePriceOrder) {
        this.typePriceOrder = typePriceOrder;
    }
}
