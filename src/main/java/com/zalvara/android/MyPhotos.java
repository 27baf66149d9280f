/*
 * Shows the member's profile photo and album as a grid of square tiles, uploads a new photo taken
 * with the camera or picked from the gallery, and edits who may see the photos. onCreate builds a
 * fixed top row in code, then requests the visibility settings and the photo list. The photo
 * response drives showMyphotos, which fills the top row, appends three-tile rows through addView
 * and addImage, and fills the parallel URL and status lists that every tile click passes to
 * UploadPhotoAlbumActivity. A successful upload makes addUploadedPhotos refetch the list and patch
 * the grid for the newest photo.
 */
package com.zalvara.android;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.support.v7.app.ActionBar;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewTreeObserver;
import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvatra.ws.AsyncWebServiceAdapter;
import com.fenvatra.ws.WebServiceCallCompleteListener;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.custom.BASEActivity;
import com.zalvara.android.custom.CustomProgressDialog;
import com.zalvara.android.model.PhotoSettingModel;
import com.zalvara.android.model.ShowMyPhotosModel;
import com.zalvara.android.model.UpdateSettingModel;
import com.zalvara.android.utils.PreferenceUtil;
import com.zalvara.android.utils.ZalvaraUtils;
import com.zalvara.android.webhandler.DisplayPhotoSettingAPI;
import com.zalvara.android.webhandler.ShowMyPhotosAPI;
import com.zalvara.android.webhandler.UpdatePhotoSettingOptionAPI;
import com.squareup.picasso.Picasso;
import com.elnoro.android.R;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the settings views wired in onCreate (panel rows, check boxes,
 * save and cancel buttons). Photo tiles and Add Photo tiles use the separate listener fields
 * declared below.
 */
public class MyPhotos extends BASEActivity implements OnClickListener {
    /**
     * Endpoint that uploadImageCall posts the multipart image request to.
     */
    private static final String IMAGE_UPLOAD_URL = "https://upload-img.example/photo-www/photographs/native-photograph.php";
    /**
     * Request code of the gallery pick handled in onActivityResult. The album-tile listeners built
     * in addImage and addUploadedPhotos also open the viewer with this code.
     */
    private static final int REQUEST_CODE_GALLERY = 1;
    /**
     * Request code of the camera capture started by takePicture.
     */
    private static final int PICK_Camera_IMAGE = 2;

    private static final String IMAGE_CACHE_DIR = "images";
    private ProgressDialog pd;
    private Dialog succDialog;
    private ProgressBar progressBar;
    private TextView progressupdate;
    /**
     * Downsampled image produced by decodeFile. It is read on the upload task's background thread
     * through getBitmap, so it must be assigned before ImageUploadTask.execute is called.
     */
    private Bitmap bitmap;
    private CustomProgressDialog progressDialog;
    private DisplayMetrics displayMetrics;
    /**
     * Vertical padding, in pixels, read from a dimension resource. It is applied above and below
     * every status label drawn on a tile.
     */
    private int photoUp_statusTextpadding;
    /**
     * Set by addUploadedPhotos once a new photo tile lands in a grid row. The one-shot layout
     * listener registered in addPhotoLayout consumes it and scrolls to the bottom. Being static,
     * it is shared by all instances of this activity.
     */
    private static boolean isAddPhotoClicked;
    private RelativeLayout initialRelativelayout;
    private RelativeLayout changesettingLL;
    private RelativeLayout settingoptionlayout;
    private ScrollView limitScrollView;
    private TextView setting_msg, passwordtxt;
    private ImageView photo_settings;
    private RelativeLayout allLL, acceptedLL, protectedLL;
    private CheckBox visibletoall, acceptedmember, passwordprotected;
    private ActionBar actionBar;
    private Button saveSettings, cancelsetting;
    /**
     * displayOption is the value sent as display_option by updateSettingsParam; onClick sets it
     * from the check boxes and hideOthers presets it from the current label. logger_memberlogin is
     * the login read from preferences and sent with the settings and upload requests.
     */
    private String displayOption, logger_memberlogin;
    /**
     * Read from the launching intent. When true, the first upload into an empty album ends this
     * activity with result code 20.
     */
    private boolean isFirsTimeRegistration = false;
    /**
     * Latest photo-list response. It is attached to every intent that opens the viewer.
     */
    private ShowMyPhotosModel showMyPhotosModel;
    /**
     * Panel that the show animation last opened. The hide animation's constructor clears it, and
     * hideThemAll only animates while it still points at the settings panel.
     */
    private View openLayout;
    /**
     * isFirstTimeSettingsCalled lets showupdatedSetting reload the settings once after each save.
     * isAlbumFull tells addImage to leave out the final Add Photo tile.
     */
    private boolean isFirstTimeSettingsCalled, isAlbumFull = false;
    /**
     * A LinearLayout (RootPhotoLayout) inside the scroll view. The top row and each extra
     * three-tile row are appended to it in order.
     */
    private LinearLayout scrollView;
    /**
     * firstLayout and SecondLayout are the two stacked album tiles in the top row's right column.
     * childRelative is the large profile tile on the left.
     */
    private RelativeLayout firstLayout, SecondLayout, childRelative;
    private ImageView secondImage;
    /**
     * secondarySize is the number of album photos drawn below the top row. no_of_layouts counts
     * the rows still to build. position is the album index last loaded by addImage. width is the
     * usable screen width computed in onCreate.
     */
    private int secondarySize, no_of_layouts, album_size, position, width;
    /**
     * rootlinear is the horizontal top row. childLinear is its vertical right column holding
     * firstLayout and SecondLayout.
     */
    private LinearLayout rootlinear, childLinear;
    /**
     * albumProfilepic, albumProfilepic2 and firstLayoutParams are all width/3 squares.
     * paramRootLayout wraps content with zero margins and is used for every row added to
     * scrollView.
     */
    private LinearLayout.LayoutParams paramRootLayout, albumProfilepic,
            albumProfilepic2, firstLayoutParams;
    private RelativeLayout.LayoutParams paramsFortextStatus;
    private TextView tvLimit;
    private TextView rootAlbumStatus, childAlbumStatus, tvAcceptedMember;
    private TextView statusProfilePic;
    /**
     * Parallel lists in viewer order: the profile photo first, when there is one, then the album
     * photos in server order. Every viewer position computed below assumes this order and equal
     * lengths.
     */
    private List<String> ViewPagerlist, ViewPagerStatusList;


    /**
     * Album photo URLs only, indexed like the album array of the response. addImage loads tile
     * images from it by index.
     */
    private List<String> albumList;
    private ImageView profilePic, FirstImage;
    /**
     * The three adapters are kept in fields only so that onDestroy can cancel any request still
     * pending.
     */
    private AsyncWebServiceAdapter<PhotoSettingModel> asyncPhotoSettingListAdapter;
    private AsyncWebServiceAdapter<ShowMyPhotosModel> asyncShowMyPhotoAdapter;
    private AsyncWebServiceAdapter<UpdateSettingModel> asyncUpdateDisplayPhotoAdapter;
    private ProgressBar pbloadingPhotoData;
    private Uri imageUri;
    private String imageName;
    /**
     * Filled on the upload thread, then read inside the runnable posted to the UI thread.
     */
    private StringBuilder responseText;
    private String result;
    /**
     * Shared by the image, the label and the container of every Add Photo tile built by
     * addPhotoLayout, so a tap anywhere on the tile opens the same dialog.
     */
    private final OnClickListener onClickListener = new OnClickListener() {
        /**
         * Opens the dialog for adding a photo.
         */
        @Override
        public void onClick(final View v) {
            showOptionDialog();
        }
    };

    /**
     * Opens the viewer at position 1, which is the first album photo because the profile photo
     * occupies index 0 of ViewPagerlist.
     */
    private final OnClickListener onFirstPhotoClick = new OnClickListener() {
        @Override
        public void onClick(final View v) {
            final Intent imageIntent = new Intent(getApplicationContext(),
                    UploadPhotoAlbumActivity.class);
            imageIntent.putExtra("images",
                    ViewPagerlist.toArray(new String[0]));
            imageIntent.putExtra("status",
                    ViewPagerStatusList.toArray(new String[0]));
            imageIntent.putExtra("position", 1);
            imageIntent.putExtra("ShowMyPhotosModel", showMyPhotosModel);

            // Request code 10 falls into the default branch of onActivityResult, so the viewer's
            // result is ignored here.
            startActivityForResult(imageIntent, 10);

        }
    };
    /**
     * Same as onFirstPhotoClick but opens position 2, the second album photo.
     */
    private final OnClickListener onSecondPhotoClick = new OnClickListener() {
        @Override
        public void onClick(final View v) {
            final Intent imageIntent = new Intent(getApplicationContext(),
                    UploadPhotoAlbumActivity.class);
            imageIntent.putExtra("images",
                    ViewPagerlist.toArray(new String[0]));

            imageIntent.putExtra("status",
                    ViewPagerStatusList.toArray(new String[0]));
            imageIntent.putExtra("position", 2);
            imageIntent.putExtra("ShowMyPhotosModel", showMyPhotosModel);

            startActivityForResult(imageIntent, 10);
            // Unlike onFirstPhotoClick, this listener also finishes the activity after launching
            // the viewer.
            finish();

        }
    };
    /**
     * Opens the viewer at position 0, the profile photo.
     */
    private final OnClickListener onProfilePhotoClick = new OnClickListener() {
        @Override
        public void onClick(final View v) {
            // ViewPagerlist is longer than albumList only when a profile entry was placed in front
            // of the album entries. For example, a profile photo plus 2 album photos gives 3 > 2.
            // When the album array was null, both lists stay empty and a tap does nothing.
            if (ViewPagerlist.size() > albumList.size()) {

                final Intent imageIntent = new Intent(getApplicationContext(),
                        UploadPhotoAlbumActivity.class);
                imageIntent.putExtra("images",
                        ViewPagerlist.toArray(new String[0]));
                imageIntent.putExtra("status",
                        ViewPagerStatusList.toArray(new String[0]));
                imageIntent.putExtra("position", 0);
                imageIntent.putExtra("ShowMyPhotosModel", showMyPhotosModel);

                startActivityForResult(imageIntent, 10);
                finish();
            }

        }
    };

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera output URI saved by onSaveInstanceState. This lets a camera result
        // that arrives after the activity was recreated still find the captured file.
        if (savedInstanceState != null
                && savedInstanceState.getSerializable("IMAGE_URL") != null) {
            imageUri = Uri.parse(savedInstanceState.getSerializable("IMAGE_URL")
                    .toString());
        }
        // Read once here; addUploadedPhotos uses it to end the activity with a result.
        isFirsTimeRegistration = getIntent().getBooleanExtra(
                "is_first_time_reg", false);
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // getDimension returns pixels, so the cast truncates any fraction.
        photoUp_statusTextpadding = (int) getResources()
                .getDimension(
                        R.dimen.photoUp_statusTextpadding);
        setContentView(R.layout.myphoto);
        tvAcceptedMember = (TextView) findViewById(R.id.tvacceptedmember);
        // The accepted-member label text depends on the UseConnect constant. Only 1 selects the
        // invitation wording.
        if (AppConstants.UseConnect == 1) {
            tvAcceptedMember.setText("Visible only on Invitation Sent/Accepted");
        } else {
            tvAcceptedMember.setText("Visible only on Interest Expressed/Accepted");
        }
        // Resets the static first-run flag, so the first hide animation measures the settings
        // panel's live height.
        ZalvaraUtils.isFirstTimePhotoSettings = true;
        final int screenHeight = getResources().getDisplayMetrics().heightPixels;
        final int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Subtracts a side margin chosen by screen height. Heights above 900 use 20dp; 401 to 499
        // and 501 to 899 use 15dp; every other height, including exactly 400, 500 or 900, uses
        // 10dp. Example: 1280 px tall, 720 px wide, density 2 gives 720 - 40 = 680.
        if (screenHeight > 900)
            width = screenWidth - (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 20, getResources()
                            .getDisplayMetrics());
        else if (screenHeight > 400 && screenHeight < 500)
            width = screenWidth - (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 15, getResources()
                            .getDisplayMetrics());
        else if (screenHeight > 500 && screenHeight < 900)
            width = screenWidth - (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 15, getResources()
                            .getDisplayMetrics());
        else
            width = screenWidth - (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 10, getResources()
                            .getDisplayMetrics());

