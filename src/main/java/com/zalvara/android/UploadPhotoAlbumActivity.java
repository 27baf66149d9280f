/*
 * Shows a member's photos in a full-screen swipeable pager and lets the user make the shown photo
 * the profile photo or delete it. The photo URLs, their statuses and the start index arrive as
 * Intent extras. Each page change posts the page index to messageHandler, which restyles the
 * profile button and the bin depending on whether the page is slot 0 and whether its status is
 * "Y". Both actions run asynchronous web calls through AsyncWebServiceAdapter behind a progress
 * dialog. On success they rearrange the index-aligned image and status arrays and rebuild the
 * pager with ShowViewPager. Done and Back both finish and open MyPhotos.
 */
package com.zalvara.android;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvatra.ws.AsyncWebServiceAdapter;
import com.fenvatra.ws.WebServiceCallCompleteListener;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.custom.BASEActivity;
import com.zalvara.android.custom.CustomProgressDialog;
import com.zalvara.android.custom.ZoomImageViewPager;
import com.zalvara.android.fragments.ImageDetailFragment;
import com.zalvara.android.model.DeleteProfilePhotoModel;
import com.zalvara.android.model.MakeProfilePhotoModel;
import com.zalvara.android.utils.PreferenceUtil;
import com.zalvara.android.utils.ZalvaraUtils;
import com.zalvara.android.utils.Utils;
import com.zalvara.android.webhandler.DeletProfilePhotoApi;
import com.zalvara.android.webhandler.MakeProfilePhotoAPI;
import com.elnoro.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The lint suppression covers messageHandler, an anonymous inner Handler that keeps a reference to
 * this activity.
 */
@SuppressLint("HandlerLeak")
public class UploadPhotoAlbumActivity extends BASEActivity {

