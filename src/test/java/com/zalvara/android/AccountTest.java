/*
 * Drives the account features through the real screens: each test signs in with home, opens a
 * drawer entry, acts as a user would, and then checks both what the screen shows and what Backend,
 * AccountEndpoints or ExtraState recorded. Web panels are checked by fetching their loaded URL
 * with read and following links through page, links and tap. Photos pass through the Media
 * provider that MediaStore URIs resolve to, and PINs pass through pdu and deliverSms. Robolectric
 * only records activities started for a result, so the tests launch those with AppRun.start or a
 * controller and hand results back with receiveResult. Asynchronous work is awaited with
 * AppRun.waitFor conditions.
 */
package com.zalvara.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elnoro.android.R;
import com.zalvara.android.activity.ui.AddHoroscopeDetailActivity;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.custom.NumberPicker;
import com.zalvara.android.fragments.Daily10Fragment;
import com.zalvara.android.fragments.ProfileMatchesFragment;
import com.zalvara.android.fragments.RegPhotoUploadFragment;
import com.zalvara.android.fragments.ZalvaraWebviewManager;
import com.zalvara.android.model.MultiSelectModel;
import com.zalvara.android.quicktour.QuickTour2;
import com.zalvara.android.utils.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import backend.AccountEndpoints;
import backend.Backend;
import backend.ExtraState;
import backend.Member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My account (profile web pages, photos, registration photo prompt, phone verification, horoscope,
 * settings, feedback, help and quick tour), from the home screen against the stand-in backend. The camera and
 * gallery answer as Android's would (a MediaStore row whose file holds the picture), the PIN arrives as an
 * SMS_RECEIVED broadcast carrying a PDU, and the web pages' links are handed to the WebViewClient as a WebView
 * would (Robolectric's WebView loads no pages).
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest {

    /**
     * Runs before each test, ahead of the sign-in that every test performs.
     */
    @Before
    public void setUp() {
        AppRun.backend();
    }

    /**
     * Signs in from the launch screen and returns the home screen. The cast fails if the screen
     * that follows login is not MainActivity.
     */
    private static MainActivity home(String email, String password) throws Exception {
        final Activity login = AppRun.launch();
        AppRun.signIn(login, email, password);
        final MainActivity home = (MainActivity) AppRun.next(login);
        // The landing comes with the login data asked for at launch; it would replace a panel opened before.
        AppRun.waitFor(() -> body(home) instanceof Daily10Fragment);
        return home;
    }

    /**
     * Every panel is looked up by the single tag current_fragment, so this gives whichever panel
     * is now shown, or null before any panel has been added.
     */
    private static Fragment body(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentByTag("current_fragment");
    }

    /**
     * Reads the stream in 4096-byte chunks until read reports no more bytes, then decodes
     * everything at once as UTF-8, so a multi-byte character split across two chunks still decodes
     * correctly.
     */
    private static String read(String url) throws Exception {
        InputStream in = new URL(url).openStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        in.close();
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** The WebView of the web page panel now shown, with the page it was told to load fetched over HTTP. */
    private static WebView page(MainActivity home, StringBuilder html) throws Exception {
        // Idles first so that the navigation click has swapped in the web panel and the WebView
        // has received its load call before the check.
        AppRun.idle();
        assertTrue(String.valueOf(body(home)), body(home) instanceof ZalvaraWebviewManager);
        WebView web = (WebView) body(home).getView().findViewById(R.id.webviewZalvara);
        // The caller reuses one builder across pages; clearing it means later link searches only
        // ever see the page just fetched, never a previous one.
        html.setLength(0);
        // getLastLoadedUrl is the URL the app last asked the WebView to load; it is fetched over
        // HTTP because the shadow WebView renders nothing.
        html.append(read(shadowOf(web).getLastLoadedUrl()));
        return web;
    }

    private static Set<String> links(CharSequence html) {
        Set<String> links = new LinkedHashSet<String>();
        // Only double-quoted href values are found. The LinkedHashSet keeps them in first-seen
        // order and drops repeats, so tap follows the earliest matching link, e.g. href="a/photo"
        // yields a/photo.
        Matcher m = Pattern.compile("href=\"([^\"]+)\"").matcher(html);
        while (m.find()) {
            links.add(m.group(1));
        }
        return links;
    }

    /** The link of the page whose URL contains the given text, handed to the page's WebViewClient as a tap would. */
    private static void tap(WebView web, CharSequence html, String linkPart) {
        for (String link : links(html)) {
            if (link.contains(linkPart)) {
                // The app's own WebViewClient decides where a link goes, so calling
                // shouldOverrideUrlLoading directly has the same effect as a tap; its return value
                // is not used.
                WebViewClient client = shadowOf(web).getWebViewClient();
                client.shouldOverrideUrlLoading(web, link);
                AppRun.idle();
                return;
            }
        }
        // Reached only when no link contains linkPart; the whole page is included in the message
        // to show what was offered.
        throw new AssertionError("no link with " + linkPart + " in " + html);
    }

    private static String toast() {
        // Idles first so that a toast posted by the last action has been shown; String.valueOf
        // turns a null result into the text null rather than throwing.
        AppRun.idle();
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** Taps a view as a finger would: it must be shown at a real size once the screen is drawn. */
    private static void tap(Activity activity, int id) {
        // Advancing the main looper by 20 ms lets pending layout passes run, so the height checked
        // next is the drawn one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        View view = activity.findViewById(id);
        // A bare performClick would also fire on a hidden or zero-height view, so this check makes
        // the tap fail in those cases; the resource entry name identifies the view in the failure
        // message.
        assertTrue(activity.getResources().getResourceEntryName(id) + " not shown", view.isShown() && view.getHeight() > 0);
        view.performClick();
        AppRun.idle();
    }

    /**
     * which is one of DialogInterface's BUTTON_ constants; the latest dialog must be an
     * AlertDialog, or the cast fails.
     */
    private static void clickDialogButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        AppRun.idle();
    }

    // ---- my profile and partner preference pages

    @Test
    public void myProfileAndPartnerPreferencePagesLoadAndTheirLinksGoWhereTheCodeSends() throws Exception {
        MainActivity home = home("priya@mail.example", "priya123");
        StringBuilder html = new StringBuilder();

        home.findViewById(R.id.nav_my_profile).performClick();
        WebView web = page(home, html);
        assertTrue(html.toString(), html.toString().contains("My Profile - Priya Sharma"));
        assertEquals("My Profile", home.getSupportActionBar().getTitle());
        // The photo link must start MyPhotos for a result with request code 203 rather than
        // loading another page.
        tap(web, html, "native_app_fake_url/photo");
        ShadowActivity.IntentForResult photos = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(MyPhotos.class.getName(), photos.intent.getComponent().getClassName());
        assertEquals(203, photos.requestCode);

        // partner-profile loads a new page in the same web panel, so page is called again to
        // refetch and refresh html.
        tap(web, html, "native_app_fake_url/partner-profile");
        web = page(home, html);
        assertTrue(html.toString(), html.toString().contains("Partner Preferences"));
        assertEquals("Partner Preferences", home.getSupportActionBar().getTitle());
        // preferred-matches does not load a page: it replaces the web panel with the matches list.
        tap(web, html, "native_app_fake_url/preferred-matches");
        assertTrue(String.valueOf(body(home)), body(home) instanceof ProfileMatchesFragment);
    }

    // ---- my photos and the photo prompt: camera and gallery

    /** The device's media store as the camera and gallery apps fill it: a row per picture, its file in _data. */
    public static class Media extends ContentProvider {
        /**
         * A row id is an index into this list: insert appends and returns the new index, and query
         * and shoot read it back. Ids therefore start at 0, and rows are never removed, because
         * delete changes nothing.
         */
        final List<File> files = new ArrayList<File>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The file name comes from the current count, e.g. the third insert gives IMG_2.jpg.
            // The file itself is only written by shoot, so a row that is never shot has no picture
            // behind it.
            files.add(new File(getContext().getCacheDir(), "IMG_" + files.size() + ".jpg"));
            // size() minus 1 is the index of the file just appended, which becomes the row id at
            // the end of the URI.
            return ContentUris.withAppendedId(uri, files.size() - 1);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // parseId reads the trailing id; an id past the end of the list throws instead of
            // returning an empty cursor.
            File file = files.get((int) ContentUris.parseId(uri));
            MatrixCursor cursor = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                // Every projected column other than _data gets the file name, so any extra column
                // the app asks for still has a value.
                row[i] = MediaStore.Images.Media.DATA.equals(projection[i]) ? file.getPath() : file.getName();
            }
            // Each query returns exactly one row, the one named by the URI, whatever the selection
            // and sort.
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every row is reported as a JPEG, which matches what shoot writes.
            return "image/jpeg";
        }

        /**
         * delete and update leave the rows alone and report zero rows affected.
         */
        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }

        /** Writes a picture of the given size into the file of the row, as the camera does. */
        void shoot(Uri row, int width, int height) throws Exception {
            Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // A solid colour fill gives a valid picture of exactly the requested size; the tests
            // later read that width back from the uploaded bytes.
            picture.eraseColor(Color.rgb(40, 120, 200));
            FileOutputStream out = new FileOutputStream(files.get((int) ContentUris.parseId(row)));
            // JPEG compression keeps the pixel width, which is the only property the tests
            // compare.
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
        }
    }

    /**
     * Registers Media under the authority media, the authority of MediaStore's content URIs, so
     * the app's image queries and the camera's output URI resolve to this provider.
     */
    private static Media media() {
        return Robolectric.setupContentProvider(Media.class, "media");
    }

    /** Taps the Add Photo tile and picks the given item of the "Upload Photo" dialog; returns the picker started. */
    private static ShadowActivity.IntentForResult addPhoto(Activity photos, int addTile, String item) {
        photos.findViewById(addTile).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // AppRun.dialog is used both as the failure message and as the check that the Upload Photo
        // chooser is the dialog now open.
        assertTrue(AppRun.dialog(), AppRun.dialog().contains("Upload Photo"));
        ListView items = dialog.getListView();
        // Clicks every item whose text equals item. If none matches, nothing is clicked and the
        // returned picker is whatever activity was started next, possibly null.
        for (int i = 0; i < items.getCount(); i++) {
            if (item.equals(String.valueOf(items.getItemAtPosition(i)))) {
                shadowOf(dialog).clickOnItem(i);
            }
        }
        // Idles so that the click's handler has run and the picker intent has been recorded before
        // it is read.
        AppRun.idle();
        return shadowOf(photos).getNextStartedActivityForResult();
    }

    /** The clickable pictures of My Photos in screen order (profile photo first). */
    private static List<ImageView> pictures(View view, List<ImageView> into) {
        // Leaves out the views with ids InnerLayoutImageView and photo_settings even when they are
        // clickable. The walk is depth-first with each parent before its children, so the order
        // follows the view tree.
        if (view instanceof ImageView && view.hasOnClickListeners() && view.getId() != R.id.InnerLayoutImageView
                && view.getId() != R.id.photo_settings) {
            into.add((ImageView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                pictures(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    /**
     * Counts earlier my-photos requests first, so the wait ends only after this opening has made
     * its own request and hidden the loading spinner. Without the count, a request from an earlier
     * opening would satisfy the wait at once.
     */
    private static MyPhotos myPhotos(MainActivity home) throws Exception {
        final int before = Backend.requests("/photo/my-photos").size();
        home.findViewById(R.id.nav_my_photos).performClick();
        final MyPhotos photos = (MyPhotos) AppRun.next(home);
        AppRun.waitFor(() -> Backend.requests("/photo/my-photos").size() > before
                && photos.findViewById(R.id.pbloadingPhotoData).getVisibility() == View.GONE);
        return photos;
    }

    @Test
    public void photoUploadsShowsInAlbumBecomesProfilePhotoIsDeletedAndPrivacyIsSaved() throws Exception {
        Media media = media();
        MainActivity home = home("priya@mail.example", "priya123");
        final Member priya = Backend.store().memberByLogin("ZA1001");
        final MyPhotos photos = myPhotos(home);
        // The member starts with one photo, so the subtitle reads (1/20 ) before any upload.
        assertEquals("(1/20 )", String.valueOf(photos.getSupportActionBar().getSubtitle()));

        // Two uploads in a row: each photo is drawn in its own slot, with the next Add Photo tile beside it.
        final int[] addTiles = {R.id.InnerLayoutCase0, R.id.InnerLayoutCase1, R.id.InnerLayout1};
        // n is the number of uploads after this pass: addTiles[n-1] is the tile tapped and
        // addTiles[n] is the tile expected beside the new photo, e.g. n = 2 taps InnerLayoutCase1
        // and checks against InnerLayout1.
        for (int n = 1; n <= 2; n++) {
            ShadowActivity.IntentForResult pick = addPhoto(photos, addTiles[n - 1], "Choose Existing");
            assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
            // The gallery's answer is a new media row whose file holds an 800x600 picture,
            // returned as the result's data URI.
            Uri picture = media.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            media.shoot(picture, 800, 600);
            shadowOf(photos).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
            // After n uploads the count is n+1, e.g. the second pass waits for (3/20 ).
            final String count = "(" + (n + 1) + "/20 )";
            AppRun.waitFor(() -> count.equals(String.valueOf(photos.getSupportActionBar().getSubtitle())));
            assertTrue(AppRun.screen(photos), AppRun.screen(photos).contains("Awaiting Approval"));
            // Index 0 of pictures is the profile photo, so index n is the upload just made.
            final ImageView newest = pictures(photos.findViewById(R.id.RootPhotoLayout), new ArrayList<ImageView>()).get(n);
            // Each poll advances the looper by 200 ms so the image can finish loading and set its
            // drawable.
            AppRun.waitFor(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                return newest.getDrawable() != null;
            });
            Rect photo = new Rect(), tile = new Rect();
            assertTrue(newest.getGlobalVisibleRect(photo) && photos.findViewById(addTiles[n]).getGlobalVisibleRect(tile));
            // The rectangles must not overlap: the new photo and the next Add Photo tile each get
            // their own slot.
            assertFalse(photo + " " + tile, Rect.intersects(photo, tile));
        }
        // Entry 1 of the stored photos is the first upload; a width of 800 shows that the stored
        // bytes are the picked picture at full width.
        byte[] uploaded = AccountEndpoints.photos(priya).get(1).bytes;
        assertEquals(800, ImageIO.read(new ByteArrayInputStream(uploaded)).getWidth());

        // Opens the photo privacy options, picks the accepted-interest option and saves. The
        // dialog shows the option's label, while the endpoint stores it as When I Contact.
        photos.findViewById(R.id.changesetting).performClick();
        photos.findViewById(R.id.acceptedLL).performClick();
        photos.findViewById(R.id.saveSettings).performClick();
        AppRun.waitFor(() -> AppRun.dialog().contains("Visible only on Interest Expressed/Accepted"));
        assertEquals("When I Contact", AccountEndpoints.photoOption(priya));

        // AccountEndpoints.screenPhotos is applied to this login before My Photos is reopened;
        // only after that does the viewer for the first upload offer Make Profile Photo.
        AccountEndpoints.screenPhotos("ZA1001");
        final Activity again = myPhotos(home);
        pictures(again.findViewById(R.id.RootPhotoLayout), new ArrayList<ImageView>()).get(1).performClick();
        final Activity viewer = AppRun.next(again);
        assertEquals(UploadPhotoAlbumActivity.class, viewer.getClass());
        TextView make = (TextView) viewer.findViewById(R.id.make_profile_photoViewpager);
        assertEquals("Make Profile Photo", make.getText().toString());
        make.performClick();
        AppRun.waitFor(() -> AppRun.dialog().contains("Your profile photo has been changed."));
        // Reference equality: the assertion requires that the profile slot now holds the very
        // array object that was uploaded.
        assertTrue(AccountEndpoints.photos(priya).get(0).bytes == uploaded);
        ShadowDialog.getLatestDialog().dismiss();

        // tap is used here rather than performClick, so the delete control must actually be shown
        // in the viewer.
        tap(viewer, R.id.delete_profile_photoViewpager);
        assertTrue(AppRun.dialog(), AppRun.dialog().contains("Are you sure you want to delete this photo?"));
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        AppRun.waitFor(() -> AppRun.dialog().contains("Your photo has been deleted."));
        assertEquals(2, AccountEndpoints.photos(priya).size());
        assertTrue(AccountEndpoints.photos(priya).get(0).bytes == null);
    }

    /** A gallery item with no readable picture cannot be uploaded: the user is told, not shown the success banner. */
    @Test
    public void unreadableGalleryItemIsReportedNotShownAsUploaded() throws Exception {
        Media media = media();
        final MyPhotos photos = myPhotos(home("priya@mail.example", "priya123"));
        ShadowActivity.IntentForResult pick = addPhoto(photos, R.id.InnerLayoutCase0, "Choose Existing");
        // The row is inserted but never shot, so no picture file exists behind it and the app has
        // nothing to read.
        Uri empty = media.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        shadowOf(photos).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(empty));
        // Waits for the progress layout to disappear so the banner check runs after the attempt
        // has ended, not in the middle of it.
        AppRun.waitFor(() -> photos.findViewById(R.id.initialProgressLayout).getVisibility() == View.GONE);
        assertEquals(View.GONE, photos.findViewById(R.id.showsuccessdialog).getVisibility());
        assertEquals("Unable to process your request. Please try again later.", toast());
    }

    // ---- registration photo prompt

    @Test
    public void registrationPhotoPromptTakesFirstPhotoThenAsksToVerifyTheNumber() throws Exception {
        Media media = media();
        MainActivity signedIn = home("anjali@mail.example", "anjali123");
        // A second home screen is started with landing_panel set to the PHOTO_UPLOAD panel's
        // ordinal, as the app does after registration; a different member is signed in for this.
        Intent afterRegistration = new Intent(signedIn, MainActivity.class)
                .putExtra("landing_panel", AppConstants.PANEL_ITEMS.PHOTO_UPLOAD.ordinal());
        final MainActivity home = (MainActivity) AppRun.start(afterRegistration);
        assertTrue(String.valueOf(body(home)), body(home) instanceof RegPhotoUploadFragment);

        home.findViewById(R.id.upload_photo_now_btn).performClick();
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(200, started.requestCode);
        assertTrue(started.intent.getBooleanExtra("is_first_time_reg", false));
        // Robolectric only records startActivityForResult, so the recorded intent, including its
        // is_first_time_reg extra, is launched by hand.
        final MyPhotos photos = (MyPhotos) AppRun.start(started.intent);
        AppRun.waitFor(() -> photos.findViewById(R.id.pbloadingPhotoData).getVisibility() == View.GONE);

        // In first-time mode the add control is ProfilelayoutNew rather than one of the album
        // tiles.
        ShadowActivity.IntentForResult camera = addPhoto(photos, R.id.ProfilelayoutNew, "Take Photo");
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // A cancelled camera result with no data must produce the Picture was not taken toast and
        // no upload.
        shadowOf(photos).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        assertEquals("Picture was not taken", toast());

        camera = addPhoto(photos, R.id.ProfilelayoutNew, "Take Photo");
        // The camera intent carries its output URI in EXTRA_OUTPUT. A camera app writes the
        // picture there and returns RESULT_OK with no data, which is what this reproduces at
        // 640x480.
        media.shoot((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), 640, 480);
        shadowOf(photos).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // In first-time mode MyPhotos finishes itself once the upload completes.
        AppRun.waitFor(photos::isFinishing);
        Member anjali = Backend.store().memberByLogin("ZA1002");
        assertEquals(1, AccountEndpoints.photos(anjali).size());
        assertEquals(640, ImageIO.read(new ByteArrayInputStream(AccountEndpoints.photos(anjali).get(0).bytes)).getWidth());

        // Hands MyPhotos' own result code and intent back to the home screen. The home screen then
        // starts NumberVerificationActivity with numnber_verification_reg_type set to 1001.
        shadowOf(home).receiveResult(started.intent, shadowOf(photos).getResultCode(), shadowOf(photos).getResultIntent());
        ShadowActivity.IntentForResult verify = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(NumberVerificationActivity.class.getName(), verify.intent.getComponent().getClassName());
        assertEquals(1001, verify.intent.getIntExtra("numnber_verification_reg_type", 0));
    }

    // ---- phone number verification

    /** An SMS-DELIVER PDU (3GPP TS 23.040) from the given sender with the text in UCS-2, as the radio hands it over. */
    private static byte[] pdu(String from, String text) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0x00);
        pdu.write(0x04);
        // Only digits are kept, so a leading plus and any spacing drop out; the length byte counts
        // digits, not octets.
        String digits = from.replaceAll("[^0-9]", "");
        pdu.write(digits.length());
        pdu.write(0x91);
        // An odd digit count gets an F filler nibble, and each pair is written low nibble first,
        // e.g. +123 gives the digits 123, padded to 123F, written as the octets 0x21 and 0xF3.
        String padded = digits.length() % 2 == 0 ? digits : digits + "F";
        for (int i = 0; i < padded.length(); i += 2) {
            pdu.write(Integer.parseInt("" + padded.charAt(i + 1) + padded.charAt(i), 16));
        }
        pdu.write(0x00);
        pdu.write(0x08);
        byte[] stamp = {0x62, 0x21, 0x71, 0x21, 0x43, 0x00, 0x00};
        pdu.write(stamp, 0, stamp.length);
        // UTF-16BE uses two bytes per character for ordinary text, so a six-character body gets a
        // length byte of 12.
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        pdu.write(body.length);
        pdu.write(body, 0, body.length);
        return pdu.toByteArray();
    }

    /** The SMS the stand-in sent last, delivered to the device as SMS_RECEIVED. */
    private static void deliverSms() {
        // Takes the last outbox entry, so it must be called after the PIN request has queued its
        // SMS; the subject check fails if a different mail came last.
        backend.Store.Mail sms = Backend.store().outbox.get(Backend.store().outbox.size() - 1);
        assertEquals("SMS", sms.subject);
        // pdus holds the array of raw PDUs and format names their 3gpp encoding; these are the two
        // extras an SMS_RECEIVED receiver reads.
        Intent received = new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[]{pdu("+9156161", sms.body)})
                .putExtra("format", "3gpp");
        // Broadcasting through the application reaches receivers registered at runtime; the idle
        // that follows lets them run.
        RuntimeEnvironment.getApplication().sendBroadcast(received);
        AppRun.idle();
    }

    private static NumberVerificationActivity verification(MainActivity home) throws Exception {
        // Declares telephony support on the device before the drawer entry is used. The screen is
        // then started by hand from the recorded intent with request code 201.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        home.findViewById(R.id.nav_verify_mobile).performClick();
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(201, started.requestCode);
        return (NumberVerificationActivity) AppRun.start(started.intent);
    }

    @Test
    public void phoneVerificationSendsPinThatArrivesBySmsAndVerifies() throws Exception {
        MainActivity home = home("priya@mail.example", "priya123");
        final NumberVerificationActivity verify = verification(home);
        assertTrue(AppRun.screen(verify), AppRun.screen(verify).contains("+91 9820001001"));
        // The phone privacy options belong to the settings' number screen: from the drawer they are not offered.
        assertFalse(verify.findViewById(R.id.chktxt_visible_to_all).isShown());
        verify.findViewById(R.id.btn_resend_or_request_pin).performClick();
        // Waits for both the stored PIN and the dialog naming the number, because the request and
        // its reply arrive at different times.
        AppRun.waitFor(() -> AccountEndpoints.otp("ZA1001") != null && AppRun.dialog().contains("+91 9820001001"));
        String pin = AccountEndpoints.otp("ZA1001");

        deliverSms();
        // The screen reads the PIN from the delivered SMS and submits it with nothing typed; the
        // is_mobile_varified preference turns Y once the reply arrives.
        AppRun.waitFor(() -> "Y".equals(PreferenceUtil.getInstance(verify).getPreference("is_mobile_varified")));
        // The pin parameter sent must equal the one AccountEndpoints generated, which proves it
        // came from the SMS.
        assertEquals(pin, Backend.requests("/contact-details/verify-otp-code").get(0).param("pin"));
        assertEquals("Y", AccountEndpoints.mobileVerified(Backend.store().memberByLogin("ZA1001")));
        // After six seconds of looper time the screen must have closed itself with RESULT_OK.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(verify.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
    }

    /** A verification screen closed before the PIN request's reply shows nothing for it (its window is gone). */
    @Test
    public void phoneVerificationClosedBeforeTheReplyShowsNoDialog() throws Exception {
        MainActivity home = home("priya@mail.example", "priya123");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        home.findViewById(R.id.nav_verify_mobile).performClick();
        // Built through a controller so the screen can be paused, stopped and destroyed while the
        // PIN request is still in flight.
        ActivityController<NumberVerificationActivity> verify = Robolectric.buildActivity(NumberVerificationActivity.class,
                shadowOf(home).getNextStartedActivityForResult().intent).setup();
        verify.get().findViewById(R.id.btn_resend_or_request_pin).performClick();
        verify.pause().stop().destroy();
        // Lets every outstanding reply arrive; an empty dialog text then shows that none was
        // opened for the destroyed screen.
        AppRun.waitForReplies();
        assertEquals("", AppRun.dialog());
    }

    @Test
    public void phoneVerificationRefusesShortAndWrongPinAndBadNumberLength() throws Exception {
        MainActivity home = home("priya@mail.example", "priya123");
        final NumberVerificationActivity verify = verification(home);
        EditText pin = (EditText) verify.findViewById(R.id.lbl_num_verification_sms_verification_code);
        // A two-digit PIN is refused on the device with a dialog, before any request is made.
        pin.setText("12");
        verify.findViewById(R.id.btn_verify).performClick();
        assertTrue(AppRun.dialog(), AppRun.dialog().contains("Please enter valid PIN !!"));
        ShadowDialog.getLatestDialog().dismiss();

        verify.findViewById(R.id.btn_resend_or_request_pin).performClick();
        AppRun.waitFor(() -> AccountEndpoints.otp("ZA1001") != null && AppRun.dialog().contains("+91 9820001001"));
        ShadowDialog.getLatestDialog().dismiss();
        // Chooses a wrong PIN that differs from the generated one whichever value that is, so the
        // server's incorrect-PIN reply is certain.
        pin.setText(AccountEndpoints.otp("ZA1001").equals("1111") ? "2222" : "1111");
        verify.findViewById(R.id.btn_verify).performClick();
        AppRun.waitFor(() -> AppRun.dialog().contains("The PIN you entered is incorrect. Please try again."));
        assertEquals("N", AccountEndpoints.mobileVerified(Backend.store().memberByLogin("ZA1001")));
        ShadowDialog.getLatestDialog().dismiss();

        verify.findViewById(R.id.lbl_num_verification_number_edit).performClick();
        android.app.Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, edit.findViewById(R.id.txtNumber_formate_error).getVisibility());
        ((EditText) edit.findViewById(R.id.txt_mobile_number)).setText("98200");
        // A five-digit number must reveal the format error and send no save-phone-number request.
        edit.findViewById(R.id.btn_edit_number_save).performClick();
        assertEquals(View.VISIBLE, edit.findViewById(R.id.txtNumber_formate_error).getVisibility());
        assertTrue(Backend.requests("/contact-details/save-phone-number").isEmpty());
    }

    // ---- horoscope

    /** Taps a row of the horoscope form and picks the item with the given name from the picker it opens. */
    private static void choose(MainActivity home, int row, String name) {
        home.findViewById(row).performClick();
        AppRun.idle();
        pick(home, list(home.findViewById(R.id.fl_astro_child_fragments)), name);
    }

    /**
     * Depth-first search that returns the first ListView found, or null if the tree has none, so
     * the picker's list is found without knowing its id.
     */
    private static ListView list(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void pick(MainActivity home, ListView list, String name) {
        for (int i = 0; i < list.getCount(); i++) {
            if (((MultiSelectModel) list.getItemAtPosition(i)).getName().trim().equals(name)) {
                // Compares names after trimming spaces, then clicks with a freshly built row view
                // and with position and id both set to i, as a tap on row i would.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                AppRun.idle();
                return;
            }
        }
        throw new AssertionError(name + " not offered");
    }

    @Test
    public void horoscopeDetailsAreSavedAndReadBack() throws Exception {
        final MainActivity home = home("rahul@mail.example", "rahul123");
        home.findViewById(R.id.nav_horoscope).performClick();
        // Waits for the first details request and its reply so the form is filled before it is
        // edited.
        AppRun.waitFor(() -> Backend.requests("/astro/horoscope-details").size() == 1);
        AppRun.waitForReplies();
        View form = body(home).getView();

        choose(home, R.id.txt_country, "India");
        // The city field opens a search list inside the child fragment. Typing Pun there fills
        // country_list, and the test waits for rows before picking Pune.
        home.findViewById(R.id.txt_city).performClick();
        AppRun.idle();
        ((EditText) home.findViewById(R.id.fl_astro_child_fragments).findViewById(R.id.search_edit)).setText("Pun");
        AppRun.waitFor(() -> ((ListView) home.findViewById(R.id.country_list)).getCount() > 0);
        pick(home, (ListView) home.findViewById(R.id.country_list), "Pune");

        // In the time picker, hour 7, minute 5, meridian 2 and calculation 1 come back on the form
        // as 07:05  PM  approx. and are stored with time_quality approx.
        home.findViewById(R.id.txt_birth_time).performClick();
        AppRun.idle();
        ((NumberPicker) home.findViewById(R.id.np_hour)).setValue(7);
        ((NumberPicker) home.findViewById(R.id.np_minute)).setValue(5);
        ((NumberPicker) home.findViewById(R.id.np_meridian)).setValue(2);
        ((NumberPicker) home.findViewById(R.id.np_calculation)).setValue(1);
        home.findViewById(R.id.btn_done).performClick();
        choose(home, R.id.txt_language, "Marathi");
        choose(home, R.id.txt_astro_format, "North Indian");
        // Opens the privacy row and picks visible to all, which is stored as Show All.
        form.findViewById(R.id.ril_privacy_status).performClick();
        form.findViewById(R.id.chktxt_visible_to_all).performClick();

        form.findViewById(R.id.btn_save_astro_dtl).performClick();
        AppRun.waitFor(() -> AppRun.dialog().contains("Your horoscope details have been saved."));
        // The negative button closes the saved dialog, after which the form reloads the details,
        // making a second request.
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        AppRun.waitFor(() -> Backend.requests("/astro/horoscope-details").size() == 2);
        AppRun.waitForReplies();
        Map<String, String> saved = AccountEndpoints.horoscope(Backend.store().memberByLogin("ZA1005"));
        // The city is stored under the code IN-PUN, not under the name shown on the form.
        assertEquals("IN-PUN", saved.get("cityofbirth"));
        assertEquals("approx", saved.get("time_quality"));
        assertEquals("Show All", AccountEndpoints.horoscopePrivacy(Backend.store().memberByLogin("ZA1005")));
        String shown = AppRun.texts(form);
        for (String text : new String[]{"India", "Pune", "07:05  PM  approx.", "Marathi", "North Indian", "Visible to all", "View Horoscope"}) {
            assertTrue(shown, shown.contains(text));
        }

        assertTrue(AppRun.screen(home), AppRun.screen(home).contains("Edit"));
        // The Edit menu item must bring back the Save button, returning the form to its editable
        // state.
        shadowOf(home).clickMenuItem(R.id.menu_edit);
        assertTrue(home.findViewById(R.id.btn_save_astro_dtl).isShown());
    }

    /** The horoscope screen that settings open, recreated (as on a rotation), closes instead of crashing. */
    @Test
    public void horoscopeScreenFromSettingsRecreatedCloses() throws Exception {
        final MainActivity home = home("arjun@mail.example", "arjun123");
        home.findViewById(R.id.nav_settings).performClick();
        AppRun.waitFor(() -> !Backend.requests("/my-zalvara/display-settings").isEmpty());
        AppRun.waitForReplies();
        // tap requires the horoscope row to be visible in the loaded settings screen.
        tap(home, R.id.horoscope_row);
        Intent horoscope = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(AddHoroscopeDetailActivity.class.getName(), horoscope.getComponent().getClassName());
        // A controller is used so recreate can be called; recreate returns the controller holding
        // the new instance, which must be finishing.
        ActivityController<AddHoroscopeDetailActivity> screen = Robolectric.buildActivity(AddHoroscopeDetailActivity.class, horoscope).setup();
        AppRun.waitForReplies();
        assertTrue(screen.recreate().get().isFinishing());
    }

    @Test
    public void horoscopeMissingFieldShowsItsMessage() throws Exception {
        final MainActivity home = home("rahul@mail.example", "rahul123");
        home.findViewById(R.id.nav_horoscope).performClick();
        AppRun.waitFor(() -> Backend.requests("/astro/horoscope-details").size() == 1);
        AppRun.waitForReplies();
        // Choosing a city before a country is refused with a toast.
        home.findViewById(R.id.txt_city).performClick();
        assertEquals("Please select country first", toast());
        home.findViewById(R.id.btn_save_astro_dtl).performClick();
        assertEquals("Please select country", toast());
        choose(home, R.id.txt_country, "India");
        home.findViewById(R.id.btn_save_astro_dtl).performClick();
        assertEquals("Please select city", toast());
        // While any field is missing, no request reaches native-astro.php.
        assertTrue(Backend.requests("/astro/native-astro.php").isEmpty());
    }

    // ---- settings and logout

    @Test
    public void settingsTogglesAndPhonePrivacyAreSavedAndLogoutReturnsToLauncher() throws Exception {
        final Member priya = Backend.store().memberByLogin("ZA1001");
        // Set before sign-in, so every request in this session sees the phone number as verified.
        AccountEndpoints.phone(priya).verified = true;
        final MainActivity home = home("priya@mail.example", "priya123");
        home.findViewById(R.id.nav_settings).performClick();
        AppRun.waitFor(() -> !Backend.requests("/my-zalvara/display-settings").isEmpty());
        AppRun.waitForReplies();
        // Toggles two settings rows; at logout the stored flags read eoi N, nf1 Y and acc Y.
        tap(home, R.id.SettingsLayout1);
        tap(home, R.id.SettingsLayout5);

        tap(home, R.id.llNumberAndPrivacy);
        Activity verify = AppRun.next(home);
        tap(verify, R.id.btnChangePrivacySetting);
        tap(verify, R.id.chktxt_visible_to_prem_mem);
        // Back closes the number screen with its result, which the test hands to the home screen
        // by hand; the home screen then saves the When I Contact privacy.
        verify.onBackPressed();
        Intent number = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(home).receiveResult(number, shadowOf(verify).getResultCode(), shadowOf(verify).getResultIntent());
        AppRun.waitFor(() -> "When I Contact".equals(AccountEndpoints.phone(priya).privacy));
        AppRun.waitForReplies();

        // The control with id SignInWithProgressbar logs out; the test waits until the next
        // activity start has been recorded.
        tap(home, R.id.SignInWithProgressbar);
        AppRun.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Map<String, String> flags = AccountEndpoints.contentSettings(priya);
        assertEquals("N", flags.get("eoi"));
        assertEquals("Y", flags.get("nf1"));
        assertEquals("Y", flags.get("acc"));
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // After logout the preference abc reads null.
        assertEquals(null, PreferenceUtil.getInstance(home).getPreference("abc"));
    }

    // ---- feedback

    @Test
    public void feedbackIsStoredAndEmptyOneIsRefused() throws Exception {
        final MainActivity home = home("priya@mail.example", "priya123");
        home.findViewById(R.id.nav_feedback).performClick();
        AppRun.idle();
        EditText text = (EditText) home.findViewById(R.id.composeemail);
        // Text made only of spaces is refused, so no feedback request is sent.
        text.setText("   ");
        home.findViewById(R.id.sendemail).performClick();
        AppRun.idle();
        assertTrue(Backend.requests("/feedback/index").isEmpty());

        text.setText("Please add a dark theme.");
        home.findViewById(R.id.sendemail).performClick();
        // A sent message moves the home screen to the matches panel and stores exactly one
        // feedback entry for the signed-in login.
        AppRun.waitFor(() -> body(home) instanceof ProfileMatchesFragment);
        List<ExtraState.Feedback> stored = ExtraState.current().feedback;
        assertEquals(1, stored.size());
        assertEquals("ZA1001", stored.get(0).memberlogin);
        assertEquals("Please add a dark theme.", stored.get(0).message);
    }

    // ---- terms and quick tour

    @Test
    public void termsPageLoadsAndQuickTourOpensAndPages() throws Exception {
        final MainActivity home = home("priya@mail.example", "priya123");
        StringBuilder html = new StringBuilder();
        home.findViewById(R.id.nav_terms).performClick();
        page(home, html);
        assertTrue(html.toString(), html.toString().contains("Terms and Conditions"));

        home.findViewById(R.id.nav_quick_tour).performClick();
        Activity start = AppRun.next(home);
        // Within 1600 ms of looper time the first tour screen must have finished itself and
        // started QuickTour2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertTrue(start.isFinishing());
        Activity tour = AppRun.next(start);
        assertEquals(QuickTour2.class, tour.getClass());
        assertTrue(AppRun.screen(tour), AppRun.screen(tour).contains("Discover new matches"));
        // The right arrow moves to the second page; cancel finishes the tour.
        tour.findViewById(R.id.QuicktourRight).performClick();
        AppRun.idle();
        assertTrue(AppRun.screen(tour), AppRun.screen(tour).contains("Connect with Matches"));
        tour.findViewById(R.id.QuickTourCancel).performClick();
        AppRun.idle();
        assertTrue(tour.isFinishing());
    }
}
