/*
 * Runs registration from Login's Register button through to the home screen's photo upload
 * fragment. The test fetches the page the registration WebView was told to load, finds its form's
 * post target, posts a new member's details and hands the 302's Location to the activity's
 * WebViewClient. That one call leads to RegistrationSuccessActivity, which updates the last login
 * date and then opens MainActivity showing RegPhotoUploadFragment.
 */
package com.zalvara.android;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import com.elnoro.android.R;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.fragments.RegPhotoUploadFragment;
import com.zalvara.android.utils.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Registration web page (REG1) and registration success, from Login's "Register". Robolectric's WebView
 * loads no pages, so the test does the page's HTTP work (load, post the form) and hands the redirect to the
 * activity's WebViewClient as the WebView would.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    @Before
    public void setUp() {
        AppRun.backend();
    }

    /**
     * Redirects are not followed, so the 302 and its Location header can be read here and passed
     * to the WebViewClient.
     */
    private static HttpURLConnection open(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setInstanceFollowRedirects(false);
        return c;
    }

    /**
     * Reads the whole stream in 4096-byte chunks, stops on a read of 0 or -1, closes the stream
     * and decodes the bytes as UTF-8.
     */
    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        in.close();
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    @Test
    public void registrationCompletesIntoPhotoUploadLanding() throws Exception {
        Activity login = AppRun.launch();
        login.findViewById(R.id.btn_register).performClick();
        final Activity registration = AppRun.next(login);
        assertEquals(RegistrationActivity.class, registration.getClass());
        WebView webView = (WebView) registration.findViewById(R.id.webviewZalvara);
        ShadowWebView web = shadowOf(webView);
        // The activity must point its WebView at the registration URL as soon as it opens.
        assertEquals(AppConstants.REGISTRATION_URL, web.getLastLoadedUrl());

        String page = read(open(web.getLastLoadedUrl()).getInputStream());
        // The page-finished client callbacks run before the form is posted, as they would for a
        // page that really loaded.
        web.performSuccessfulPageLoadClientCallbacks();
        Matcher action = Pattern.compile("<form method=\"post\" action=\"([^\"]+)\"").matcher(page);
        assertTrue(page, action.find());
        HttpURLConnection post = open(action.group(1));
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        OutputStream body = post.getOutputStream();
        body.write("name=Lata+Menon&email=lata%40mail.example&password=lata1234&gender=F&age=27".getBytes(StandardCharsets.UTF_8));
        body.close();
        // Any status other than a 302 means the post was not accepted, and the response body
        // becomes the failure message.
        if (post.getResponseCode() != 302) {
            throw new AssertionError(read(post.getInputStream()));
        }
        String redirect = post.getHeaderField("Location");
        // Handing the redirect to the client, as the WebView would, starts the success flow.
        web.getWebViewClient().shouldOverrideUrlLoading(webView, redirect);

        // Handling the redirect must store the "abc" preference.
        assertNotNull(PreferenceUtil.getInstance(registration).getPreference("abc"));
        final Activity success = AppRun.next(registration);
        assertEquals(RegistrationSuccessActivity.class, success.getClass());
        // The success screen moves on asynchronously, so the test waits until it has started its
        // next activity.
        AppRun.waitFor(() -> shadowOf(success).peekNextStartedActivity() != null);
        // Exactly one last-login update must reach the backend on the way to the home screen.
        assertEquals(1, Backend.requests("/user/update-member-lastlogindate").size());
        Activity home = AppRun.next(success);
        assertEquals(MainActivity.class, home.getClass());
        Fragment shown = ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("current_fragment");
        assertTrue(String.valueOf(shown), shown instanceof RegPhotoUploadFragment);
        assertTrue(AppRun.screen(home), AppRun.screen(home).contains("Upload Photo Now"));
    }
}