        // The three lists must exist before showMyPhotos starts, because its callback appends to
        // them.
        albumList = new ArrayList<>();
        ViewPagerlist = new ArrayList<>();
        ViewPagerStatusList = new ArrayList<>();
        // Every grid row built in this class is added to this container.
        scrollView = (LinearLayout) findViewById(R.id.RootPhotoLayout);
        // Square side of width/3. With width 680 this is 226 px, so three tiles fill a row.
        albumProfilepic2 = new LinearLayout.LayoutParams(width / 3, width / 3);
        paramRootLayout = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        paramRootLayout.setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        0, getResources().getDisplayMetrics()),
                (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 0, getResources()
                                .getDisplayMetrics()),
                (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 0, getResources()
                                .getDisplayMetrics()),
                (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 0, getResources()
                                .getDisplayMetrics()));

        // Needed by both the settings requests and the upload form.
        logger_memberlogin = PreferenceUtil.getInstance(this).getPreference(
                "logger_memberlogin");

        limitScrollView = (ScrollView) findViewById(R.id.RootScrollView);
        setting_msg = (TextView) findViewById(R.id.setting_msg);
        photo_settings = (ImageView) findViewById(R.id.photo_settings);
        visibletoall = (CheckBox) findViewById(R.id.visibletoall);
        acceptedmember = (CheckBox) findViewById(R.id.acceptedmember);
        passwordprotected = (CheckBox) findViewById(R.id.passwordprotected);
        allLL = (RelativeLayout) findViewById(R.id.allLL);
        acceptedLL = (RelativeLayout) findViewById(R.id.acceptedLL);
        protectedLL = (RelativeLayout) findViewById(R.id.protectedLL);
        allLL.setOnClickListener(this);
        acceptedLL.setOnClickListener(this);
        protectedLL.setOnClickListener(this);
        passwordtxt = (TextView) findViewById(R.id.passwordtxt);
        saveSettings = (Button) findViewById(R.id.saveSettings);
        // The inline spinner next to the settings is shown only while a save is in flight, between
        // onClick and the save callback.
        findViewById(R.id.action_progressPhotoSettings).setVisibility(View.GONE);
        cancelsetting = (Button) findViewById(R.id.cancelsetting);
        changesettingLL = (RelativeLayout) findViewById(R.id.changesetting);
        // Hidden until the photo list has loaded or failed; both paths make it visible again.
        changesettingLL.setVisibility(View.GONE);
        settingoptionlayout = (RelativeLayout) findViewById(R.id.settingoptionlayout);

        // The settings panel starts hidden. hideOthers reveals it and animates it in.
        settingoptionlayout.setVisibility(View.GONE);
        pbloadingPhotoData = (ProgressBar) findViewById(R.id.pbloadingPhotoData);
        pbloadingPhotoData.setVisibility(View.GONE);
        tvLimit = (TextView) findViewById(R.id.limit);
        tvLimit.setVisibility(View.GONE);

        // On that single API level both buttons get a fixed height of 40; setHeight takes pixels.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.GINGERBREAD_MR1) {
            saveSettings.setHeight(40);
            cancelsetting.setHeight(40);
        }
        photo_settings.setOnClickListener(this);
        changesettingLL.setOnClickListener(this);
        visibletoall.setOnClickListener(this);
        acceptedmember.setOnClickListener(this);
        passwordprotected.setOnClickListener(this);
        saveSettings.setOnClickListener(this);
        cancelsetting.setOnClickListener(this);
        actionBar = getSupportActionBar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(
                new ColorDrawable(Color.parseColor("#f8991d")));
        getSupportActionBar().setTitle("My Photos");

        // Setting the flag before the first settings request mirrors what a save does.
        isFirstTimeSettingsCalled = true;
        // Settings and photo requests run side by side; each callback updates only its own views.
        displaySettingApi();
        final float px = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 20, getResources()
                        .getDisplayMetrics());
        // The profile tile is a 2/3-width square, and the column beside it holds two width/3 tiles
        // stacked. Together they span width: with width 680, 453 + 226 px.
        final RelativeLayout.LayoutParams paramProfilePic = new RelativeLayout.LayoutParams(
                width * 2 / 3, width * 2 / 3);
        paramsFortextStatus = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, (int) px);
        paramsFortextStatus.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        final RelativeLayout.LayoutParams statusLayoutForAlbum = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, (int) px);
        statusLayoutForAlbum.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The top row is built fully here but stays hidden until showMyphotos decides which parts
        // to show.
        rootlinear = new LinearLayout(getApplicationContext());
        final LinearLayout.LayoutParams paramsRoot = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        paramsRoot.setMargins((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 0, getResources()
                        .getDisplayMetrics()), (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0,
                        getResources().getDisplayMetrics()), (int)
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        0, getResources().getDisplayMetrics()), (int)
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        0, getResources().getDisplayMetrics()));
        rootlinear.setOrientation(LinearLayout.HORIZONTAL);
        rootlinear.setLayoutParams(paramsRoot);
        // Profile tile: a bordered RelativeLayout holding the image with a status label pinned to
        // its bottom.
        childRelative = new RelativeLayout(getApplicationContext());
        final RelativeLayout.LayoutParams paramchildOne = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        paramchildOne.setMargins((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 0, getResources()
                        .getDisplayMetrics()), (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0,
                        getResources().getDisplayMetrics()), (int)
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        0, getResources().getDisplayMetrics()), (int)
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        0, getResources().getDisplayMetrics()));
        childRelative.setLayoutParams(paramchildOne);
        childRelative.setBackgroundResource(R.drawable.upload_border);
        profilePic = new ImageView(getApplicationContext());
        profilePic.setScaleType(ScaleType.CENTER_CROP);
        profilePic.setLayoutParams(paramProfilePic);

        childRelative.addView(profilePic);
        // Label drawn over the bottom of the profile image. showMyphotos and addUploadedPhotos set
        // its text and colour from the screened flag.
        statusProfilePic = new TextView(getApplicationContext());
        statusProfilePic.setPadding((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 0, getResources()
                        .getDisplayMetrics()), (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0,
                        getResources().getDisplayMetrics()), (int)
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        0, getResources().getDisplayMetrics()), (int)
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        0, getResources().getDisplayMetrics()));
        final RelativeLayout.LayoutParams statusLayout = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        final RelativeLayout.LayoutParams statusLayoutforproFile = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        statusLayoutforproFile
                .addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        statusLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        statusProfilePic.setGravity(Gravity.CENTER);
        statusProfilePic.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        // The bottom-aligned params passed here decide where the label sits.
        childRelative.addView(statusProfilePic, statusLayoutforproFile);
        childLinear = new LinearLayout(getApplicationContext());
        childLinear.setOrientation(LinearLayout.VERTICAL);
        // Column height of 2/3 width, so the two stacked width/3 tiles fill it exactly.
        final LinearLayout.LayoutParams paramsChildTwo = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, width * 2 / 3);
        paramsChildTwo.setMargins((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 0, getResources()
                        .getDisplayMetrics()), (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0,
                        getResources().getDisplayMetrics()), (int)
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        0, getResources().getDisplayMetrics()), (int)
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        0, getResources().getDisplayMetrics()));
        childLinear.setLayoutParams(paramsChildTwo);
        // albumProfilepic sizes the images inside album tiles and the Add Photo tiles. It is the
        // same width/3 square as the tile slots.
        albumProfilepic = new LinearLayout.LayoutParams(width / 3, width / 3);
        firstLayoutParams = new LinearLayout.LayoutParams(width / 3, width / 3);
        firstLayout = new RelativeLayout(getApplicationContext());
        firstLayoutParams.setMargins((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 0, getResources()
                        .getDisplayMetrics()), (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0,
                        getResources().getDisplayMetrics()), (int)
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        0, getResources().getDisplayMetrics()), (int)
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        0, getResources().getDisplayMetrics()));
        FirstImage = new ImageView(getApplicationContext());
        FirstImage.setScaleType(ScaleType.CENTER_CROP);
        // statusLayout5 is set on both album labels first. The later addView calls pass
        // childAlbumStatus_params, which replaces it with bottom-aligned params.
        final RelativeLayout.LayoutParams statusLayout5 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        rootAlbumStatus = new TextView(getApplicationContext());
        rootAlbumStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        rootAlbumStatus.setLayoutParams(statusLayout5);
        rootAlbumStatus.setGravity(Gravity.CENTER);

        rootAlbumStatus.setBackgroundResource(R.color.transparent);
        FirstImage.setLayoutParams(albumProfilepic);
        firstLayout.setBackgroundResource(R.drawable.upload_border);
        firstLayout.addView(FirstImage);
        // One params object is shared by both album labels; it only carries the bottom-alignment
        // rule.
        final RelativeLayout.LayoutParams childAlbumStatus_params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        childAlbumStatus_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        firstLayout.addView(rootAlbumStatus, childAlbumStatus_params);
        SecondLayout = new RelativeLayout(getApplicationContext());
        SecondLayout.setBackgroundResource(R.drawable.upload_border);
        secondImage = new ImageView(getApplicationContext());
        secondImage.setScaleType(ScaleType.CENTER_CROP);
        childAlbumStatus = new TextView(getApplicationContext());
        childAlbumStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        childAlbumStatus.setLayoutParams(statusLayout5);
        childAlbumStatus.setGravity(Gravity.CENTER);

        childAlbumStatus.setBackgroundResource(R.color.transparent);
        secondImage.setLayoutParams(albumProfilepic);
        SecondLayout.addView(secondImage);
        SecondLayout.addView(childAlbumStatus, childAlbumStatus_params);
        // The column's two tiles are added with width/3 square params.
        childLinear.addView(firstLayout, albumProfilepic2);
        childLinear.addView(SecondLayout, albumProfilepic2);
        // The profile tile goes left and the album column right in the horizontal top row.
        rootlinear.addView(childRelative, paramProfilePic);
        rootlinear.addView(childLinear, paramsChildTwo);

        // The top row is always the first child of the grid container; later rows are appended
        // below it.
        scrollView.addView(rootlinear, paramRootLayout);
        // Both halves stay hidden until a response arrives, so an empty grid never flashes.
        childLinear.setVisibility(View.GONE);
        childRelative.setVisibility(View.GONE);
        rootlinear.setVisibility(View.VISIBLE);

        // Must run after the top row exists, because its callbacks add views to rootlinear and
        // childLinear.
        showMyPhotos();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the screen name and clears two static holders each time the screen returns to
        // the foreground.
        ZalvaraUtils.gaTracker(MyPhotos.this, "My Photos");
        AppConstants.EVT_REF_HOLDER = "";
        AppConstants.EVT_LOC_HOLDER = "";


    }

    /*
     * decode a downsampled bitmap from the file and upload it
     */
    private void decodeFile(final String filePath) {
        // The first pass decodes bounds only, so the full-size image is never loaded just to
        // measure it.
        final Options o = new Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, o);

        int width_tmp = o.outWidth;
        int height_tmp = o.outHeight;
        int scale = 1;

        // Halves both sides and doubles the scale until both are under 1024, giving a power-of-two
        // sample size. Example: 4000x3000 becomes 2000x1500 (scale 2), then 1000x750 (scale 4). An
        // unreadable path leaves both bounds at -1, so the loop stops at once with scale 1.
        while (true) {
            if ((width_tmp < 1024) && (height_tmp < 1024)) {
                break;
            }
            width_tmp /= 2;
            height_tmp /= 2;
            scale *= 2;
        }
        final Options o2 = new Options();
        // inSampleSize 4 decodes about one pixel in four along each side, here roughly 1000x750.
        o2.inSampleSize = scale;
        bitmap = BitmapFactory.decodeFile(filePath, o2);
        // The upload starts right away. Its onPreExecute shows the progress overlay on the UI
        // thread before the background work begins.
        new ImageUploadTask().execute();
    }

    /**
     * @return the bitmap
     */
    public Bitmap getBitmap() {
        // Called from the upload task's background thread.
        return bitmap;
    }

    /**
     * show my photos
     */
    private void showMyPhotos() {
        // The request sends only the default parameters added by the utility.
        final Map<String, String> map = new HashMap<>();
        final ShowMyPhotosAPI showMyPhotosAPI = new ShowMyPhotosAPI(
                this, ZalvaraUtils.addDefaultParameter(
                getApplicationContext(), map));
        showMyPhotosAPI.setDebug(true);
        // A new adapter replaces the field each time, so onDestroy cancels only the latest
        // request.
        asyncShowMyPhotoAdapter = new AsyncWebServiceAdapter<>();
        asyncShowMyPhotoAdapter
                .getResponseObject(showMyPhotosAPI,
                        new WebServiceCallCompleteListener() {

                            @Override
                            public void onError(final String errorCode) {
                                // On failure the top row gets a single Add Photo tile and both
                                // halves stay hidden, so the member can still add a photo.
                                rootlinear.addView(
                                        addPhotoLayout(R.id.ProfilelayoutNew),
                                        albumProfilepic2);
                                childLinear.setVisibility(View.GONE);
                                childRelative.setVisibility(View.GONE);
                                pbloadingPhotoData.setVisibility(View.GONE);
                                // Revealed on both failure and success, so the settings row never
                                // waits on a successful load.
                                changesettingLL.setVisibility(View.VISIBLE);
                                tvLimit.setVisibility(View.VISIBLE);

                            }

                            @Override
                            public void onCallComplete(final Object obj,
                                                       final int tag) {
                                if (obj != null) {
                                    // Stores the expdt value from every successful response in
                                    // preferences; the other requests do the same.
                                    PreferenceUtil.getInstance(MyPhotos.this).setPreference("expdt", ((ShowMyPhotosModel) obj).getExpdt());
                                    showMyPhotosModel = (ShowMyPhotosModel) obj;
                                    showMyphotos(showMyPhotosModel);
                                } else {
                                    // A null response is handled exactly like an error.
                                    onError(null);
                                }
                            }
                        }, 1);
        // The spinner shows after the request is issued. Both callbacks hide it.
        pbloadingPhotoData.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean flag = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Records the Animation preference as Left before finishing, as onBackPressed does
                // too.
                PreferenceUtil.getInstance(getApplicationContext()).setPreference("Animation", "Left");
                finish();
                flag = true;
                break;

            default:
                flag = super.onOptionsItemSelected(item);
                break;
        }
        return flag;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        PreferenceUtil.getInstance(getApplicationContext()).setPreference("Animation", "Left");
        finish();
    }

    private void showMyphotos(final ShowMyPhotosModel object) {

        // Any status other than success skips straight to the tail, which still reveals the
        // settings row and shows the count.
        if (object.getStatus().equals(AppConstants.SUCCESS_CODE)) {
            // A photo_status of none means no photos yet. The top row then holds only an Add Photo
            // tile, with id ProfilelayoutNew so addUploadedPhotos can remove it.
            if (object.getData().getPhoto_status()
                    .equalsIgnoreCase("none")) {

                rootlinear.addView(addPhotoLayout(R.id.ProfilelayoutNew),
                        albumProfilepic2);
                childLinear.setVisibility(View.GONE);
                childRelative.setVisibility(View.GONE);
            } else {
                getSupportActionBar().setTitle("My Photos");
                // Picasso loads the large profile image asynchronously into the left tile.
                Picasso
                        .with(this)
                        .load(object.getData().getProfile_Photo()
                                .getLarge_image()).into(
                        profilePic);

                childRelative.setVisibility(View.VISIBLE);
                childLinear.setVisibility(View.VISIBLE);
                profilePic.setOnClickListener(onProfilePhotoClick);
                // A screened flag of Y gets a green Profile Photo label; any other value gets a
                // red Awaiting Approval label.
                if (object
                        .getData()
                        .getProfile_Photo()
                        .getScreened()
                        .equalsIgnoreCase(
                                "Y")) {
                    statusProfilePic.setText("Profile Photo");
                    statusProfilePic.setSingleLine(true);
                    statusProfilePic.setTypeface(null, Typeface.BOLD);
                    statusProfilePic.setTextColor(Color.parseColor("#FFFFFF"));
                    statusProfilePic.setBackgroundResource(R.drawable.rectanhle_green);
                    statusProfilePic.setPadding(0, photoUp_statusTextpadding, 0, photoUp_statusTextpadding);
                } else {
                    statusProfilePic.setText("Awaiting Approval");
                    statusProfilePic.setSingleLine(true);
                    statusProfilePic.setTypeface(null, Typeface.BOLD);
                    statusProfilePic.setTextColor(Color.parseColor("#FFFFFF"));
                    statusProfilePic.setBackgroundResource(R.drawable.rectangle_red);
                    statusProfilePic.setPadding(0, photoUp_statusTextpadding, 0, photoUp_statusTextpadding);
                }

                // With a null album array, both URL lists stay empty. Only the profile tile shows,
                // and the subtitle reads (0/20 ).
                if (object.getData().getAlbum_photo() != null) {
                    album_size = object.getData().getAlbum_photo().size();
                    int i = 0;
                    for (i = 0; i < album_size; i++) {
                        // albumList holds album URLs only, so its indexes match the response's
                        // album array.
                        albumList
                                .add(object
                                        .getData()
                                        .getAlbum_photo()
                                        .get(i)
                                        .getLarge_image());
                    }
                    // The profile entry goes first. Every listener adds 1 to an album index to
                    // reach its viewer position.
                    if (object.getData().getProfile_Photo() != null) {
                        ViewPagerlist.add(object.getData()
                                .getProfile_Photo()
                                .getLarge_image());
                        ViewPagerStatusList.add(object
                                .getData()
                                .getProfile_Photo()
                                .getScreened());
                    }
                    // Status flags are appended in the same order as the URLs to keep both lists
                    // parallel.
                    for (i = 0; i < album_size; i++) {
                        ViewPagerlist.add(object.getData()
                                .getAlbum_photo()
                                .get(i)
                                .getLarge_image());
                        ViewPagerStatusList.add(object
                                .getData()
                                .getAlbum_photo()
                                .get(i)
                                .getScreened());
                    }

                    // Empty album: both album tiles are hidden and one Add Photo tile takes the
                    // column. Its id InnerLayoutCase0 lets addUploadedPhotos remove it after the
                    // first album upload.
                    if (album_size == 0) {

                        childRelative.setVisibility(View.VISIBLE);
                        childLinear.setVisibility(View.VISIBLE);
                        firstLayout.setVisibility(View.GONE);
                        SecondLayout.setVisibility(View.GONE);
                        childLinear.addView(
                                addPhotoLayout(R.id.InnerLayoutCase0),
                                albumProfilepic2);

                    } else if (album_size == 1) {

                        // One album photo: it fills the upper tile and the column's lower slot
                        // becomes an Add Photo tile.
                        childRelative.setVisibility(View.VISIBLE);
                        childLinear.setVisibility(View.VISIBLE);

                        // Only an unscreened photo (N) gets a label; any other value hides the
                        // label.
                        if (object
                                .getData()
                                .getAlbum_photo()
                                .get(0)
                                .getScreened()
                                .equalsIgnoreCase(
                                        "N")) {
                            rootAlbumStatus
                                    .setText("Awaiting Approval");
                            rootAlbumStatus.setSingleLine(true);
                            rootAlbumStatus.setTypeface(null,
                                    Typeface.BOLD);
                            rootAlbumStatus.setTextColor(Color
                                    .parseColor("#FFFFFF"));
                            rootAlbumStatus
                                    .setPadding(0, photoUp_statusTextpadding, 0, photoUp_statusTextpadding);

                        } else {
                            rootAlbumStatus
                                    .setVisibility(View.GONE);
                        }

                        // The upper album tile always shows album index 0.
                        Picasso.with(this).load(albumList.get(0))
                                .into(FirstImage);
                        FirstImage.setOnClickListener(onFirstPhotoClick);
                        SecondLayout.setVisibility(View.GONE);

                        // Id InnerLayoutCase1 lets addUploadedPhotos hide this tile once a second
                        // album photo arrives.
                        childLinear
                                .addView(addPhotoLayout(R.id.InnerLayoutCase1));

                    } else if (album_size == 2) {

                        // Two album photos fill the column, so the Add Photo tile moves to a new
                        // row below.
                        childRelative.setVisibility(View.VISIBLE);
                        childLinear.setVisibility(View.VISIBLE);

                        if (object
                                .getData()
                                .getAlbum_photo()
                                .get(0)
                                .getScreened()
                                .equalsIgnoreCase(
                                        "N")) {
                            rootAlbumStatus
                                    .setText("Awaiting Approval");
                            rootAlbumStatus.setSingleLine(true);
                            rootAlbumStatus.setTypeface(null,
                                    Typeface.BOLD);
                            rootAlbumStatus.setTextColor(Color
                                    .parseColor("#FFFFFF"));
                            rootAlbumStatus
                                    .setPadding(0, photoUp_statusTextpadding, 0, photoUp_statusTextpadding);

                        } else {
                            rootAlbumStatus
                                    .setVisibility(View.GONE);
                        }

                        // The lower tile gets its own label, with a red background when the photo
                        // is unscreened.
                        if (object
                                .getData()
                                .getAlbum_photo()
                                .get(1)
                                .getScreened()
                                .equalsIgnoreCase(
                                        "N")) {
                            childAlbumStatus.setText("Awaiting Approval");
                            childAlbumStatus.setSingleLine(true);
                            childAlbumStatus.setTypeface(null, Typeface.BOLD);
                            childAlbumStatus.setTextColor(Color
                                    .parseColor("#FFFFFF"));
                            childAlbumStatus.setBackgroundResource(R.drawable.rectangle_red);
                            childAlbumStatus
                                    .setPadding(0, photoUp_statusTextpadding, 0, photoUp_statusTextpadding);

                        } else {
                            childAlbumStatus.setVisibility(View.GONE);
                        }

                        Picasso.with(this).load(albumList.get(0))
                                .into(FirstImage);
                        FirstImage.setOnClickListener(onFirstPhotoClick);
                        Picasso.with(this).load(albumList.get(1))
                                .into(secondImage);

                        secondImage.setOnClickListener(onSecondPhotoClick);

                        // A call with 0 images and status true appends a row holding only the Add
                        // Photo tile, with id InnerLayout1, in a row with id 100.
                        addImage(0, true, 0, object);
                    } else {
                        if (album_size > 2 && album_size != 0) {
                            // Three or more album photos: the column shows indexes 0 and 1, and
                            // the rest go into rows of three below.
                            childRelative.setVisibility(View.VISIBLE);
                            childLinear.setVisibility(View.VISIBLE);
                            if (object
                                    .getData()
                                    .getAlbum_photo()
                                    .get(0)
                                    .getScreened()
                                    .equalsIgnoreCase(
                                            "N")) {
                                rootAlbumStatus
                                        .setText("Awaiting Approval");
                                rootAlbumStatus.setSingleLine(true);
                                rootAlbumStatus.setTypeface(
                                        null, Typeface.BOLD);
                                rootAlbumStatus.setTextColor(Color
                                        .parseColor("#FFFFFF"));
                                rootAlbumStatus
                                        .setBackgroundResource(R.drawable.rectangle_red);
                                rootAlbumStatus
                                        .setPadding(0, photoUp_statusTextpadding, 0, photoUp_statusTextpadding);

                            } else {
                                rootAlbumStatus
                                        .setVisibility(View.GONE);
                            }

                            if (object
                                    .getData()
                                    .getAlbum_photo()
                                    .get(1)
                                    .getScreened()
                                    .equalsIgnoreCase(
                                            "N")) {
                                childAlbumStatus
                                        .setText("Awaiting Approval");
                                childAlbumStatus.setSingleLine(true);
                                childAlbumStatus.setTypeface(
                                        null, Typeface.BOLD);
                                childAlbumStatus.setTextColor(Color
                                        .parseColor("#FFFFFF"));
                                childAlbumStatus
                                        .setBackgroundResource(R.drawable.rectangle_red);
                                childAlbumStatus
                                        .setPadding(0, photoUp_statusTextpadding, 0, photoUp_statusTextpadding);

                            } else {
                                childAlbumStatus
                                        .setVisibility(View.GONE);
                            }

                            Picasso
                                    .with(this)
                                    .load(albumList.get(0))
                                    .into(FirstImage);
                            FirstImage.setOnClickListener(onFirstPhotoClick);
                            Picasso
                                    .with(this)
                                    .load(albumList.get(1))
                                    .into(secondImage);
                            secondImage
                                    .setOnClickListener(onSecondPhotoClick);

                            // Album photos beyond the top two, capped at 17. Example: album_size 8
                            // gives 6; album_size 25 gives 17.
                            if (album_size > 20) {
                                secondarySize = 17;
                            } else {
                                secondarySize = album_size - 2;
                            }

                            // True only for secondarySize 17, since it must leave remainder 2 and
                            // quotient 5. That is five full rows plus a row of two whose third
                            // slot gets no Add Photo tile. Album 19 gives 17 (full); album 18
                            // gives 16 (not full).
                            if (secondarySize % 3 == 2) {
                                if (secondarySize / 3 == 5) {
                                    isAlbumFull = true;
                                } else {
                                    isAlbumFull = false;
                                }
                            } else {
                                isAlbumFull = false;
                            }

                            // Row count is secondarySize/3 rounded up: 6 gives 2, 7 gives 3, 17
                            // gives 6.
                            if (secondarySize % 3 == 0) {
                                no_of_layouts = secondarySize / 3;
                            } else {
                                no_of_layouts = (secondarySize / 3) + 1;
                            }
                            // Album index 2 is the first photo below the top row; each row
                            // advances it by 3.
                            int no_of_image = 2;
                            while (no_of_layouts > 0) {

                                // addView reads no_of_layouts to tell whether this is the last
                                // row, so the decrement must come after the call.
                                addView(no_of_image, object);
                                no_of_layouts--;
                                no_of_image = no_of_image + 3;
                            }
                        }
                    }
                }

            }

        }
        // Runs for every response, including non-success statuses, and ends the loading state.
        pbloadingPhotoData.setVisibility(View.GONE);
        changesettingLL.setVisibility(View.VISIBLE);
        tvLimit.setVisibility(View.VISIBLE);
        // Counts profile plus album entries. Example: a profile photo and 5 album photos give
        // (6/20 ).
        actionBar.setSubtitle("(" + ViewPagerlist.size() + "/20 )");
    }

    @Override
    public void onClick(View v) {
        // The panel row and its check box in each pair do the same thing, so a tap on either
        // works. Each branch sets all three boxes, so exactly one stays checked.
        switch (v.getId()) {
            case android.R.id.home:
                PreferenceUtil.getInstance(getApplicationContext()).setPreference("Animation", "Left");
                onBackPressed();
                break;
            // Both the settings row and the settings icon pass the same id; hideOthers toggles the
            // panel.
            case R.id.changesetting:
                hideOthers(R.id.changesetting);
                break;
            case R.id.photo_settings:
                hideOthers(R.id.changesetting);
                break;
            case R.id.allLL:
                displayOption = "Show All";
                visibletoall.setChecked(true);
                acceptedmember.setChecked(false);
                passwordprotected.setChecked(false);
                break;
            case R.id.visibletoall:
                displayOption = "Show All";
                visibletoall.setChecked(true);
                acceptedmember.setChecked(false);
                passwordprotected.setChecked(false);
                break;
            case R.id.acceptedLL:
                displayOption = "When I Contact";
                acceptedmember.setChecked(true);
                visibletoall.setChecked(false);
                passwordprotected.setChecked(false);
                break;
            case R.id.acceptedmember:
                displayOption = "When I Contact";
                acceptedmember.setChecked(true);
                visibletoall.setChecked(false);
                passwordprotected.setChecked(false);
                break;
            case R.id.protectedLL:
                displayOption = "Password";
                passwordprotected.setChecked(true);
                acceptedmember.setChecked(false);
                visibletoall.setChecked(false);
                break;
            case R.id.passwordprotected:
                displayOption = "Password";
                passwordprotected.setChecked(true);
                acceptedmember.setChecked(false);
                visibletoall.setChecked(false);
                break;
            // Sends the chosen displayOption. The inline spinner shows until the save callback
            // hides it.
            case R.id.saveSettings:
                updatePhotoDisplayOption();
                findViewById(R.id.action_progressPhotoSettings).setVisibility(View.VISIBLE);
                break;
            // With the panel open, hideOthers only runs hideThemAll, so cancel closes it without
            // sending anything.
            case R.id.cancelsetting:
                hideOthers(R.id.changesetting);
                break;
        }
    }

    private void showOptionDialog() {

        // The click handler matches these labels by text, so changing any label here must be
        // mirrored there.
        final CharSequence[] items = {"Take Photo", "Choose Existing",
                "Cancel"};

        AlertDialog.Builder builder = null;
        // Above Honeycomb, the dialog gets the Holo light minimum-width theme through a wrapped
        // context.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            builder = new AlertDialog.Builder(
                    new ContextThemeWrapper(MyPhotos.this,
                            android.R.style.Theme_Holo_Light_Dialog_MinWidth));
        } else {
            builder = new AlertDialog.Builder(this);
        }
        builder.setTitle("Upload Photo");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int item) {
                if (items[item].equals("Take Photo")) {
                    takePicture();
                } else if (items[item].equals("Choose Existing")) {
                    // The gallery result comes back to onActivityResult under
                    // REQUEST_CODE_GALLERY.
                    final Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
                    photoPickerIntent.setType("image/*");
                    startActivityForResult(photoPickerIntent, REQUEST_CODE_GALLERY);
                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    private void takePicture() {
        // Every capture uses the same fixed title and description in the MediaStore row.
        final String fileName = "new-photo-name.jpg";
        final ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, fileName);
        values.put(MediaStore.Images.Media.DESCRIPTION,
                "Image captured by camera");
        // Inserts an empty MediaStore row first to obtain a content URI for the camera to write
        // into. The URI is kept in imageUri, which onSaveInstanceState preserves.
        imageUri = getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        final Intent intent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT set, the camera writes the full image to imageUri, and
        // onActivityResult reads it from there.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        startActivityForResult(intent, PICK_Camera_IMAGE);
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {

        try {
            super.onSaveInstanceState(outState);
            // Only the URI string is saved; onCreate parses it back.
            if (outState != null && imageUri != null) {
                outState.putSerializable("IMAGE_URL", imageUri.toString());
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resolves a MediaStore content URI to a file path through the DATA column. It returns null
     * when the query yields no cursor.
     */
    private String getPath(final Uri uri) {
        String s = null;
        final String[] projection = {MediaStore.Images.Media.DATA};
        // managedQuery ties the cursor's lifecycle to this activity, so it is not closed here.
        final Cursor cursor = managedQuery(uri, projection, null, null, null);
        if (cursor != null) {
            final int column_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            s = cursor.getString(column_index);
        }
        return s;
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode,
                                    final Intent data) {
        String filePath = null;
        switch (requestCode) {
            case REQUEST_CODE_GALLERY:
                if (resultCode == RESULT_OK) {
                    // The gallery picker returns the chosen image's URI in the result intent.
                    final Uri selectedImage = data.getData();
                    // DATA gives a file path for decodeFile. DISPLAY_NAME gives the name shown in
                    // the upload overlay.
                    final String[] filePathColumn = {MediaStore.Images.Media.DATA, OpenableColumns.DISPLAY_NAME, MediaStore.Images.Media.TITLE};
                    final Cursor cursor = getContentResolver().query(
                            selectedImage, filePathColumn, null, null, null);
                    cursor.moveToFirst();
                    final int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    String picturePath = "";
                    // For URIs under the one provider prefix tested here, the DATA column is not
                    // read, so the path passed on stays empty.
                    if (!data.getData().toString().startsWith("content://com.google.android.apps.photos.content")) {
                        picturePath = cursor.getString(columnIndex);
                    }
                    // imageName is set only here, so a camera upload shows whatever name an
                    // earlier gallery pick left behind.
                    imageName = cursor.getString(cursor.getColumnIndex(filePathColumn[1]));
                    cursor.close();
                    // decodeFile decodes and starts the upload in one step.
                    decodeFile(picturePath);
                }
                break;
            case PICK_Camera_IMAGE:
                if (resultCode == RESULT_OK) {
                    if (imageUri != null) {
                        try {
                            // Prefers the MediaStore file path and falls back to the URI's own
                            // path component. getPath runs the query twice.
                            if (getPath(imageUri) != null) {

                                filePath = getPath(imageUri);
                            } else if (imageUri.getPath() != null) {
                                filePath = imageUri.getPath();

                            } else {
                                Log.e("Bitmap", "Unknown path");
                            }
                            // Without a path, bitmap is cleared and no upload starts.
                            if (filePath != null) {
                                decodeFile(filePath);
                            } else {

                                bitmap = null;
                            }
                        } catch (final Exception e) {
                            Log.e(e.getClass().getName(), e.getMessage(), e);
                        }
                    }
                } else if (resultCode == RESULT_CANCELED) {
                    // A cancelled capture and any other non-OK result show the same message.
                    Toast.makeText(this, "Picture was not taken",
                            Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "Picture was not taken",
                            Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private void updatePhotoDisplayOption() {
        // The callbacks dismiss this dialog. onDestroy dismisses it if it is still showing.
        progressDialog = new CustomProgressDialog(getApplicationContext(),
                R.drawable.bg_progress);
        // Built from displayOption as it stands when save is pressed.
        final UpdatePhotoSettingOptionAPI updatesettingApi = new UpdatePhotoSettingOptionAPI(this, updateSettingsParam());
        updatesettingApi.setDebug(true);
        asyncUpdateDisplayPhotoAdapter = new AsyncWebServiceAdapter<>();
        asyncUpdateDisplayPhotoAdapter.getResponseObject(updatesettingApi,
                new WebServiceCallCompleteListener() {

                    @Override
                    public void onError(final String errorCode) {
                        progressDialog.dismiss();
                        findViewById(R.id.action_progressPhotoSettings).setVisibility(View.GONE);
                    }

                    @Override
                    public void onCallComplete(final Object obj, final int tag) {
                        progressDialog.dismiss();
                        findViewById(R.id.action_progressPhotoSettings).setVisibility(View.GONE);
                        if (obj != null) {
                            PreferenceUtil.getInstance(MyPhotos.this).setPreference("expdt", ((UpdateSettingModel) obj).getExpdt());
                            // Arms the single settings reload that showupdatedSetting performs on
                            // success.
                            isFirstTimeSettingsCalled = true;
                            showupdatedSetting((UpdateSettingModel) obj);
                        } else {
                            Toast.makeText(getApplicationContext(), "Error. Please try again.", Toast.LENGTH_LONG).show();
                        }
                    }
                }, 1);
    }

    /**
     * @param obj show your update settings and refresh your latest settings
     */
    private void showupdatedSetting(final UpdateSettingModel obj) {

        // On success, the server's message is shown, the panel is hidden without animation, and
        // the settings are reloaded once to refresh the label.
        if (obj.getStatus().equals(AppConstants.SUCCESS_CODE)) {
            showMessageDialog("Settings", obj.getData().getStatus_val());
            settingoptionlayout.setVisibility(View.GONE);
            rootlinear.setVisibility(View.VISIBLE);
            // The flag is cleared after one reload, so a later success does not reload again until
            // the next save sets it.
            if (isFirstTimeSettingsCalled) {
                displaySettingApi();
                isFirstTimeSettingsCalled = false;
            }
        } else if (obj.getStatus().equals("101")) {
            if (obj
                    .getData()
                    .getError()
                    .getStatus_val()
                    .equalsIgnoreCase(
                            "you do not have any Photos, please add photos to proceed")) {
                showMessageDialog("Settings", obj.getData().getError()
                        .getStatus_val());
            } else {
                showMessageDialog("Settings", obj.getData().getError()
                        .getStatus_val());
            }
            // On status 101 or any other failure, the panel closes and all three boxes are
            // cleared. The next hideOthers presets them again from the label.
            settingoptionlayout.setVisibility(View.GONE);
            visibletoall.setChecked(false);
            acceptedmember.setChecked(false);
            passwordprotected.setChecked(false);
        } else {

            showMessageDialog("Settings", obj.getData().getError()
                    .getStatus_val());
            settingoptionlayout.setVisibility(View.GONE);
            visibletoall.setChecked(false);
            acceptedmember.setChecked(false);
            passwordprotected.setChecked(false);
        }

    }

    /**
     * fetch data on call of server and get your photo settings
     */
    private void displaySettingApi() {
        // Loads the current visibility setting; called from onCreate and after each successful
        // save.
        final DisplayPhotoSettingAPI displayPhotoSettingAPI = new DisplayPhotoSettingAPI(
                this, getdisplaySettingsParam());
        displayPhotoSettingAPI.setDebug(true);
        asyncPhotoSettingListAdapter = new AsyncWebServiceAdapter<>();
        asyncPhotoSettingListAdapter.getResponseObject(
                displayPhotoSettingAPI, new WebServiceCallCompleteListener() {

                    // A failed settings load is silent and leaves the label as it was.
                    @Override
                    public void onError(final String errorCode) {
                    }

                    @Override
                    public void onCallComplete(final Object obj, final int tag) {

                        // Only a non-null response reaches showSettings; null shows a retry toast.
                        if (obj != null) {
                            final PhotoSettingModel photoSettingModel = ((PhotoSettingModel) obj);
                            PreferenceUtil.getInstance(MyPhotos.this).setPreference("expdt", ((PhotoSettingModel) obj).getExpdt());
                            showSettings(photoSettingModel);
                        } else {
                            Toast.makeText(getApplicationContext(), "Error. Please try again.", Toast.LENGTH_LONG).show();
                        }
                    }
                }, 1);
    }

    /**
     * @param photoSettingModel display your settings
     */
    private void showSettings(final PhotoSettingModel photoSettingModel) {
        // Nothing changes unless the status is success and current_photo_status is present.
        if (photoSettingModel.getStatus().equals(AppConstants.SUCCESS_CODE)) {
            if (photoSettingModel.getData().getCurrent_photo_status() != null) {
                // Checks the three options in a fixed order, and the first whose selected value is
                // the string true wins. The label comes from the server for the first two options.
                // hideOthers later matches setting_msg against fixed strings, so a label that
                // matches none leaves the boxes untouched.
                if (photoSettingModel
                        .getData()
                        .getDisplay_option()
                        .getVisible_to_all()
                        .getSelected()
                        .equals("true")) {
                    setting_msg
                            .setText(photoSettingModel.getData()
                                    .getDisplay_option().getVisible_to_all()
                                    .getLabel());
                    passwordtxt.setText("Password Protected");
                    visibletoall.setChecked(true);
                    acceptedmember.setChecked(false);
                    passwordprotected.setChecked(false);

                } else if (photoSettingModel
                        .getData()
                        .getDisplay_option()
                        .getWhen_i_contact()
                        .getSelected()
                        .equals("true")) {
                    setting_msg
                            .setText(photoSettingModel.getData()
                                    .getDisplay_option().getWhen_i_contact()
                                    .getLabel());
                    passwordtxt.setText("Password Protected");
                    acceptedmember.setChecked(true);
                    visibletoall.setChecked(false);
                    passwordprotected.setChecked(false);
                } else if (photoSettingModel
                        .getData()
                        .getDisplay_option()
                        .getPassword_protected()
                        .getSelected()
                        .equals("true")) {
                    // The password option uses a fixed label, which is the string hideOthers
                    // compares against.
                    setting_msg.setText("Password Protected");
                    String currentPassword = photoSettingModel.getData().getDisplay_option().getPassword_protected().getCurrent_password();
                    byte[] bytes;
                    try {
                        // The server sends the current password Base64 encoded; it is decoded as
                        // UTF-8 for display.
                        bytes = android.util.Base64.decode(currentPassword, Base64.DEFAULT);
                        currentPassword = new String(bytes, "UTF-8");
                    } catch (final UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // The contains check appends the password only once, so repeated reloads do
                    // not stack the text.
                    if (!passwordtxt.getText().toString().contains("Current Password:"))
                        passwordtxt.setText("Password Protected \n(Current Password: " + currentPassword + ")");
                    passwordprotected.setChecked(true);
                    acceptedmember.setChecked(false);
                    visibletoall.setChecked(false);
                }

            }
        }
    }

    /**
     * @return params to fetch data from server
     */
    private Map<String, String> getdisplaySettingsParam() {
        final Map<String, String> map = new HashMap<>();

        // The settings are looked up by the logged-in member's id.
        map.put("profileid", logger_memberlogin);
        return ZalvaraUtils.addDefaultParameter(getApplicationContext(), map);
    }

    /**
     * @return params to update settings
     */
    private Map<String, String> updateSettingsParam() {
        final Map<String, String> map = new HashMap<>();
        // display_option carries one of the three strings set in onClick or hideOthers.
        map.put("display_option", displayOption);
        map.put("mode", "update_display_option");
        map.put("client_mode", "app");
        map.put("memberlogin", logger_memberlogin);
        return ZalvaraUtils.addDefaultParameter(getApplicationContext(), map);
    }

    /**
     * show message dialog
     *
     * @param title
     * @param msg
     */
    private void showMessageDialog(final String title, final String msg) {
        // Above Honeycomb, the builder is themed the same way as in showOptionDialog.
        AlertDialog.Builder alertDialogBuilder = null;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            alertDialogBuilder = new AlertDialog.Builder(
                    new ContextThemeWrapper(MyPhotos.this,
                            android.R.style.Theme_Holo_Light_Dialog_MinWidth));
        } else {
            alertDialogBuilder = new AlertDialog.Builder(MyPhotos.this);
        }
        alertDialogBuilder.setTitle(title);

        // set dialog message
        alertDialogBuilder.setMessage(msg).setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    // The dialog cannot be cancelled, so OK is the only way to close it; the
                    // button's default handling dismisses it.
                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {
                    }
                });

        // create alert dialog
        final AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();
    }

    /**
     * Adds a row of album images to the photo grid.
     *
     * @param size     number of album images in the row
     * @param status   whether the row also gets the Add Photo tile
     * @param image_no index of the first album image of the row
     * @param photosModel the photos model
     */
    private void addImage(final int size, final boolean status, int image_no, final ShowMyPhotosModel photosModel) {

        // Each call creates one horizontal row and appends it to the bottom of the grid container.
        final LinearLayout newlayout = new LinearLayout(getApplicationContext());
        // Only rows that may carry the Add Photo tile get id 100.
        if (status)
            newlayout.setId(100);
        newlayout.setOrientation(LinearLayout.HORIZONTAL);

        // Builds size tiles for album indexes image_no through image_no + size - 1. With size 0,
        // the loop body never runs.
        for (int i = size; i > 0; i--) {
            position = image_no;
            final ImageView iv = new ImageView(getApplicationContext());
            final RelativeLayout temp = new RelativeLayout(getApplicationContext());
            temp.setLayoutParams(albumProfilepic);
            iv.setScaleType(ScaleType.CENTER_CROP);
            paramsFortextStatus.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            final TextView statusalbumPic = new TextView(getApplicationContext());
            statusalbumPic.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            final RelativeLayout.LayoutParams statusLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            statusLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            statusalbumPic.setGravity(Gravity.CENTER);

            // The label is set only for unscreened photos; otherwise it stays empty and
            // transparent.
            if (photosModel.getData().getAlbum_photo().get(image_no).getScreened().equalsIgnoreCase("N")) {
                statusalbumPic.setText("Awaiting Approval");
                statusalbumPic.setSingleLine(true);
                statusalbumPic.setTypeface(null, Typeface.BOLD);
                statusalbumPic.setTextColor(Color.parseColor("#FFFFFF"));
                statusalbumPic.setBackgroundResource(R.drawable.rectangle_red);
            }
            // The image comes from albumList and the status from the model, both read at the same
            // index.
            Picasso.with(this).load(albumList.get(position)).into(iv);
            iv.setLayoutParams(albumProfilepic);
            temp.addView(iv);
            statusalbumPic.setPadding(0, photoUp_statusTextpadding, 0, photoUp_statusTextpadding);
            temp.addView(statusalbumPic, statusLayout);
            temp.setBackgroundResource(R.drawable.upload_border);
            newlayout.addView(temp, albumProfilepic2);
            // Copied into a final local because image_no keeps changing after the listener is
            // created.
            final int current = image_no;

            iv.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(final View v) {
                    final Intent imageIntent = new Intent(getApplicationContext(), UploadPhotoAlbumActivity.class);
                    imageIntent.putExtra("images", ViewPagerlist.toArray(new String[0]));
                    imageIntent.putExtra("status", ViewPagerStatusList.toArray(new String[0]));
                    // Adding 1 skips the profile entry at viewer index 0. Album index 5 opens
                    // viewer position 6.
                    imageIntent.putExtra("position", current + 1);
                    imageIntent.putExtra("ShowMyPhotosModel", showMyPhotosModel);

                    // This tile's listener also finishes the activity after launching the viewer.
                    startActivityForResult(imageIntent, REQUEST_CODE_GALLERY);
                    finish();
                }
            });
            image_no++;
        }

        /**
         * add the Add Photo tile again
         */

        if (status && !isAlbumFull) {
            // The Add Photo tile goes last in the row. addUploadedPhotos relies on that when it
            // removes the row's last child.
            newlayout.addView(addPhotoLayout(R.id.InnerLayout1), albumProfilepic2);
        }
        // Rows are always appended, so call order sets their order on screen.
        scrollView.addView(newlayout, paramRootLayout);
    }

    private void addView(final int image_no, final ShowMyPhotosModel photosModel) {
        // Called once per row from showMyphotos, with no_of_layouts still counting the current
        // row. A last row of exactly three tiles gets a separate row holding only Add Photo.
        // Example: secondarySize 6 gives one row of three from index 2, then three from index 5,
        // then an Add Photo row.
        if (no_of_layouts == 1 && (secondarySize % 3 == 0)) {
            addImage(3, false, image_no, photosModel);
            addImage(0, true, 0, photosModel);
        } else if (isAlbumFull && no_of_layouts == 1) {
            // For the full album (secondarySize 17), the last row holds 2 tiles. isAlbumFull then
            // keeps addImage from adding the Add Photo tile.
            final int no_of_images = secondarySize % 3;
            addImage(no_of_images, true, image_no, photosModel);
        } else if (no_of_layouts == 1) {
            // A partial last row holds the remainder. Example: secondarySize 7 gives a last row of
            // 1 tile followed by the Add Photo tile.
            final int no_of_images = secondarySize % 3;
            addImage(no_of_images, true, image_no, photosModel);
        } else {
            // Rows before the last always hold three album tiles and no Add Photo tile.
            addImage(3, false, image_no, photosModel);
        }
    }

    private LinearLayout addPhotoLayout(final int x) {
        // Builds an Add Photo tile whose id is x, so callers can find, hide or remove that tile
        // later by id.
        final LinearLayout innerLinearLayout = new LinearLayout(getApplicationContext());
        // Several ids are used for this tile: ProfilelayoutNew, InnerLayoutCase0, InnerLayoutCase1
        // and InnerLayout1, each tied to one grid state.
        innerLinearLayout.setId(x);
        innerLinearLayout.setOrientation(LinearLayout.VERTICAL);
        final ImageView epilogue = new ImageView(getApplicationContext());
        epilogue.setId(R.id.InnerLayoutImageView);
        // The image, the label and the container each get the shared listener, so any part of the
        // tile opens the dialog.
        epilogue.setOnClickListener(onClickListener);
        epilogue.setImageResource(R.drawable.add_photo_big);
        final TextView text = new TextView(getApplicationContext());
        text.setId(R.id.InnerLayoutTextView);
        text.setText("Add Photo");
        text.setTextColor(getResources().getColor(R.color.subtext_color));
        // The 10 is in raw pixels, not dp.
        text.setPadding(0, 10, 0, 0);
        text.setOnClickListener(onClickListener);
        text.setGravity(Gravity.CENTER);
        innerLinearLayout.setOnClickListener(onClickListener);
        innerLinearLayout.setLayoutParams(albumProfilepic);
        innerLinearLayout.addView(epilogue);
        innerLinearLayout.addView(text);
        innerLinearLayout.setGravity(Gravity.CENTER);
        innerLinearLayout.setBackgroundResource(R.drawable.upload_border);


        // scroll to the bottom once after a photo was added
        limitScrollView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself on the first layout pass after it is added,
                        // so each tile scrolls at most once.
                        limitScrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        limitScrollView.post(new Runnable() {

                            @Override
                            public void run() {

                                // Scrolls only when addUploadedPhotos has set the flag, and clears
                                // it so later layouts do not scroll again.
                                if (isAddPhotoClicked) {
                                    limitScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                    isAddPhotoClicked = false;
                                }
                            }
                        });
                    }
                });

        return innerLinearLayout;
    }

    private void showProgressbar() {
        ((RelativeLayout) findViewById(R.id.MakeitBlack))
                .setBackgroundColor(getResources().getColor(R.color.bg_color_photo_upload));
        // The overlay covers the screen, and its empty click listener below takes taps so the grid
        // cannot be touched during the upload.
        initialRelativelayout = (RelativeLayout) findViewById(R.id.initialProgressLayout);
        initialRelativelayout.setVisibility(View.VISIBLE);
        final TextView fileName = (TextView) findViewById(R.id.textView3Uploading);
        String.format(Locale.getDefault(), "File_%d.png", new Date().getTime());
        // Shows the name from the last gallery pick; TextView shows an empty string for null.
        fileName.setText(imageName);
        // An empty listener still makes the overlay consume the click.
        initialRelativelayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View v) {

            }
        });
        // ImageUploadTask updates these views in onProgressUpdate.
        progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        progressupdate = (TextView) findViewById(R.id.progressViewprogressBar);
    }

    /**
     * show alert
     */
    private void alert() {
        // Shows the success banner and hides it again after 2500 ms.
        final RelativeLayout showsuccessdialog = (RelativeLayout) findViewById(R.id.showsuccessdialog);
        showsuccessdialog.setVisibility(View.VISIBLE);
        showsuccessdialog.setClickable(false);

        // The Handler is created on the UI thread, so the hide runs there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showsuccessdialog.setVisibility(View.GONE);
            }
        }, 2500);

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (pd != null) {
            pd.dismiss();
            pd = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (pd != null) {
            pd.dismiss();
            pd = null;
        }
        if (succDialog != null) {
            succDialog.dismiss();
            succDialog = null;
        }
    }

    /**
     * custom multipart entity for getting length of request in progress
     */
    public static class CustomMultiPartEntity extends MultipartEntity {

        /**
         * Receives the running byte total after each write, not the size of that write.
         */
        public interface ProgressListener {
            void transferred(long num);
        }

        /**
         * May be null: the constructor without a listener, and setProgressListener(null), both
         * leave writes uncounted for callbacks.
         */
        private ProgressListener listener;

        public CustomMultiPartEntity(final ProgressListener listener) {
            super();
            this.listener = listener;
        }

        public CustomMultiPartEntity(final HttpMultipartMode mode,
                                     final ProgressListener listener) {
            super(mode);
            this.listener = listener;
        }

        public CustomMultiPartEntity(final HttpMultipartMode mode) {
            super(mode);
            listener = null;
        }

        public void setProgressListener(final ProgressListener progressListener) {
            this.listener = progressListener;
        }

        @Override
        public void writeTo(final OutputStream outstream) throws IOException {
            // Wraps the output stream so every byte the multipart body writes is counted as it
            // goes out.
            super.writeTo(new CountingOutputStream(outstream, this.listener));
        }

        /**
         * Both write forms are overridden. The inherited array write of FilterOutputStream would
         * otherwise send one byte at a time, whereas here a whole chunk is forwarded and counted
         * in one call.
         */
        public static class CountingOutputStream extends FilterOutputStream {

            private final ProgressListener listener;
            private long transferred;

            public CountingOutputStream(final OutputStream out,
                                        final ProgressListener listener) {
                super(out);
                this.listener = listener;
                this.transferred = 0;
            }


            /**
             * Forwards the chunk unchanged, then adds len to the total.
             */
            @Override
            public void write(final byte[] b, final int off, final int len)
                    throws IOException {
                out.write(b, off, len);
                // The total only grows and spans all parts of the body, so dividing it by the
                // content length gives overall progress.
                transferred += len;
                if (this.listener != null) {
                    this.listener.transferred(this.transferred);
                }
            }

            /**
             * Single-byte writes add one to the same total.
             */
            @Override
            public void write(final int b) throws IOException {
                out.write(b);
                this.transferred++;
                if (this.listener != null) {
                    this.listener.transferred(this.transferred);
                }
            }
        }
    }

    /**
     * async task to upload images
     */

    private class ImageUploadTask extends AsyncTask<Void, Integer, String> {

        private int fileSize = 0;
        /**
         * Volatile because it is written on the background thread (the catch) or in the UI
         * runnable, and read in onPostExecute on the UI thread.
         */
        private volatile String uploadError;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground, so the overlay is up before any bytes
            // are sent.
            showProgressbar();

        }

        @Override
        protected String doInBackground(final Void... params) {
            // All outcomes are reported through uploadError and the UI-thread runnable, so the
            // returned result is always null.
            uploadImageCall(this);
            return null;
        }

        /**
         * Makes the protected publishProgress reachable from the progress listener in
         * uploadImageCall, which runs on the background thread.
         */
        public void publishProgressValuse(final int percentage) {
            publishProgress(percentage);
        }

        @Override
        protected void onProgressUpdate(final Integer... values) {
            super.onProgressUpdate(values);
            // The percentage is shown as text next to the bar.
            progressBar.setProgress(values[0]);
            progressupdate
                    .setText("" + String.valueOf(progressBar.getProgress()) + "%");

        }

        /**
         * doInBackground always returns null, so result carries nothing here. This resets the bar,
         * removes the progress layer and shows the banner from alert, or the error message when
         * the upload reported one.
         */
        @Override
        protected void onPostExecute(final String result) {
            super.onPostExecute(result);
            progressBar.setProgress(0);

            initialRelativelayout.setVisibility(View.GONE);

            if (uploadError == null) {
                alert();
            } else {
                Toast.makeText(getApplicationContext(), uploadError, Toast.LENGTH_SHORT).show();
            }

        }

        @SuppressWarnings("unused")
        private int downloadFile() {
            int i;
            for (i = 0; fileSize <= 100; i++) {
                fileSize++;

                if (fileSize == 10) {
                    i = 10;
                    return i;
                } else if (fileSize == 20) {
                    i = 20;
                    return i;
                } else if (fileSize == 30) {
                    i = 30;
                    return i;
                } else if (fileSize == 40) {
                    i = 40;
                    return i;
                } else if (fileSize == 50) {
                    i = 50;
                    return i;
                } else if (fileSize == 70) {
                    i = 70;
                    return i;
                } else if (fileSize == 80) {
                    i = 80;
                    return i;
                }
            }
            i = 100;
            return i;
        }
    }

    /**
     * upload image call to server on the background thread
     */
    private void uploadImageCall(final ImageUploadTask imageUploadTask) {
        // Runs on the AsyncTask's background thread. Any exception, including a null bitmap or a
        // network failure, ends in the catch at the bottom.
        try {
            final ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // Compresses at JPEG quality 100 into memory. The whole encoded image is held as one
            // byte array.
            getBitmap().compress(Bitmap.CompressFormat.JPEG, 100, bos);
            final byte[] data = bos.toByteArray();
            final HttpClient httpClient = new DefaultHttpClient();
            final HttpPost postRequest = new HttpPost(IMAGE_UPLOAD_URL);
            // The part's file name comes from the current time in milliseconds.
            final String fileName = String.format(Locale.getDefault(),
                    "File_%d.png", new Date().getTime());
            final ByteArrayBody bab = new ByteArrayBody(data, fileName);
            final CustomMultiPartEntity reqEntity = new CustomMultiPartEntity(
                    HttpMultipartMode.BROWSER_COMPATIBLE);

            // Build the multipart request.
            reqEntity.addPart("album_image", bab);
            // Each StringBody is a plain form field sent alongside the image part.
            reqEntity.addPart(
                    "client_mode", new StringBody(
                            "app"));
            reqEntity.addPart(
                    "mode", new StringBody(
                            "manage"));
            reqEntity.addPart(
                    "memberlogin", new StringBody(
                            logger_memberlogin));
            reqEntity.addPart(
                    "callback", new StringBody(
                            "acaca"));
            reqEntity.addPart("appver", new StringBody(AppConstants.APP_VERSION));
            reqEntity.addPart("os", new StringBody(AppConstants.OS));
            reqEntity.addPart("deviceid", new StringBody(
                    AppConstants.DEVICE_ID));
            reqEntity.addPart("abc", new StringBody(PreferenceUtil
                    .getInstance(getApplicationContext()).getPreference(
                            "abc")));

            // Read after every part is added and before the listener is set, so it is the size of
            // the final body. All parts here have a known length.
            final long totalSize = reqEntity.getContentLength();
            reqEntity.setProgressListener(new CustomMultiPartEntity.ProgressListener() {
                @Override
                public void transferred(final long num) {
                    // Float division, then truncation. Example: 50,000 of 200,000 bytes gives 25.
                    final int percentage = (int) (((float) num / (float) totalSize) * 100);
                    imageUploadTask.publishProgressValuse(percentage);

                }
            });

            postRequest.setEntity(reqEntity);
            // Both the connect timeout and the socket read timeout are 60000 ms.
            final int timeoutConnection = 60000;
            final HttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters,
                    timeoutConnection);
            final int timeoutSocket = 60000;
            HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
            // Disables Nagle batching so small writes go out without delay.
            HttpConnectionParams.setTcpNoDelay(httpParameters, true);
            postRequest.setParams(httpParameters);
            // Blocks until the response headers arrive. The progress callbacks fire from inside
            // this call while the entity is written.
            final HttpResponse response = httpClient.execute(postRequest);
            final BufferedReader reader = new BufferedReader(
                    new InputStreamReader(response.getEntity().getContent(),
                            "UTF-8"));
            // The whole body is read on this thread, before the UI-thread work that parses it.
            responseText = new StringBuilder();
            try {
                for (String sResponse; (sResponse = reader.readLine()) != null; ) {
                    responseText.append(sResponse);
                }
            } finally {
                // The finally block closes the reader and shuts the connection manager down even
                // if reading fails.
                reader.close();
                httpClient.getConnectionManager().shutdown();
            }
            // This is posted before doInBackground returns, so on the main looper it runs ahead of
            // onPostExecute. That ordering is why an error stored here is already visible there.
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // Only an HTTP 200 response is parsed.
                    if (response.getStatusLine().getStatusCode() == HttpURLConnection.HTTP_OK) {
                        try {
                            result = responseText.toString();
                            final JSONObject jArray = new JSONObject(result);
                            // Strips ( ) and ; from the status, so a value such as (200); compares
                            // equal to 200.
                            final String status = jArray.getString("status").replace("(", "").replace(")", "").replace(";", "");
                            if (status.equalsIgnoreCase("200")) {
                                final String message = jArray.getJSONObject("data")
                                        .getString("status_val");
                                // A success triggers a fresh photo-list request whose callback
                                // patches the grid.
                                addUploadedPhotos();

                            } else if (status.equalsIgnoreCase("101")) {
                                // Status 101 carries the server's message; onPostExecute shows it
                                // as a toast.
                                imageUploadTask.uploadError = jArray.getJSONObject("data")
                                        .getJSONObject("error")
                                        .getString("status_val");
                            } else {
                                // Any other status shows a generic toast here.
                                Toast.makeText(
                                        getApplicationContext(),
                                        "Unable to process your request. Please try again later.",
                                        Toast.LENGTH_SHORT).show();
                            }
                        } catch (final JSONException e) {
                            Toast.makeText(getApplicationContext(), "Unable to process your request. Please try again later.", Toast.LENGTH_SHORT).show();

                        }
                    }
                }
            });

        } catch (final Exception e) {
            // reported to the user in onPostExecute
            imageUploadTask.uploadError = "Unable to process your request. Please try again later.";
        }
    }

    private void hideThemAll() {
        // Animates only while the settings panel is the open one; the hide animation sets it to
        // GONE when it ends.
        if (openLayout != null && openLayout == settingoptionlayout)
            settingoptionlayout.startAnimation(new ScaleAnimToHide(1, 1, 1, 0, 500, settingoptionlayout, true));
    }

    /**
     * Toggles the settings panel. When the panel is hidden or gone, it is made visible,
     * the check boxes are preset from the label in setting_msg,
     * and the show animation starts. When the panel is already open, only hideThemAll acts, and it
     * hides the panel because openLayout still points at it.
     */
    private void hideOthers(final int Id) {
        if (Id == R.id.changesetting || Id == R.id.photo_settings) {
            final int v = settingoptionlayout.getVisibility();
            if (v != View.VISIBLE) {
                settingoptionlayout.setVisibility(View.VISIBLE);

                // The boxes and displayOption are preset from the label's text, compared against
                // these fixed strings while ignoring case. A label that matches none leaves both
                // as they were.
                if (setting_msg.getText().toString().equalsIgnoreCase("Visible to all")) {
                    visibletoall.setChecked(true);
                    acceptedmember.setChecked(false);
                    passwordprotected.setChecked(false);
                    displayOption = "Show All";
                } else if (setting_msg.getText().toString()
                        .equalsIgnoreCase("Visible only on Interest Expressed/Accepted")) {
                    visibletoall.setChecked(false);
                    acceptedmember.setChecked(true);
                    passwordprotected.setChecked(false);
                    displayOption = "When I Contact";
                } else if (setting_msg.getText().toString()
                        .equalsIgnoreCase("Password Protected")) {
                    visibletoall.setChecked(false);
                    acceptedmember.setChecked(false);
                    passwordprotected.setChecked(true);
                    displayOption = "Password";
                }
                // The panel takes its own clicks so taps inside it do not fall through to the
                // views beneath.
                settingoptionlayout.setOnClickListener(this);
                Log.v("CZ", "height..." + settingoptionlayout.getHeight());
            }
            // With the panel closed, openLayout is normally null here and nothing hides. With it
            // open, this is the only action taken.
            hideThemAll();
            // v was read before the panel was made visible, so the show animation starts only when
            // the panel was closed.
            if (v != View.VISIBLE)
                settingoptionlayout
                        .startAnimation(new ScaleAnimToShow(1, 1, 1, 0, 500, settingoptionlayout, true));
        }
    }

    /**
     * Requests the photo list again and patches the grid for the photo just uploaded, instead of
     * rebuilding the grid.
     */
    private void addUploadedPhotos() {
        final Map<String, String> map = new HashMap<>();
        final ShowMyPhotosAPI showMyPhotosAPI = new ShowMyPhotosAPI(
                this, ZalvaraUtils.addDefaultParameter(
                getApplicationContext(), map));
        showMyPhotosAPI.setDebug(true);
        asyncShowMyPhotoAdapter = new AsyncWebServiceAdapter<>();
        asyncShowMyPhotoAdapter
                .getResponseObject(showMyPhotosAPI,
                        new WebServiceCallCompleteListener() {

                            @Override
                            public void onError(final String errorCode) {

                            }

                            @Override
                            public void onCallComplete(final Object obj,
                                                       final int tag) {
                                // A null response stores nothing and, through the null check
                                // below, changes no views.
                                if (obj != null)
                                    PreferenceUtil.getInstance(MyPhotos.this).setPreference("expdt", ((ShowMyPhotosModel) obj).getExpdt());
                                showMyPhotosModel = ((ShowMyPhotosModel) obj);
                                if (showMyPhotosModel != null) {
                                    final int size = showMyPhotosModel.getData()
                                            .getAlbum_photo().size();
                                    // Both viewer lists are rebuilt from scratch, in the same
                                    // order as in showMyphotos.
                                    ViewPagerlist.clear();
                                    ViewPagerStatusList.clear();
                                    if (showMyPhotosModel.getData()
                                            .getProfile_Photo() != null) {
                                        ViewPagerlist.add(showMyPhotosModel
                                                .getData()
                                                .getProfile_Photo()
                                                .getLarge_image());
                                        ViewPagerStatusList.add(showMyPhotosModel
                                                .getData().getProfile_Photo()
                                                .getScreened());
                                    }
                                    for (int i = 0; i < size; i++) {
                                        ViewPagerlist
                                                .add(showMyPhotosModel
                                                        .getData()
                                                        .getAlbum_photo()
                                                        .get(i)
                                                        .getLarge_image());
                                        ViewPagerStatusList
                                                .add(showMyPhotosModel
                                                        .getData()
                                                        .getAlbum_photo()
                                                        .get(i)
                                                        .getScreened());
                                    }
                                    // The +1 counts the profile photo. Example: 4 album photos
                                    // give (5/20 ).
                                    actionBar.setSubtitle("(" + (size + 1) + "/20 )");
                                    // With no album photos after the upload, the uploaded photo is
                                    // shown as the profile photo. The Add Photo tile that the
                                    // photo_status of none placed on the top row is removed first.
                                    if (size == 0) {
                                        getSupportActionBar()
                                                .setTitle("My Photos");
                                        // removeView is given the view found by the id
                                        // ProfilelayoutNew.
                                        rootlinear
                                                .removeView(findViewById(R.id.ProfilelayoutNew));
                                        Picasso
                                                .with(MyPhotos.this)
                                                .load(showMyPhotosModel
                                                        .getData()
                                                        .getProfile_Photo()
                                                        .getLarge_image()).into(
                                                profilePic);
                                        profilePic.setOnClickListener(onProfilePhotoClick);
                                        // During first-time registration, the first upload ends
                                        // the screen with result code 20 and the launching intent.
                                        if (isFirsTimeRegistration) {
                                            MyPhotos.this.setResult(
                                                    20,
                                                    getIntent()
                                            );

                                            finish();
                                        }
                                        if (showMyPhotosModel
                                                .getData()
                                                .getProfile_Photo()
                                                .getScreened()
                                                .equalsIgnoreCase(
                                                        "Y")) {
                                            statusProfilePic.setText("Profile Photo");
                                            statusProfilePic.setSingleLine(true);
                                            statusProfilePic.setTypeface(null,
                                                    Typeface.BOLD);
                                            statusProfilePic.setTextColor(Color
                                                    .parseColor("#FFFFFF"));
                                            statusProfilePic
                                                    .setBackgroundResource(R.drawable.rectanhle_green);
                                            statusProfilePic
                                                    .setPadding(0, photoUp_statusTextpadding, 0, photoUp_statusTextpadding);
                                        } else {
                                            statusProfilePic.setText("Awaiting Approval");
                                            statusProfilePic.setSingleLine(true);
                                            statusProfilePic.setTypeface(null,
                                                    Typeface.BOLD);
                                            statusProfilePic.setTextColor(Color
                                                    .parseColor("#FFFFFF"));
                                            statusProfilePic
                                                    .setBackgroundResource(R.drawable.rectangle_red);
                                            statusProfilePic
                                                    .setPadding(0, photoUp_statusTextpadding, 0, photoUp_statusTextpadding);
                                        }

                                        // After this, the grid looks like showMyphotos'
                                        // empty-album case.
                                        childRelative.setVisibility(View.VISIBLE);
                                        childLinear.setVisibility(View.VISIBLE);
                                        firstLayout.setVisibility(View.GONE);
                                        SecondLayout.setVisibility(View.GONE);
                                        childLinear.addView(
                                                addPhotoLayout(R.id.InnerLayoutCase0),
                                                albumProfilepic2);

                                    } else if (size == 1) {

                                        // One album photo: the upper album tile is filled, and the
                                        // Add Photo tile moves to the column's lower slot.
                                        childRelative.setVisibility(View.VISIBLE);
                                        childLinear.setVisibility(View.VISIBLE);
                                        firstLayout.setVisibility(View.VISIBLE);
                                        if ((showMyPhotosModel.getData()
                                                .getAlbum_photo().get(0)).getScreened()
                                                .equalsIgnoreCase("N")) {

                                            rootAlbumStatus
                                                    .setText("Awaiting Approval");
                                            rootAlbumStatus.setSingleLine(true);
                                            rootAlbumStatus.setTypeface(null,
                                                    Typeface.BOLD);
                                            rootAlbumStatus
                                                    .setTextColor(Color
                                                            .parseColor("#FFFFFF"));
                                            rootAlbumStatus
                                                    .setBackgroundResource(R.drawable.rectangle_red);
                                            rootAlbumStatus
                                                    .setPadding(0, photoUp_statusTextpadding, 0, photoUp_statusTextpadding);

                                        } else {
                                            rootAlbumStatus
                                                    .setVisibility(View.GONE);
                                        }
                                        Picasso
                                                .with(MyPhotos.this)
                                                .load(showMyPhotosModel
                                                        .getData()
                                                        .getAlbum_photo()
                                                        .get(0)
                                                        .getLarge_image()).into(
                                                FirstImage);

                                        FirstImage.setOnClickListener(onFirstPhotoClick);
                                        SecondLayout.setVisibility(View.GONE);
                                        // As showMyphotos lays out one album photo: its Add Photo tile
                                        // InnerLayoutCase1 takes the place of the empty album's.
                                        childLinear.removeView(findViewById(R.id.InnerLayoutCase0));
                                        childLinear.addView(addPhotoLayout(R.id.InnerLayoutCase1));

                                    } else if (size == 2) {
                                        // Two album photos: both column tiles are filled,
                                        // InnerLayoutCase1 is hidden, and a new row holding only
                                        // Add Photo is appended.
                                        childRelative.setVisibility(View.VISIBLE);
                                        childLinear.setVisibility(View.VISIBLE);
                                        if ((showMyPhotosModel.getData()
                                                .getAlbum_photo().get(0)).getScreened()
                                                .equalsIgnoreCase("N")) {
                                            rootAlbumStatus
                                                    .setText("Awaiting Approval");
                                            rootAlbumStatus.setSingleLine(true);
                                            rootAlbumStatus.setTypeface(null,
                                                    Typeface.BOLD);
                                            rootAlbumStatus
                                                    .setTextColor(Color
                                                            .parseColor("#FFFFFF"));
                                            rootAlbumStatus
                                                    .setBackgroundResource(R.drawable.rectangle_red);
                                            rootAlbumStatus
                                                    .setPadding(0, photoUp_statusTextpadding, 0, photoUp_statusTextpadding);

                                        } else {
                                            rootAlbumStatus
                                                    .setVisibility(View.GONE);
                                        }

                                        if ((showMyPhotosModel.getData()
                                                .getAlbum_photo().get(1)).getScreened()
                                                .equalsIgnoreCase("N")) {
                                            childAlbumStatus
                                                    .setText("Awaiting Approval");
                                            childAlbumStatus.setSingleLine(true);
                                            childAlbumStatus.setTypeface(null,
                                                    Typeface.BOLD);
                                            childAlbumStatus
                                                    .setTextColor(Color
                                                            .parseColor("#FFFFFF"));
                                            childAlbumStatus
                                                    .setBackgroundResource(R.drawable.rectangle_red);
                                            childAlbumStatus
                                                    .setPadding(0, photoUp_statusTextpadding, 0, photoUp_statusTextpadding);

                                        } else {
                                            childAlbumStatus
                                                    .setVisibility(View.GONE);
                                        }

                                        Picasso
                                                .with(MyPhotos.this)
                                                .load(showMyPhotosModel
                                                        .getData()
                                                        .getAlbum_photo()
                                                        .get(0)
                                                        .getLarge_image()).into(
                                                FirstImage);
                                        FirstImage.setOnClickListener(onFirstPhotoClick);
                                        Picasso
                                                .with(MyPhotos.this)
                                                .load(showMyPhotosModel
                                                        .getData()
                                                        .getAlbum_photo()
                                                        .get(1)
                                                        .getLarge_image()).into(
                                                secondImage);
                                        SecondLayout.setVisibility(View.VISIBLE);
                                        secondImage
                                                .setOnClickListener(onSecondPhotoClick);
                                        // Hidden rather than removed; a view found by this id is
                                        // expected to exist from the one-photo state.
                                        findViewById(R.id.InnerLayoutCase1)
                                                .setVisibility(View.GONE);
                                        addImage(0, true, 0, showMyPhotosModel);
                                    } else {
                                        // Three or more album photos: only the newest one, at
                                        // index size - 1, gets a new tile. It takes the Add Photo
                                        // tile's place in the current last row.
                                        final RelativeLayout temp = new RelativeLayout(
                                                getApplicationContext());
                                        temp.setLayoutParams(albumProfilepic);
                                        final ImageView iv = new ImageView(
                                                getApplicationContext());
                                        iv.setScaleType(ScaleType.CENTER_CROP);
                                        paramsFortextStatus
                                                .addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                        final TextView statusalbumPic = new TextView(
                                                getApplicationContext());
                                        statusalbumPic.setTextSize(
                                                TypedValue.COMPLEX_UNIT_SP, 10);
                                        final RelativeLayout.LayoutParams statusLayout = new RelativeLayout.LayoutParams(
                                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                                RelativeLayout.LayoutParams.WRAP_CONTENT);
                                        statusLayout
                                                .addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                        statusalbumPic.setGravity(Gravity.CENTER);

                                        // The status comes from the newest album entry.
                                        if (showMyPhotosModel
                                                .getData()
                                                .getAlbum_photo()
                                                .get(size - 1)
                                                .getScreened()
                                                .equalsIgnoreCase(
                                                        "N")) {
                                            statusalbumPic
                                                    .setText("Awaiting Approval");
                                            statusalbumPic.setTypeface(null,
                                                    Typeface.BOLD);
                                            statusalbumPic.setSingleLine(true);
                                            statusalbumPic
                                                    .setTextColor(Color
                                                            .parseColor("#FFFFFF"));
                                            statusalbumPic
                                                    .setBackgroundResource(R.drawable.rectangle_red);
                                        }
                                        // This tile's image is loaded from the response model, not
                                        // from albumList.
                                        Picasso
                                                .with(MyPhotos.this)
                                                .load(showMyPhotosModel
                                                        .getData()
                                                        .getAlbum_photo()
                                                        .get(size - 1)
                                                        .getLarge_image()).into(
                                                iv);
                                        iv.setLayoutParams(albumProfilepic);
                                        temp.addView(iv);
                                        statusalbumPic
                                                .setPadding(0, photoUp_statusTextpadding, 0, photoUp_statusTextpadding);
                                        temp.addView(statusalbumPic,
                                                statusLayout);
                                        temp.setBackgroundResource(R.drawable.upload_border);
                                        // The viewer position is current + 1. Example: size 5
                                        // gives current 4 and position 5, the last of six entries
                                        // (profile plus five album photos).
                                        final int current = size - 1;
                                        iv.setOnClickListener(new OnClickListener() {

                                            @Override
                                            public void onClick(
                                                    final View v) {
                                                final Intent imageIntent = new Intent(
                                                        getApplicationContext(),
                                                        UploadPhotoAlbumActivity.class);
                                                imageIntent
                                                        .putExtra(
                                                                "images",
                                                                ViewPagerlist
                                                                        .toArray(new String[0]));
                                                imageIntent
                                                        .putExtra(
                                                                "status",
                                                                ViewPagerStatusList
                                                                        .toArray(new String[0]));
                                                // Adding 1 skips the profile entry, as in addImage.
                                                imageIntent.putExtra(
                                                        "position",
                                                        current + 1);
                                                imageIntent
                                                        .putExtra(
                                                                "ShowMyPhotosModel",
                                                                showMyPhotosModel);

                                                startActivityForResult(
                                                        imageIntent,
                                                        REQUEST_CODE_GALLERY);
                                            }
                                        });
                                        // The row that holds the current Add Photo tile is the
                                        // first view found with the id InnerLayout1.
                                        final LinearLayout newlayout = (LinearLayout) findViewById(
                                                R.id.InnerLayout1).getParent();
                                        // Removes the row's last child, which is the Add Photo
                                        // tile because addImage and this branch always add it
                                        // last.
                                        newlayout
                                                .removeViewAt(newlayout
                                                        .getChildCount() - 1);
                                        // The new photo tile takes the freed slot at the row's
                                        // end.
                                        newlayout.addView(temp, albumProfilepic2);
                                        // The addPhotoLayout call below registers a layout
                                        // listener that reads this flag and scrolls to the bottom.
                                        // When size is 19 no such call happens here, so the flag
                                        // waits for a later one.
                                        isAddPhotoClicked = true;
                                        // Example: a row holding [A, Add Photo] becomes [A, new]
                                        // with 2 children, so Add Photo returns to the same row. A
                                        // row holding [A, B, Add Photo] becomes full, so Add Photo
                                        // moves to a new row.
                                        if (newlayout.getChildCount() < 3) {
                                            // At size 19 no Add Photo tile is put back; the same
                                            // response shows (20/20 ) in the subtitle.
                                            if (size != 19) {
                                                newlayout
                                                        .addView(addPhotoLayout(R.id.InnerLayout1));
                                            }
                                        } else {
                                            // Appends a row holding only the Add Photo tile, as
                                            // the two-photo case does.
                                            if (size != 19)
                                                addImage(0, true, 0, showMyPhotosModel);
                                        }
                                    }
                                }

                            }


                        }, 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each adapter field stays null until its request is first made, so only requests actually
        // started are cancelled.
        if (asyncShowMyPhotoAdapter != null) {
            asyncShowMyPhotoAdapter.cancel();
        }
        if (asyncPhotoSettingListAdapter != null) {
            asyncPhotoSettingListAdapter.cancel();
        }
        if (asyncUpdateDisplayPhotoAdapter != null) {
            asyncUpdateDisplayPhotoAdapter.cancel();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Closes a view by scaling it vertically while pulling its bottom margin negative, frame by
     * frame. The view's params must be RelativeLayout params, because they are cast in the
     * constructor.
     */
    private class ScaleAnimToHide extends ScaleAnimation {
        private final View mView;
        private final RelativeLayout.LayoutParams mLayoutParams;
        private final int mMarginBottomFromY, mMarginBottomToY;
        private boolean mVanishAfter = false;

        private ScaleAnimToHide(
                final float fromX, final float toX,
                final float fromY, final float toY,
                final int duration, final View v,
                final boolean vanishAfter
        ) {
            // The arguments go to the parent in order. hideThemAll passes (1, 1, 1, 0): X stays 1
            // and Y shrinks from 1 to 0.
            super(fromX, toX, fromY, toY);
            setDuration(duration);
            // Clearing openLayout here marks the panel as no longer open, so a repeated
            // hideThemAll does nothing.
            openLayout = null;
            mView = v;
            mVanishAfter = vanishAfter;
            // These are the live params of the view; mutating them below changes the view's layout
            // directly.
            mLayoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
            int height = v.getHeight();
            // On the first animation after onCreate, the measured height is used and the static
            // flag is cleared.
            if (ZalvaraUtils.isFirstTimePhotoSettings) {
                height = mView.getHeight();
                ZalvaraUtils.isFirstTimePhotoSettings = false;
            } else if (ZalvaraUtils.HeightHide == 0 || mView.getHeight() >= ZalvaraUtils.HeightHide) {
                height = ZalvaraUtils.HeightHide;

            } else if (mView.getHeight() < ZalvaraUtils.HeightHide) {
                height = mView.getHeight();
            }
            // With fromY 1 and toY 0: from = h + bottomMargin - h = bottomMargin, and to =
            // -bottomMargin - h. Example: h 300 and margin 0 move the bottom margin from 0 to
            // -300.
            mMarginBottomFromY = (int) (height * fromY) + mLayoutParams.bottomMargin - height;
            // toY scales the height in the end value just as fromY does in the start value.
            mMarginBottomToY = (int) (0 - ((height * toY) + mLayoutParams.bottomMargin)) - height;
        }

        @Override
        protected void applyTransformation(final float interpolatedTime, final Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // Every frame before the end sets the margin by linear interpolation.
            if (interpolatedTime < 1.f) {
                final int newMarginBottom = mMarginBottomFromY + (int) ((mMarginBottomToY - mMarginBottomFromY) * interpolatedTime);
                mLayoutParams.setMargins(
                        mLayoutParams.leftMargin,
                        mLayoutParams.topMargin,
                        mLayoutParams.rightMargin,
                        newMarginBottom
                );
                // The parent must lay out again, or the new margin would not take effect until
                // some other layout pass.
                mView.getParent().requestLayout();
            } else if (mVanishAfter) {
                // At the final frame the view is set to GONE, which is why hideOthers sees it as
                // closed next time.
                mView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens a view by growing it vertically while its bottom margin moves from -height towards 0.
     */
    private class ScaleAnimToShow extends ScaleAnimation {
        private final View mView;
        private final RelativeLayout.LayoutParams mLayoutParams;
        private final int mMarginBottomFromY, mMarginBottomToY;
        private boolean mVanishAfter = false;

        /**
         * The parameter order is swapped (to before from). hideOthers passes (1, 1, 1, 0), so the
         * parent receives (1, 1, 0, 1) and Y grows from 0 to 1.
         */
        private ScaleAnimToShow(
                final float toX, final float fromX,
                final float toY, final float fromY,
                final int duration, final View v,
                final boolean vanishAfter
        ) {
            // The parent receives from before to, undoing the swapped parameter order.
            super(fromX, toX, fromY, toY);
            // Marks the view as open, so the next hideThemAll animates it closed.
            openLayout = v;
            setDuration(duration);
            mView = v;
            mVanishAfter = vanishAfter;
            mLayoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
            // The view is made visible before the first frame so the growth can be drawn.
            mView.setVisibility(View.VISIBLE);
            int height = mView.getHeight();
            // The height is picked as in ScaleAnimToHide, but the static first-run flag is left
            // set here; only the hide animation clears it.
            if (ZalvaraUtils.isFirstTimePhotoSettings) {
                height = mView.getHeight();
            } else if (ZalvaraUtils.HeightHide == 0 || mView.getHeight() >= ZalvaraUtils.HeightHide) {
                height = ZalvaraUtils.HeightHide;
            } else if (mView.getHeight() < ZalvaraUtils.HeightHide) {
                height = mView.getHeight();
            }
            // The margin runs from -height at the start towards 0 at the end, matching where a
            // hide animation with a zero bottom margin began.
            mMarginBottomFromY = 0;
            mMarginBottomToY = height;
            Log.v("CZ", ".................height..." + mMarginBottomToY + " , mMarginBottomFromY...." + mMarginBottomFromY + " , mMarginBottomToY.." + mMarginBottomToY);
        }

        @Override
        protected void applyTransformation(final float interpolatedTime, final Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            if (interpolatedTime < 1.f) {
                // Computes height * t - height. Example: height 300 gives -300 at t 0 and -150 at
                // t 0.5.
                final int newMarginBottom = ((int) ((mMarginBottomToY - mMarginBottomFromY) * interpolatedTime)) - mMarginBottomToY;
                mLayoutParams.setMargins(
                        mLayoutParams.leftMargin,
                        mLayoutParams.topMargin,
                        mLayoutParams.rightMargin,
                        newMarginBottom
                );
                // Re-lays out the parent, as in the hide animation, so each frame's margin shows.
                mView.getParent().requestLayout();
            }
        }
    }
}
