/*
 * Checks the network and builds URL queries. getPostPaymentUrl fills a map through
 * ZalvaraUtils.addDefaultParameter and adds redirect_page=payment. getMapToStringUrl then joins
 * that map, passing each key and value through encode, into the query after the redirect URL.
 */
package com.zalvara.android.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class Utility {

    private static final String WEBVIEW_REDIRECT_URL = "https://www.matrimony.example/native-apps2/user/app-webview-redirect";

    public static boolean checkInternetAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when no network is active, which gives false.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Joins the map as a URL query, e.g. "a=1&b=x+y", each key and value URL-encoded.
     */
    public static String getMapToStringUrl(Map<String, String> params) {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // The separator goes before every pair but the first, so there is no stray '&'; an
            // empty map gives "".
            if (query.length() > 0) {
                query.append('&');
            }
            // Pairs follow the map's iteration order, which a HashMap leaves unspecified.
            query.append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
        }
        return query.toString();
    }

    /**
     * The web payment page, reached through the app's web-view redirect with the session.
     */
    public static String getPostPaymentUrl(Context context) {
        Map<String, String> params = ZalvaraUtils.addDefaultParameter(context, new HashMap<String, String>());
        params.put("redirect_page", "payment");
        return WEBVIEW_REDIRECT_URL + "?" + getMapToStringUrl(params);
    }

    private static String encode(String value) {
        // A null key or value becomes empty, giving "key=".
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
