/*
 * A fragment that shows one web page in a WebView and turns some in-page links into native app
 * screens. onCreateView reads the URL, titles and optional POST body from the arguments, sets the
 * action bar, then loads the page with MyBrowser as the client. MyBrowser shows and hides the
 * progress dialog around each load and routes intercepted links: tel: links go to the dialer,
 * http(s) links load in place, and native_app_fake_url links open activities or panels. The last
 * intercepted URL (valueURL) and the hasHistory flag are shared between the client and the public
 * methods. The host may call canGoBack, goBack, hasHistory and clearWebView only after
 * onCreateView has created the WebView.
 */
package com.zalvara.android.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalvara.android.MainActivity;
import com.zalvara.android.MyPhotos;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.custom.CustomProgressDialog;
import com.zalvara.android.payment.PaymentOptionActivity;
import com.elnoro.android.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.http.util.EncodingUtils;

public class ZalvaraWebviewManager extends BaseFragment {


    private static final String TAG = "myprofile";

    private ActionBar actionBar;
    private CustomProgressDialog progressDialog;
    private String webURL;
    private WebView webview;
    private View rootView;
    /**
     * Alerts get the default WebChromeClient handling, since the override only returns the
     * superclass result.
     */
    final private WebChromeClient mClient = new WebChromeClient() {
        @Override
        public boolean onJsAlert(final WebView webView,
                                 final String s,
                                 final String s1,
                                 final JsResult jsResult) {
            return super.onJsAlert(webView, s, s1, jsResult);
        }

    };
    /**
     * Holds the last URL passed to shouldOverrideUrlLoading and stays null until the first link is
     * intercepted; getStatus reads it.
     */
    private String valueURL;
    /**
     * The empty defaults mean the action bar shows blank text when the titles are missing, and the
     * page loads with GET when postdata is missing.
     */
    private String title = "";
    private String subTitle = "";
    private String postdata = "";
    /**
     * Set by hasHistory() and reset by page_header links, so the next hasHistory() call knows
     * whether to clear history first.
     */
    private boolean hasHistory = false;


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView= null;
        }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // A dialog still showing at this point is dismissed so its window does not outlive the
        // fragment.
        if ((progressDialog != null) && progressDialog.isShowing())
            progressDialog.dismiss();

        // The WebView is skipped here when clearWebView has already set it to null.
        if (webview != null)
            webview.destroy();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.webview, container, false);
        // Must run before setActionBar, because the title and subtitle come from the arguments.
        setIntialData();
        setActionBar();


        // The dialog must exist before loading starts, because the MyBrowser callbacks use it
        // without a null check.
        progressDialog = new CustomProgressDialog(getActivity(), R.drawable.green_bg);
        webview = (WebView) rootView.findViewById(R.id.webviewZalvara);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setBuiltInZoomControls(true);
        webview.setWebViewClient(new MyBrowser());
        webview.getSettings().setBuiltInZoomControls(true);
        webview.setWebChromeClient(mClient);
        webview.setVerticalScrollBarEnabled(true);
        webview.setScrollContainer(true);
        webview.setHorizontalScrollBarEnabled(true);
        // A non-empty POST body sends the request as a POST with a wide viewport; otherwise the
        // URL is loaded with GET.
        if (postdata != null && !postdata.isEmpty()) {
            Log.d("webURL", webURL);
            Log.d("Postdata", postdata);
            webview.getSettings().setLoadWithOverviewMode(true);
            webview.getSettings().setUseWideViewPort(true);
            webview.postUrl(webURL, EncodingUtils.getBytes(postdata, "BASE64"));
        } else
            webview.loadUrl(webURL);
        return rootView;
    }

    /**
     * Each of the four keys replaces its field only when present, so a missing "url" leaves webURL
     * null.
     */
    private void setIntialData() {
        Bundle data = getArguments();
        if (data != null && data.getString("url") != null)
            webURL = data.getString("url");
        if (data != null && data.getString("atitle") != null)
            title = data.getString("atitle");
        if (data != null && data.getString("astitle") != null)
            subTitle = data.getString("astitle");
        if (data != null && data.getString("postdata") != null)
            postdata = data.getString("postdata");
    }

    private void setActionBar() {
        // The cast requires the host activity to be an ActionBarActivity.
        actionBar = ((ActionBarActivity) getActivity()).getSupportActionBar();
        actionBar.setTitle(title);
        actionBar.setSubtitle(subTitle);

    }

    public boolean canGoBack() {
        return webview.canGoBack();
    }

    public void goBack() {
        webview.goBack();
    }

    /**
     * Checks the last intercepted URL, so ".../thankyou?id=1" gives true, and false is returned
     * before any link has been followed.
     */
    public boolean getStatus() {
        if (valueURL != null)
            return valueURL.contains("thankyou");
        return false;
    }

    /**
     * After this method webview is null, so canGoBack and goBack would throw; pauseTimers affects
     * every WebView in the process, not only this one.
     */
    public void clearWebView() {
        webview.clearHistory();

        webview.clearHistory();

        webview.clearCache(true);

        // Loading a blank page is optional, but will ensure that the WebView isn't doing anything when you destroy it.
        webview.loadUrl("about:blank");

        webview.pauseTimers();
        webview = null;
        getActivity().finish();
    }

    /**
     * When the view can go back, this reloads the starting URL, clears history and restores the
     * title and up button, then returns true. For example, after going from page A to page B, it
     * returns true and shows A again.
     */
    public boolean hasHistory() {
        if (webview != null) {
            if (hasHistory) {
                webview.clearHistory();
            }
            hasHistory = webview.canGoBack();
            if (hasHistory) {
                webview.loadUrl(webURL);
                webview.clearHistory();

                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setHomeButtonEnabled(true);
                actionBar.setTitle(title);

            }
            return hasHistory;
        } else
            return false;
    }

    /**
     * Splits on '&' and then '=' without decoding: "a=1&b=2" gives {a=1, b=2}, a repeated key
     * keeps its last value, and a part without '=' throws ArrayIndexOutOfBoundsException.
     */
    public Map<String, String> getQueryMap(String query) {
        String[] params = query.split("&");
        Map<String, String> map = new HashMap<String, String>();
        for (String param : params) {
            String name = param.split("=")[0];
            String value = param.split("=")[1];
            map.put(name, value);
        }
        return map;
    }


    private class MyBrowser extends WebViewClient {


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Nothing is done to the dialog while the fragment is detached or its activity is
            // finishing.
            if ((getActivity() != null) && !getActivity().isFinishing())
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if ((getActivity() != null) && !getActivity().isFinishing())
                progressDialog.show();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Any load error hides the whole WebView, and nothing in this class makes it visible
            // again.
            webview.setVisibility(View.GONE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.e(TAG, "Loading url " + url);
            valueURL = url;
            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                startActivity(intent);
            } else if (url.startsWith("http:") || url.startsWith("https:")) {
                view.loadUrl(url);

                // This test comes before the native_app_fake_url test, so a fake URL that contains
                // "page_header" takes this branch.
                if (url.contains("page_header")) {
                    hasHistory = false;
                    // The title shows the decoded page_header value with '+' turned into spaces.
                    String pageHeader = Uri.parse(url).getQueryParameter("page_header");
                    if (pageHeader != null)
                        actionBar.setTitle(pageHeader.replace("+", " "));
                    if (MainActivity.class.isInstance(getActivity()))
                        ((MainActivity) getActivity()).mDrawerToggle.setDrawerIndicatorEnabled(false);
                    actionBar.setDisplayHomeAsUpEnabled(true);
                } else if (url.contains("http://native_app_fake_url/")) {
                    // The first matching substring wins, in the order preferred-matches,
                    // partner-profile, photo, payment, card-declined. For example,
                    // ".../payment/card-declined" goes to the payment branch.
                    if (url.contains("preferred-matches")) {

                        if (MainActivity.class.isInstance(getActivity()))
                            ((MainActivity) getActivity()).getPanelController().showPreferenceMatchesFragment();
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    } else if (url.contains("partner-profile")) {
                        Log.d("myprofile", "opening partner profile");

                        if (MainActivity.class.isInstance(getActivity()))
                            ((MainActivity) getActivity()).getPanelController().showPartnerPreferenceFragment();

                    } else if (url.contains("photo")) {
                        Intent intentMyPhoto = new Intent(getActivity().getApplicationContext(), MyPhotos.class);
                        intentMyPhoto.putExtra("is_first_time_reg", false);

                        // Request code 203 sends the photo screen's result to the host activity's
                        // onActivityResult.
                        getActivity().startActivityForResult(intentMyPhoto, 203);
                    } else if (url.contains("payment")) {
                        // MainActivity is restarted in a fresh task, with DAILY10 passed as the
                        // landing panel ordinal.
                        AppConstants.landingVisible = false;
                        webview.clearHistory();
                        getActivity().finish();
                        Intent intent = new Intent(getActivity().getApplicationContext(), MainActivity.class);
                        intent.putExtra("landing_panel", AppConstants.PANEL_ITEMS.DAILY10.ordinal());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        getActivity().startActivity(intent);
                    } else if (url.contains("card-declined")) {

                        webview.clearHistory();
                        getActivity().finish();
                        Intent paymentOption = new Intent(getActivity().getApplicationContext(), PaymentOptionActivity.class);
                        // All query parameters are gathered, but only cartid and errcode are
                        // passed on, and an absent one arrives as a null extra.
                        Set<String> paramNames = Uri.parse(url).getQueryParameterNames();
                        HashMap<String, String> paramNamesHash = new HashMap<String, String>();
                        for (String key : paramNames) {
                            String value = Uri.parse(url).getQueryParameter(key);
                            paramNamesHash.put(key, value);
                        }

                        paymentOption.putExtra("cartid", paramNamesHash.get("cartid"));
                        paymentOption.putExtra("errcode", paramNamesHash.get("errcode"));

                        paymentOption.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        getActivity().startActivity(paymentOption);
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    } else {
                        // Any other fake URL shows the preference matches panel in MainActivity,
                        // or finishes a different host, and then starts MainActivity.
                        if (MainActivity.class.isInstance(getActivity()))
                            ((MainActivity) getActivity()).getPanelController().showPreferenceMatchesFragment();
                        else {
                            webview.clearHistory();
                            getActivity().finish();
                        }
                        Intent mainActivity = new Intent(getActivity().getApplicationContext(), MainActivity.class);
                        getActivity().startActivity(mainActivity);
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                    // Fake URLs return false, so the WebView also handles the load itself, on top
                    // of the loadUrl call above.
                    return false;
                }

            }
            return true;

        }
    }
}
