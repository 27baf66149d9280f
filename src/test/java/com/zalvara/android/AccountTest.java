package com.zalvara.android;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.widget.EditText;

import com.elnoro.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class AccountTest {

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
        final MainActivity home = (MainActivity) AppRun.next(login);
        AppRun.waitFor(() -> body(home) != null);
        return home;
    }

    private static Fragment body(MainActivity home) {
        return home.getSupportFragmentManager().findFragmentByTag("current_fragment");
    }

    /** The device's media store as the camera and gallery apps fill it: one row per picture, its file in _data. */
    public static class Media extends android.content.ContentProvider {
        final java.util.List<java.io.File> files = new java.util.ArrayList<java.io.File>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            files.add(new java.io.File(getContext().getCacheDir(), "IMG_" + files.size() + ".jpg"));
            return android.content.ContentUris.withAppendedId(uri, files.size() - 1);
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String sort) {
            java.io.File file = files.get((int) android.content.ContentUris.parseId(uri));
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                row[i] = "_data".equals(projection[i]) ? file.getPath() : file.getName();
            }
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return "image/jpeg";
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void photos() throws Exception {
        Media media = org.robolectric.Robolectric.setupContentProvider(Media.class, "media");
        final MainActivity home = home("priya@mail.example", "priya123");
        home.findViewById(R.id.nav_my_photos).performClick();
        final Activity photos = AppRun.next(home);
        AppRun.waitFor(() -> !Backend.requests("/photo/my-photos").isEmpty() && !Backend.requests("/photo/display-setting").isEmpty());
        Thread.sleep(500);
        AppRun.idle();
        System.out.println("PHOTOS>>\n" + AppRun.screen(photos));
        photos.findViewById(R.id.InnerLayoutCase0).performClick();
        System.out.println("DIALOG>>\n" + AppRun.dialog());
    }

    @Test
    public void probe() throws Exception {
        final MainActivity home = home("priya@mail.example", "priya123");
        home.findViewById(R.id.nav_my_profile).performClick();
        AppRun.idle();
        WebView web = (WebView) body(home).getView().findViewById(R.id.webviewZalvara);
        System.out.println("URL>> " + shadowOf(web).getLastLoadedUrl());
        home.findViewById(R.id.nav_settings).performClick();
        AppRun.waitFor(() -> !Backend.requests("/my-zalvara/display-settings").isEmpty());
        Thread.sleep(500);
        AppRun.idle();
        System.out.println("SETTINGS>>\n" + AppRun.screen(home));
        home.findViewById(R.id.nav_horoscope).performClick();
        AppRun.waitFor(() -> !Backend.requests("/astro/horoscope-details").isEmpty());
        Thread.sleep(500);
        AppRun.idle();
        System.out.println("HORO>>\n" + AppRun.screen(home));
        home.findViewById(R.id.nav_feedback).performClick();
        AppRun.idle();
        System.out.println("FEEDBACK>>\n" + AppRun.screen(home));
    }
}
