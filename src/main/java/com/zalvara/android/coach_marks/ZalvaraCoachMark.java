/*
 * Shows a full-screen overlay image chosen by the integer "coach_mark" intent extra. When the
 * overlay view is tapped, it stores preference flags for that hint and closes. onCreate binds the
 * views and calls showCoachType, which sets the coachMark field that onClick later reads, so
 * onClick relies on onCreate having run first. The back key is swallowed, so tapping the overlay
 * is the only way out.
 */
package com.zalvara.android.coach_marks;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.utils.PreferenceUtil;
import com.elnoro.android.R;

public class ZalvaraCoachMark extends Activity implements View.OnClickListener {

    /**
     * The tappable view with id coach_mark_master_view; its text is replaced with got_it only for
     * TAP_FULL_SCREEN and the two SHORTLIST cases.
     */
    TextView btnGotIt;
    ImageView imgCoachMark;
    /**
     * Set once in showCoachType and read in onClick to choose which preference flags to write.
     */
    AppConstants.COACH_MARK coachMark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coach_mark);
        btnGotIt = (TextView) findViewById(R.id.coach_mark_master_view);
        imgCoachMark = (ImageView)findViewById(R.id.imgCoachMark);
        btnGotIt.setOnClickListener(this);

        showCoachType();
    }


    /**
     * Left empty so pressing back neither finishes nor dismisses this screen.
     */
    @Override
    public void onBackPressed() {
    }

    private void showCoachType(){

        // The extra is an ordinal into COACH_MARK.values(); a missing extra gives index 0, the
        // first constant, and a value outside the enum's range throws
        // ArrayIndexOutOfBoundsException.
        coachMark = AppConstants.COACH_MARK.values()[getIntent().getIntExtra("coach_mark", 0)];
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imgCoachMark.getLayoutParams();

        // Converts dp to pixels with rounding: at density 1.5, 60dp becomes (int)(90 + 0.5) = 90
        // px and 20dp becomes (int)(30 + 0.5) = 30 px; only the two SHORTLIST cases use these
        // margins.
        float scale = getResources().getDisplayMetrics().density;
        int topMargin = (int) (60 * scale + 0.5f);
        int rightMargin = (int) (20 * scale + 0.5f);

        switch(coachMark){
            case SWIPE_NEXT:
                imgCoachMark.setImageResource(R.drawable.next_profile);
                // -1 equals RelativeLayout.TRUE, so the image is centred; the single-argument
                // addRule calls below set the same value.
                params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                break;
            case FIRST_TIME_MATCH_VISIT:
                imgCoachMark.setImageResource(R.drawable.access_profile);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                break;
            case REFINE:
                imgCoachMark.setImageResource(R.drawable.search_results);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                break;
            case TAP_FULL_SCREEN:
                btnGotIt.setText(R.string.got_it);
                imgCoachMark.setImageResource(R.drawable.photo_tap);
                params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                break;
            case SWIPE_MULTIPLE_PHOTO:
                imgCoachMark.setImageResource(R.drawable.mulitple_photo);
                params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                break;
            case SWIPE_IGNORE_ACCEPT_NEW_USER:
                imgCoachMark.setImageResource(R.drawable.coachmark_swipe_new_user);
                params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                break;
            case SWIPE_IGNORE_ACCEPT_EXISTING_USER:
                imgCoachMark.setImageResource(R.drawable.coachmark_swipe_left_right_old_user);
                params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                break;
            case SHORTLIST_NEW_USER:
                btnGotIt.setText(R.string.got_it);
                imgCoachMark.setImageResource(R.drawable.coachmark_shortlist_profile_new_user);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,-1);
                // Places the image 60dp down and 20dp in from the right edge it is aligned to,
                // with 1 px left and bottom margins.
                params.setMargins(1,topMargin,rightMargin,1);
                break;
            case SHORTLIST_EXISTING_USER:
                btnGotIt.setText(R.string.got_it);
                imgCoachMark.setImageResource(R.drawable.coachmark_shortlist_profile_old_user);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,-1);
                params.setMargins(1,topMargin,rightMargin,1);
                break;

        }
        // Reassigning the params applies the changed rules and margins on the next layout pass.
        imgCoachMark.setLayoutParams(params);
    }


    @Override
    public void onClick(View v) {
        // Each case marks its hint as seen by storing the string "False" under a first-visit key;
        // the swipe and shortlist pairs share one key, so dismissing either variant writes the
        // same flag.
        switch(coachMark){
            case SWIPE_NEXT:
                PreferenceUtil.getInstance(getApplicationContext()).setPreference(
                        "isFirstDaily10Visit","False");
                break;
            case FIRST_TIME_MATCH_VISIT:
                PreferenceUtil.getInstance(getApplicationContext()).setPreference(
                        "isFirstProfileVisit","False");
                PreferenceUtil.getInstance(getApplicationContext()).setPreference(
                        "isNewUser","TRUE");
                break;
            case REFINE:
                PreferenceUtil.getInstance(getApplicationContext()).setPreference(
                        "isFirstSearchVisit","False");
                // isNewUser is set here only when no isFirstProfileVisit key has been stored yet.
                if(!PreferenceUtil.getInstance(getApplicationContext()).hasContainedPreferenceKey("isFirstProfileVisit")){
                    PreferenceUtil.getInstance(getApplicationContext()).setPreference(
                            "isNewUser","TRUE");
                }
                break;
            case TAP_FULL_SCREEN:
                PreferenceUtil.getInstance(getApplicationContext()).setPreference(
                        "isFirstAlbumVisit","False");
                break;
            case SWIPE_MULTIPLE_PHOTO:
                PreferenceUtil.getInstance(getApplicationContext()).setPreference(
                        "isFirstPhotoSwipe","False");
                break;
            case SWIPE_IGNORE_ACCEPT_NEW_USER:
                PreferenceUtil.getInstance(getApplicationContext()).setPreference(
                        "isFirstProfileSwipeLeftRight","False");
                break;
            case SWIPE_IGNORE_ACCEPT_EXISTING_USER:
                PreferenceUtil.getInstance(getApplicationContext()).setPreference(
                        "isFirstProfileSwipeLeftRight","False");
                break;
            case SHORTLIST_NEW_USER:
                PreferenceUtil.getInstance(getApplicationContext()).setPreference(
                        "isFirstProfileShortlist","False");
                break;
            case SHORTLIST_EXISTING_USER:
                PreferenceUtil.getInstance(getApplicationContext()).setPreference(
                        "isFirstProfileShortlist","False");
                break;

        }
        // Runs after the switch whichever case matched, so every tap closes the overlay.
        this.finish();
    }
}
