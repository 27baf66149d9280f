/*
 * Robolectric tests of the forgot-password request and of the password reset opened from its
 * mailed link, run against the Backend. send() submits an address and waits for the answer dialog;
 * openResetLink() makes the Backend store a reset id, then resolves a view intent for the reset
 * link within the app and starts whatever activity takes it. The tests check that login hands the
 * link on to the reset screen, that a new password signs in, and that screens destroyed before
 * their reply show no dialog.
 */
package com.zalvara.android;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.EditText;

import com.elnoro.android.R;
import com.zalvara.android.utils.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Forgot password (from Login's "Forgot Password?") and reset from the e-mailed link, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    @Before
    public void setUp() {
        // Runs before each test, so every test starts from the store AppRun.backend() prepares.
        AppRun.backend();
    }

    private static void send(Activity forgot, String email) throws Exception {
        // Counting the requests first makes the wait need a new one; the "OK" text marks the
        // answer dialog as shown.
        final int before = Backend.requests("/user/forgot-login-password").size();
        ((EditText) forgot.findViewById(R.id.chng_pw_email_txt)).setText(email);
        forgot.findViewById(R.id.btn_send_chng_pw_email).performClick();
        AppRun.waitFor(() -> Backend.requests("/user/forgot-login-password").size() > before
                && AppRun.dialog().contains("OK"));
    }

    @Test
    public void forgotPasswordAnswersStoredEmailAndRefusesUnknown() throws Exception {
        Activity login = AppRun.launch();
        login.findViewById(R.id.forgotPw_text).performClick();
        Activity forgot = AppRun.next(login);
        assertEquals(ChangePasswordEmailActivity.class, forgot.getClass());

        send(forgot, "priya@mail.example");
        assertTrue(AppRun.dialog(), AppRun.dialog().contains("A link to reset your password has been sent to priya@mail.example."));
        assertNotNull(Backend.store().resetIdFor("priya@mail.example"));
        ShadowDialog.getLatestDialog().dismiss();

        send(forgot, "nobody@mail.example");
        assertTrue(AppRun.dialog(), AppRun.dialog().contains("Incorrect Email")
                && AppRun.dialog().contains("This email is not registered with us."));
    }

    /** Mails a reset link for the member and opens it, as a tap on it in the mail does: the launcher takes it. */
    private static Activity openResetLink(String email) throws Exception {
        // Requests the forgot endpoint outside the app, so the store keeps a reset id for the
        // member; the response is closed unread and '@' is percent-encoded.
        InputStream mail = new URL("http://www.wedsite.example/native-apps2/user/forgot-login-password?email=" + email.replace("@", "%40")).openStream();
        mail.close();
        String id = Backend.store().resetIdFor(email);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.wedsite.example/native-apps2/user/password-reset?id=" + id));
        // Restricting the intent to the app's package makes the lookup list only the app's own
        // activities, and exactly one must take the link.
        link.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(link, 0);
        assertEquals(1, found.size());
        // Naming the found activity makes the intent explicit, so AppRun.start opens exactly the
        // screen the manifest would.
        link.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);

        return AppRun.start(link);
    }

    @Test
    public void resetLinkOpensResetScreenAndNewPasswordSignsIn() throws Exception {
        Activity login = openResetLink("rahul@mail.example");
        assertEquals(LoginActivity.class, login.getClass());
        final Activity reset = AppRun.next(login);
        assertEquals(ResetPasswordActivity.class, reset.getClass());
        ((EditText) reset.findViewById(R.id.new_password)).setText("fresh99");
        ((EditText) reset.findViewById(R.id.re_type_password)).setText("fresh99");
        reset.findViewById(R.id.reset_pw_btn).performClick();
        AppRun.waitFor(() -> AppRun.dialog().contains("Password Changed"));
        // OK on the Password Changed dialog goes back to the login screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_ok).performClick();

        final Activity again = AppRun.next(reset);
        assertEquals(LoginActivity.class, again.getClass());
        ((EditText) again.findViewById(R.id.username)).setText("rahul@mail.example");
        ((EditText) again.findViewById(R.id.password)).setText("fresh99");
        again.findViewById(R.id.btn_signin).performClick();
        AppRun.waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        // A stored "abc" preference is the sign that the sign-in with the new password succeeded.
        assertNotNull(PreferenceUtil.getInstance(again).getPreference("abc"));
        assertEquals(MainActivity.class, AppRun.next(again).getClass());
    }

    /** A forgot or reset screen closed before the server's reply shows nothing for it (its window is gone by then). */
    @Test
    public void screensClosedBeforeTheReplyShowNoDialog() throws Exception {
        Activity start = AppRun.launch();
        start.findViewById(R.id.forgotPw_text).performClick();
        ActivityController<ChangePasswordEmailActivity> forgot = Robolectric.buildActivity(ChangePasswordEmailActivity.class,
                shadowOf(start).getNextStartedActivity()).setup();
        ((EditText) forgot.get().findViewById(R.id.chng_pw_email_txt)).setText("priya@mail.example");
        forgot.get().findViewById(R.id.btn_send_chng_pw_email).performClick();
        // Destroying the screen right after the tap leaves its reply nothing to show a dialog on.
        forgot.pause().stop().destroy();
        AppRun.waitForReplies();
        // An empty dialog text means no dialog was shown for either reply.
        assertEquals("", AppRun.dialog());

        Activity login = openResetLink("priya@mail.example");
        ActivityController<ResetPasswordActivity> reset = Robolectric.buildActivity(ResetPasswordActivity.class,
                shadowOf(login).getNextStartedActivity()).setup();
        ((EditText) reset.get().findViewById(R.id.new_password)).setText("fresh99");
        ((EditText) reset.get().findViewById(R.id.re_type_password)).setText("fresh99");
        reset.get().findViewById(R.id.reset_pw_btn).performClick();
        reset.pause().stop().destroy();
        AppRun.waitForReplies();
        assertEquals("", AppRun.dialog());
    }
}
