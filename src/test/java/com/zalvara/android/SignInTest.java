/*
 * Drives the sign-in form of the activity AppRun.launch() opens, under Robolectric. signIn fills
 * the username and password fields and clicks the sign-in button, and each test then checks what
 * follows the click. Results that come later are awaited with AppRun.waitFor before the checks:
 * the "abc" preference, the next started activity, the shown dialog, or the requests Backend
 * recorded for /user/login. AppRun.backend() runs before every test.
 */
package com.zalvara.android;

import android.app.Activity;
import android.widget.EditText;
import android.view.View;

import com.elnoro.android.R;
import com.zalvara.android.utils.PreferenceUtil;

import backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign in, from the launcher, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void setUp() {
        AppRun.backend();
    }

    /**
     * Returns the launch activity itself, not any screen opened afterwards, so callers can read
     * its views, shadow and preferences after the click.
     */
    private Activity signIn(String email, String password) throws Exception {
        final Activity login = AppRun.launch();
        ((EditText) login.findViewById(R.id.username)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.btn_signin).performClick();
        return login;
    }

    @Test
    public void goodSignInStoresSessionAndOpensHome() throws Exception {
        final Activity login = signIn("priya@mail.example", "priya123");
        // The session preference is checked only once the next activity has been requested, so by
        // then the sign-in reply has been handled.
        AppRun.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertNotNull(PreferenceUtil.getInstance(login).getPreference("abc"));
        Activity home = AppRun.next(login);
        assertEquals(MainActivity.class, home.getClass());
    }

    @Test
    public void blankPasswordMalformedEmailAndWrongPasswordAreRefused() throws Exception {
        signIn("priya@mail.example", "");
        // These two refusals are asserted without waiting, so they come from the screen's own
        // checks; the single /user/login request counted below shows that neither reached the
        // backend.
        assertTrue(AppRun.dialog(), AppRun.dialog().contains("Email id or Password cannot be blank."));
        signIn("priya-at-mail", "priya123");
        assertTrue(AppRun.dialog(), AppRun.dialog().contains("The email ID or Password you entered is incorrect."));
        // The backend's refusal reads the same: the screen's own dialog goes first, so the wait is for the reply's.
        ShadowDialog.getLatestDialog().dismiss();
        final Activity login = signIn("priya@mail.example", "wrong");
        AppRun.waitFor(() -> AppRun.dialog().contains("The email ID or Password you entered is incorrect."));
        // One request: only the wrong-password attempt passed the screen's checks.
        assertEquals(1, Backend.requests("/user/login").size());
        assertEquals(null, PreferenceUtil.getInstance(login).getPreference("abc"));
    }

    /** A profile on hold is told so, and the form is ready again. */
    @Test
    public void heldProfileIsToldAndCanTryAgain() throws Exception {
        final Activity login = signIn("vikram@mail.example", "vikram123");
        AppRun.waitFor(() -> AppRun.dialog().contains("your profile is currently on hold"));
        // A hidden progress view means the form is usable again, so the second click must reach
        // the backend and raise the count to two.
        assertEquals(View.GONE, login.findViewById(R.id.action_progressSignIn).getVisibility());
        login.findViewById(R.id.btn_signin).performClick();
        AppRun.waitFor(() -> Backend.requests("/user/login").size() == 2);
    }

    /** A backend that does not answer ends in the listener's onError: the form is ready again, no session. */
    @Test
    public void unreachableBackendEndsInOnError() throws Exception {
        // The backend is started again in finally, so a failed assertion still leaves it up for
        // the tests that follow.
        Backend.stop();
        try {
            final Activity login = signIn("priya@mail.example", "priya123");
            final View progress = login.findViewById(R.id.action_progressSignIn);
            AppRun.waitFor(() -> progress.getVisibility() == View.GONE);
            assertEquals("", ((EditText) login.findViewById(R.id.password)).getText().toString());
            assertEquals(null, PreferenceUtil.getInstance(login).getPreference("abc"));
            assertEquals(null, shadowOf(login).peekNextStartedActivity());
        } finally {
            Backend.start();
        }
    }
}