    private ZoomImageViewPager mPager;
    private ImagePagerAdapter mAdapter;
    /**
     * Start page, taken from the "position" extra with 0 as the default.
     */
    private int image_position;
    /**
     * Image URLs the pager shows. A delete replaces it with a copy one shorter; a profile change
     * swaps entries in place.
     */
    private String[] userStatusImageArray;
    private Button profilePic;
    private ImageView bin;
    private TextView justButton;
    /**
     * Status per image, at the same index as userStatusImageArray. messageHandler reads it by page
     * index, and "Y" (any case) counts as approved.
     */
    private String[] statusArray;
    /**
     * Read once in onCreate and later sent as memberlogin in the delete request.
     */
    private String logger_memberlogin;
    private ActionBar actionBar;
    /**
     * Request parameters, filled by getMakeProfilePhotoParam and getdeleteprofileparam.
     */
    private Map<String, String> map = new HashMap<String, String>();
    /**
     * Recreated for each request and dismissed in both callbacks and in onDestroy.
     */
    private CustomProgressDialog progressDialog;
    /**
     * Holds the most recent call so that onDestroy can cancel it.
     */
    private AsyncWebServiceAdapter<MakeProfilePhotoModel> asyncProfileAdapter;
    /**
     * Holds the most recent delete call so that onDestroy can cancel it.
     */
    private AsyncWebServiceAdapter<DeleteProfilePhotoModel> asyncDeletePhotoAdapter;

    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_pager);
        image_position = getIntent().getIntExtra("position", 0);
        // The "images" and "status" extras are expected to have the same length, because the
        // handler indexes status by the pager's index.
        userStatusImageArray = getIntent().getStringArrayExtra("images");
        statusArray = getIntent().getStringArrayExtra("status");
        profilePic = (Button) findViewById(R.id.make_profile_photoViewpager);
        bin = (ImageView) findViewById(R.id.delete_profile_photoViewpager);
        justButton = (TextView) findViewById(R.id.DoneButtonViewpager);
        List<String> temparray = new ArrayList<String>();
        Collections.addAll(temparray, userStatusImageArray);
        mPager = (ZoomImageViewPager) findViewById(R.id.viewer);
        // The adapter receives the pager as well, and passes it to each ImageDetailFragment it
        // creates.
        mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), userStatusImageArray, mPager);
        mPager.setAdapter(mAdapter);
        // Keeps two pages on each side of the current one alive, so nearby images don't reload
        // while swiping.
        mPager.setOffscreenPageLimit(2);
        // This runs before the page-change listener is attached, so the listener never reports
        // this first selection.
        mPager.setCurrentItem(image_position);

        if (Utils.hasHoneycomb()) {
            // Dims the system bars on Honeycomb and later so the photo fills the view.
            mPager.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
        }
        // Posts the start index by hand so the buttons match the first page, since onPageSelected
        // does not fire for it.
        messageHandler.sendMessage(Message.obtain(messageHandler, image_position));
        logger_memberlogin = PreferenceUtil.getInstance(UploadPhotoAlbumActivity.this).getPreference("logger_memberlogin");
        actionBar = getSupportActionBar();
        // The action bar is hidden to keep the viewer full-screen.
        actionBar.hide();

        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int arg0) {
                // The page index travels as msg.what, and the handler uses it directly as the
                // index into statusArray.
                messageHandler.sendMessage(Message.obtain(messageHandler, arg0));
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        profilePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label set by messageHandler doubles as state: the request is sent only under
                // one of the two approved labels, never under "Awaiting Approval".
                if (profilePic.getText().toString().equalsIgnoreCase("Profile Photo") || profilePic.getText().toString().equalsIgnoreCase("Make Profile Photo")) {
                    // The request is built from the current index. Once the server accepts it, the
                    // swap moves that same image to slot 0 and resets the pager to page 0.
                    makeprofilephotoApi(mPager.getCurrentItem());
                }
            }
        });

        bin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion is gated by the same label check and then confirmed through a dialog
                // before any request is sent.
                if (profilePic.getText().toString().equalsIgnoreCase("Profile Photo") || profilePic.getText().toString().equalsIgnoreCase("Make Profile Photo")) {
                    AlertDialog.Builder alertDialogBuilder;
                    // Above Honeycomb the dialog uses the Holo light minimum-width theme; older
                    // versions use the default theme.
                    if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.HONEYCOMB) {
                        alertDialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(UploadPhotoAlbumActivity.this, android.R.style.Theme_Holo_Light_Dialog_MinWidth));
                    } else {
                        alertDialogBuilder = new AlertDialog.Builder(UploadPhotoAlbumActivity.this);
                    }
                    alertDialogBuilder.setTitle("Delete Photo")
                            .setMessage("Are you sure you want to delete this photo?")
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The index is read when the user confirms, so it is whatever
                                    // page is showing at that moment.
                                    deleteProfilePhotoApi(mPager.getCurrentItem());
                                }
                            })

                            .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // do nothing
                                }
                            })
                            .show();


                }
            }
        });

        justButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity finishes and opens MyPhotos instead of returning to whatever
                // launched it.
                finish();
                startActivity(new Intent(getApplicationContext(), MyPhotos.class));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back behaves exactly like the Done button.
        finish();
        startActivity(new Intent(getApplicationContext(), MyPhotos.class));
    }

    /**
     * Builds one ImageDetailFragment per URL. The page count is fixed from the array length at
     * construction, so a changed array needs a new adapter, which is why ShowViewPager creates
     * one.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {
        private final int mSize;
        private String[] mArray;
        public ZoomImageViewPager mPager;

        public ImagePagerAdapter(FragmentManager fm, int size) {
            super(fm);
            mSize = size;
        }

        public ImagePagerAdapter(FragmentManager fm, String urlPath[]) {
            super(fm);
            mArray = urlPath;
            // Count equals the number of URLs; for example, four URLs give four pages.
            mSize = mArray.length;
        }

        public ImagePagerAdapter(FragmentManager fm, String urlPath[], ZoomImageViewPager mPager) {
            super(fm);
            mArray = urlPath;
            mSize = mArray.length;
            this.mPager = mPager;
        }

        @Override
        public int getCount() {
            return mSize;
        }

        @Override
        public Fragment getItem(int position) {

            // Each call creates a fresh fragment for the URL at position, since the state adapter
            // may discard off-screen fragments and ask again.
            return
                    mSize == -1 ?
                            ImageDetailFragment.newInstance(mArray[position], mPager) :
                            ImageDetailFragment.newInstance(mArray[position], mPager);
        }

    }

    /**
     * Installs a new adapter over mSource and jumps to position. Callers post the button state for
     * the resulting page themselves.
     */
    private void ShowViewPager(String[] mSource, int position) {
        mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), mSource, mPager);
        mPager = (ZoomImageViewPager) findViewById(R.id.viewer);
        mPager.setAdapter(mAdapter);
        mPager.setOffscreenPageLimit(2);
        mPager.setCurrentItem(position);
    }

    /**
     * The chosen image swaps places with slot 0. For example, position 3 in [a,b,c,d] gives
     * [d,b,c,a]. statusArray is swapped the same way so each status stays with its image.
     */
    private void checkLatestDesign(int position) {
        //move the current image to 0th position.
        String temp = userStatusImageArray[position];
        //now move 0th position to current position
        userStatusImageArray[position] = userStatusImageArray[0];
        userStatusImageArray[0] = temp;
        String tempStatus = statusArray[position];
        statusArray[position] = statusArray[0];
        statusArray[0] = tempStatus;
        List<String> list = new ArrayList<String>();
        Collections.addAll(list, userStatusImageArray);
        // Reopens the pager on page 0, where the new profile photo now sits.
        ShowViewPager(userStatusImageArray, 0);
    }

    /**
     * msg.what is a page index. Page 0 holds the current profile photo; every other index is a
     * candidate.
     */
    private final Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Slot 0 shows a plain, non-clickable label. Only the bin's enabled state depends
                // on approval.
                case 0:
                    // Any value other than "Y", ignoring case, is treated as pending approval.
                    if (statusArray[0].equalsIgnoreCase("Y")) {
                        profilePic.setText("Profile Photo");
                        profilePic.setBackgroundResource(0);
                        profilePic.setClickable(false);
                        profilePic.setGravity(Gravity.LEFT);
                        bin.setClickable(true);
                        bin.setBackgroundResource(R.drawable.bin_border);
                        // Full strength here is 1.0 view alpha and 255 background alpha. The
                        // dimmed state uses 0.4 and 50, and 50 of 255 is about 20% opacity.
                        ZalvaraUtils.setAlpha(bin, 1.0f);
                        bin.getBackground().setAlpha(255);

                    } else {
                        profilePic.setText("Awaiting Approval");
                        profilePic.setBackgroundResource(0);
                        profilePic.setClickable(false);
                        profilePic.setGravity(Gravity.LEFT);
                        bin.setClickable(false);
                        bin.setBackgroundResource(R.drawable.bin_border);
                        ZalvaraUtils.setAlpha(bin, 0.4f);
                        bin.getBackground().setAlpha(50);
                    }
                    break;

                // Non-zero pages offer "Make Profile Photo" only when approved; otherwise both
                // controls are dimmed and disabled, with different backgrounds.
                default:
                    // msg.what must be below statusArray's length, so an index posted after a
                    // delete has to refer to the shortened list.
                    if (statusArray[msg.what].equalsIgnoreCase("Y")) {
                        profilePic.setText("Make Profile Photo");
                        profilePic.setBackgroundResource(R.drawable.bin_border);
                        profilePic.setClickable(true);
                        profilePic.setGravity(Gravity.CENTER_HORIZONTAL);
                        bin.setClickable(true);
                        bin.setBackgroundResource(R.drawable.bin_border);
                        ZalvaraUtils.setAlpha(bin, 1.0f);
                        bin.getBackground().setAlpha(255);

                    } else {
                        profilePic.setText("Awaiting Approval");
                        profilePic.setClickable(false);
                        profilePic.setBackgroundResource(R.drawable.test_gallery);
                        profilePic.setGravity(Gravity.LEFT);
                        bin.setBackgroundResource(R.drawable.make_profile_bin_border);
                        bin.setClickable(false);
                        ZalvaraUtils.setAlpha(bin, 0.4f);
                        bin.getBackground().setAlpha(50);
                    }
                    break;

            }
        }

    };

    //make profilePic API

    private void makeprofilephotoApi(final int position) {
        // The dialog is shown before the request starts and is closed in both callbacks.
        progressDialog = new CustomProgressDialog(UploadPhotoAlbumActivity.this, R.drawable.bg_progress);
        progressDialog.show();
        // position is the index in the local array and is sent to the server as "swap".
        MakeProfilePhotoAPI makeProfilePhotoAPI = new MakeProfilePhotoAPI(getApplicationContext(), getMakeProfilePhotoParam(position));
        makeProfilePhotoAPI.setDebug(true);
        asyncProfileAdapter = new AsyncWebServiceAdapter<MakeProfilePhotoModel>();
        asyncProfileAdapter.getResponseObject(makeProfilePhotoAPI, new WebServiceCallCompleteListener() {
            @Override
            public void onError(String responseString) {
                // On error only the dialog closes; the arrays and the buttons stay unchanged.
                progressDialog.dismiss();
            }

            @Override
            public void onCallComplete(Object responseObject, int type) {
                progressDialog.dismiss();
                // A null response is ignored apart from closing the dialog.
                if (responseObject != null) {
                    if (((MakeProfilePhotoModel) responseObject).getStatus().equalsIgnoreCase(AppConstants.SUCCESS_CODE)) {
                        // The swap runs before makeProfilePhoto, so the page-0 message that method
                        // posts reads the new statusArray[0].
                        checkLatestDesign(position);
                    }
                    makeProfilePhoto((MakeProfilePhotoModel) responseObject);
                    // expdt is stored for any non-null response, whatever its status.
                    PreferenceUtil.getInstance(UploadPhotoAlbumActivity.this).setPreference("expdt", ((MakeProfilePhotoModel) responseObject).getExpdt());
                }
            }
        }, 1);
    }

    /**
     * On success, when the server sent a status_val text, shows it and restyles page 0. When the
     * status is "101" and the error value equals LOGOUT_CODE, logs the user out. Any other status
     * changes nothing.
     */
    private void makeProfilePhoto(MakeProfilePhotoModel makeProfilePhotoModel) {
        if (makeProfilePhotoModel.getStatus().equalsIgnoreCase(AppConstants.SUCCESS_CODE)) {
            PreferenceUtil.getInstance(UploadPhotoAlbumActivity.this).setPreference("expdt", makeProfilePhotoModel.getExpdt());
            if (makeProfilePhotoModel.getResponseData().getStatus_val() != null) {
                showMessageDialog("Make Profile Photo", makeProfilePhotoModel.getResponseData().getStatus_val());
                messageHandler.sendMessage(Message.obtain(messageHandler, 0));
            }
        } else if (makeProfilePhotoModel.getStatus().equalsIgnoreCase("101")) {
            if (makeProfilePhotoModel.getResponseData().getErrorData().getStatus_val().equals(AppConstants.LOGOUT_CODE)) {
                ZalvaraUtils.logout(UploadPhotoAlbumActivity.this);
            }
        }
    }

    private Map<String, String> getMakeProfilePhotoParam(int position) {
        // The key "swap" carries the index of the image to promote.
        map.put("swap", String.valueOf(position));
        map.put("mode", "swap_photo");
        map.put("client_mode", "app");
        map.put("app_abc", PreferenceUtil.getInstance(UploadPhotoAlbumActivity.this).getPreference("abc"));
        map.put("memberlogin", PreferenceUtil.getInstance(UploadPhotoAlbumActivity.this).getPreference("memberlogin"));
        // The map is returned after ZalvaraUtils.addDefaultParameter adds the shared parameters.
        return ZalvaraUtils.addDefaultParameter(getApplicationContext(), map);
    }


    //dialog

    private void showMessageDialog(String title, String message) {
        // Shows a non-cancelable message whose OK button only closes it, using the same theme
        // choice as the delete confirmation.
        AlertDialog.Builder alertDialogBuilder;
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.HONEYCOMB) {
            alertDialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(UploadPhotoAlbumActivity.this, android.R.style.Theme_Holo_Light_Dialog_MinWidth));
        } else {
            alertDialogBuilder = new AlertDialog.Builder(UploadPhotoAlbumActivity.this);
        }
        // set dialog message
        alertDialogBuilder
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    //delete profile photo API
    private void deleteProfilePhotoApi(final int positionToBeDeleted) {
        progressDialog = new CustomProgressDialog(UploadPhotoAlbumActivity.this, R.drawable.bg_progress);
        progressDialog.show();
        // The index goes to the server as "remove_option" and is also used later to trim the local
        // arrays.
        DeletProfilePhotoApi deleteprofilephotoapi = new DeletProfilePhotoApi(UploadPhotoAlbumActivity.this, getdeleteprofileparam(positionToBeDeleted));
        deleteprofilephotoapi.setDebug(true);
        asyncDeletePhotoAdapter = new AsyncWebServiceAdapter<DeleteProfilePhotoModel>();
        asyncDeletePhotoAdapter.getResponseObject(deleteprofilephotoapi, new WebServiceCallCompleteListener() {
            @Override
            public void onError(String responseString) {
                progressDialog.dismiss();
                // Any call failure is reported to the user as a connectivity problem.
                ZalvaraUtils.showTitleAndMessageDialog(UploadPhotoAlbumActivity.this, "Error", "Internet connectivity unavailable. Please try again later.");
            }

            @Override
            public void onCallComplete(Object responseObject, int type) {
                progressDialog.dismiss();
                if (responseObject != null) {
                    PreferenceUtil.getInstance(UploadPhotoAlbumActivity.this).setPreference("expdt", ((DeleteProfilePhotoModel) responseObject).getExpdt());
                    try {
                        // If the model handling throws, for example on missing data, the catch
                        // shows a generic error and the arrays below stay as they were. Otherwise
                        // local removal runs only when the server reports success.
                        deleteProfilePhotoModel((DeleteProfilePhotoModel) responseObject);
                        if (!((DeleteProfilePhotoModel) responseObject).getStatus().equalsIgnoreCase(AppConstants.SUCCESS_CODE)) {
                            return;
                        }
                        // Copies every entry except the deleted one into temp. For example,
                        // deleting index 1 from [a,b,c,d] gives [a,c,d]. Stopping before the last
                        // index keeps i+1 in range. statusArray is shifted left in place from the
                        // deleted index and keeps its old length, so entries beyond the new image
                        // count are not read.
                        String temp[] = new String[userStatusImageArray.length - 1];
                        for (int i = 0; i < userStatusImageArray.length && i != (userStatusImageArray.length - 1); i++) {
                            if (i >= positionToBeDeleted) {
                                temp[i] = userStatusImageArray[i + 1];
                                statusArray[i] = statusArray[i + 1];
                            } else {
                                temp[i] = userStatusImageArray[i];
                            }
                        }
                        userStatusImageArray = temp;
                        // Deleting the only photo leaves an empty array, so the viewer closes.
                        if (userStatusImageArray.length == 0) {
                            finish();
                        } else {
                            List<String> list = new ArrayList<String>();
                            Collections.addAll(list, userStatusImageArray);
                            // The pager reopens at the same index, which now shows the next photo.
                            // If the last photo was deleted, ViewPager clamps the index to the new
                            // last page.
                            ShowViewPager(userStatusImageArray, positionToBeDeleted);
                            // Reads the index back after the clamp, so the handler gets a valid
                            // page.
                            messageHandler.sendMessage(Message.obtain(messageHandler, mPager.getCurrentItem()));
                        }
                    } catch (Exception e) {
                        // Exceptions from the model handling or the array rebuild end up here and
                        // show a generic error.
                        ZalvaraUtils.showTitleAndMessageDialog(UploadPhotoAlbumActivity.this, "Error", "Unable to process your request. Please try again later.");
                    }
                }

            }
        }, 1);
    }

    /**
     * On success, stores expdt and shows the server's status text when present. On "101", shows
     * the text and logs out when the error value equals LOGOUT_CODE. Exceptions, for example from
     * missing data, propagate to the caller's catch.
     */
    private void deleteProfilePhotoModel(DeleteProfilePhotoModel deletePhotoModel) throws Exception {
        if (deletePhotoModel.getStatus().equalsIgnoreCase(AppConstants.SUCCESS_CODE)) {
            PreferenceUtil.getInstance(getApplicationContext()).setPreference("expdt", deletePhotoModel.getExpdt());
            if (deletePhotoModel.getData().getStatus_val() != null) {
                showMessageDialog("Photo Settings", deletePhotoModel.getData().getStatus_val());
            }
        } else if (deletePhotoModel.getStatus().equalsIgnoreCase("101")) {
            showMessageDialog("Photo Settings", deletePhotoModel.getData().getStatus_val());
            if (deletePhotoModel.getData().getErrorData().getStatus_val().equals(AppConstants.LOGOUT_CODE)) {
                ZalvaraUtils.logout(UploadPhotoAlbumActivity.this);
            }
        }
    }

    private Map<String, String> getdeleteprofileparam(int position) {
        map.put("remove_option", String.valueOf(position));
        map.put("mode", "delete");
        map.put("client_mode", "app");
        map.put("app_abc", PreferenceUtil.getInstance(UploadPhotoAlbumActivity.this).getPreference("abc"));
        // memberlogin comes from the value cached in onCreate, not from a fresh preference read.
        map.put("memberlogin", logger_memberlogin);
        // The map is replaced by the result of addDefaultParameter before "ml" is added.
        map = ZalvaraUtils.addDefaultParameter(getApplicationContext(), map);
        // "ml" is put after the defaults are added, so its value is the last one written for that
        // key.
        map.put("ml", PreferenceUtil.getInstance(UploadPhotoAlbumActivity.this).getPreference("logger_memberlogin"));
        return map;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen name "Upload Photo" through ZalvaraUtils.gaTracker on every resume.
        ZalvaraUtils.gaTracker(this, "Upload Photo");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Cancels any web call still held and closes a progress dialog that is still showing.
        super.onDestroy();
        if (asyncDeletePhotoAdapter != null) {
            asyncDeletePhotoAdapter.cancel();
        }
        if (asyncProfileAdapter != null) {
            asyncProfileAdapter.cancel();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
