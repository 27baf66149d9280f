package com.zalvara.android;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.elnoro.android.R;
import com.zalvara.android.fragments.BaseListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/** J16 actions on a profile, from the launcher, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class ActionsTest {

    @Before
    public void setUp() {
        AppRun.backend();
    }

    private static MainActivity home(String email, String password) throws Exception {
        final Activity login = AppRun.launch();
        ((EditText) login.findViewById(R.id.username)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.btn_signin).performClick();
        AppRun.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return (MainActivity) AppRun.next(login);
    }

    /** Opens the profile with the given ID through the Search panel's "by profile ID" tab. */
    private static Activity profile(final MainActivity home, String profileId) throws Exception {
        home.findViewById(R.id.nav_search).performClick();
        AppRun.idle();
        final BaseListFragment search = (BaseListFragment) home.getSupportFragmentManager().findFragmentByTag("current_fragment");
        search.mTabHost.getTabWidget().getChildTabViewAt(1).performClick();
        AppRun.idle();
        ((EditText) home.findViewById(R.id.edtSearchById)).setText(profileId);
        home.findViewById(R.id.BottomLayoutSearchID).performClick();
        AppRun.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        final Activity pager = AppRun.next(home);
        AppRun.waitFor(() -> pager.findViewById(R.id.actionButton3) != null);
        return pager;
    }

    @Test
    public void explore() throws Exception {
        MainActivity home = home("rahul@mail.example", "rahul123");
        Activity pager = profile(home, "ZP1003");
        AppRun.idle();
        System.out.println("SCREEN:\n" + AppRun.screen(pager));
        AppRun.png(pager, new java.io.File("/tmp/t8/profile.png"));
    }
}
