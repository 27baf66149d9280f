/*
 * Shows the daily recommendations screen: it fetches the profile list once per open and routes it
 * to a profile pager, a review screen or a no-recommendations page. On the first open of a
 * calendar day, a percentage animation runs from 0 to a random value, then the fetch starts. When
 * the result arrives, the animation finishes to 100 before the content appears; on later opens a
 * progress dialog covers the fetch instead. The timer flags (isCoundownTimeRunning,
 * wasAlreadyStarted, progressVal) are shared by the timer, onPause and onResume, so a paused
 * animation is skipped and the fetch restarts on resume. Actions taken on profiles come back
 * through setUpdatedItem, updateProfileData and onActivityResult, which keep the action and id
 * arrays and the pager in step.
 */
package com.zalvara.android.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvatra.ws.AsyncWebServiceAdapter;
import com.fenvatra.ws.WebServiceCallCompleteListener;
import com.zalvara.android.MainActivity;
import com.zalvara.android.adapter.NoRecommendationsAdapter;
import com.zalvara.android.adapter.ProfilePagerAdapter;
import com.zalvara.android.adapter.ReviewPagerAdapter;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.custom.CustomProgressDialog;
import com.zalvara.android.data.DailyProfiles;
import com.zalvara.android.data.MiniProfileData;
import com.zalvara.android.interfaces.Daily10SwitchInterface;
import com.zalvara.android.interfaces.MatchesParser;
import com.zalvara.android.model.Daily10MiniModel;
import com.zalvara.android.utils.PreferenceManager;
import com.zalvara.android.utils.PreferenceUtil;
import com.zalvara.android.utils.ZalvaraUtils;
import com.zalvara.android.webhandler.Daily10MiniAPI;
import com.elnoro.android.R;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class Daily10Fragment extends ProfileActionResultsFragment implements MatchesParser, Daily10SwitchInterface {
    private static final String TAG = "daily10Fragment";
    /**
     * These adapters are static, so every instance of this fragment shares them; onCreateView
     * replaces profileAdapter each time a view is built, and the review and no-recommendations
     * adapters are replaced whenever those screens are shown.
     */
    private static ProfilePagerAdapter profileAdapter;
    private static ReviewPagerAdapter reviewAdapter;
    private static NoRecommendationsAdapter norecomAdapter;
    /**
     * Static and true by default. setUpdatedItem clears it just before a programmatic page advance
     * so onPageSelected does not treat that move as a swipe, and onPageSelected sets it back to
     * true afterwards.
     */
    private static boolean isPagerScrolledManually = true;
    /**
     * Set on every timer tick and cleared in onFinish; a timer cancelled in onPause leaves it
     * true, which is how onResume detects an interrupted animation.
     */
    boolean isCoundownTimeRunning;
    boolean wasAlreadyStarted;
    private List<MiniProfileData> miniDatas;
    private String[] imageForDaily10;
    private String[] statusForDaily10;
    private String[] profileIDForDaily10;
    private String[] photographstatusForDaily10;
    private String[] nameOfProfileDaily30;
    private int dailyCount;
    private CustomProgressDialog progressDialog;
    private RelativeLayout cutomProgressLayout;
    private TextView txt_progress_text_percent;
    private ProgressBar dailyRecommendProgres;
    private ImageView img_daily_30_progress;
    /**
     * Decided once in onActivityCreated; it selects the animated path in processDownloadedData and
     * tells it whether a progress dialog needs dismissing.
     */
    private boolean isFirstTimeOfday;
    private TextView txt_progress_prage_bottom_note;
    private List<DailyProfiles> reviewItems;
    private CountDownTimer progresCountDownTimer;
    private AppConstants.PARENT_SOURCE parentSource;
    /**
     * Used both as the timer tick interval in milliseconds and as the scale between progressVal
     * and the displayed percentage, so 45 percent is stored as 4500.
     */
    private final int PROGRESS_INCREMENT_VAL = 100;
    private final ViewPager.OnPageChangeListener Daily10Listener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // During a drag the pager still reports the page being left, so page holds the
            // previous index by the time onPageSelected runs.
            if (profilePager != null) {
                page = profilePager.getCurrentItem();
            }
        }

        @Override
        public void onPageSelected(int currentIdx) {

            int posl = Daily10Fragment.this.page;
            // Only forward moves count: leaving page 2 for page 3 with an empty action at index 2
            // ignores that profile, while swiping back to page 1 does nothing.
            if (currentIdx > posl) {
                String whichaction = profileActions[page];
                if (whichaction.equalsIgnoreCase("")) {
                    if (isPagerScrolledManually) {
                        // the user swiped past this profile without acting on it, so ignore it
                        Log.d(TAG, "Ignore " + whichaction + " action" + " " + profileIDs[page]);
                        ((ProfileDataFragment) profileAdapter.instantiateItem(profilePager, page)).getMiniDataHandler().getActionController().ignoreProfile(false, bundle);
                    }
                }
            }

            // Re-arms swipe detection after a programmatic move so the next user swipe is handled
            // normally.
            if (!isPagerScrolledManually) {
                isPagerScrolledManually = true;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
    private boolean isLastDaily10Profile = false;
    /**
     * Index of the page last seen by onPageScrolled; onPageSelected compares the new index against
     * it.
     */
    private int page = 0;
    private boolean isAlreadyProcessed = false;
    private AsyncWebServiceAdapter<Daily10MiniModel> asynd10Adapter;
    /**
     * Progress in hundredths of a percent, kept across both animation runs so the final run can
     * continue from wherever the first one stopped.
     */
    private int progressVal;
    /**
     * Copied from the isAutoRevisit argument of the latest fetch and passed to whichever review
     * screen is built from that result.
     */
    private boolean autoRedirectRequired;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        setHasOptionsMenu(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        AppConstants.isListVisible = false;
        // Sets shared static values read outside this class before any data is loaded.
        AppConstants.EVT_REF_HOLDER = new ZalvaraUtils().getBase64Encode("daily5");
        progressDialog = new CustomProgressDialog(getActivity(), R.drawable.green_bg);

        // The argument is an ordinal index into PARENT_SOURCE; without the key, parentSource stays
        // null and the redirect branch in showContentOfDaily10 is never taken.
        if (getArguments().containsKey("parent_source")) {
            parentSource = AppConstants.PARENT_SOURCE.values()[getArguments().getInt("parent_source")];
        }

        View fragmentView = inflater.inflate(R.layout.daily_10_main, container, false);
        profilePager = (ViewPager) fragmentView.findViewById(R.id.Latestpager);
        // Ignores profiles that are swiped past without an action
        profilePager.setOnPageChangeListener(Daily10Listener);
        profileAdapter = new ProfilePagerAdapter(getChildFragmentManager(), this, this, AppConstants.PANEL_ITEMS.DAILY10);
        profileAdapter.switchOffPagerProfileRemover(true);
        init(fragmentView);

        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // If onPause stopped a running animation, the remaining animation is skipped and the data
        // is fetched directly; wasAlreadyStarted blocks a second fetch on repeated resumes.
        if (isCoundownTimeRunning && !wasAlreadyStarted) {
            getDaily10MiniData(false);
            isCoundownTimeRunning = false;
            wasAlreadyStarted = true;
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // Must run once per view: the check also writes today's date, so a second call on the same
        // day would return false.
        isFirstTimeOfday = getIsFirstTimeOfday();

        if (isFirstTimeOfday) {
            showProgressDialog();
        } else {
            cutomProgressLayout.setVisibility(View.GONE);
            getDaily10MiniData(false);
            // The dialog is shown only while the activity is alive, since showing it on a
            // finishing activity's window can fail.
            if (!getActivity().isFinishing() && progressDialog != null) {
                progressDialog.show();
            }
        }
    }

    /**
     * Compares today's date with the last stored one and then overwrites the stored value, so only
     * the first call of each day returns true; a missing stored value also counts as the first
     * time.
     */
    private boolean getIsFirstTimeOfday() {

        String milis = PreferenceUtil.getInstance(getActivity()).getPreference("lastProgressDate");
        Calendar calendar = Calendar.getInstance();
        StringBuffer dateBuff = new StringBuffer();
        // Calendar.MONTH is zero-based, but the string is only compared with strings built the
        // same way, so the key stays consistent.
        dateBuff.append(calendar.get(Calendar.DATE) + "|");
        dateBuff.append(calendar.get(Calendar.MONTH) + "|");
        dateBuff.append(calendar.get(Calendar.YEAR));
        String todaysdate = dateBuff.toString();

        PreferenceUtil.getInstance(getActivity()).setPreference("lastProgressDate", todaysdate);

        if (milis == null || !todaysdate.equals(milis)) {
            return true;
        } else
            return false;
    }

    private void init(View fragmentView) {

        ((ActionBarActivity) getActivity()).getSupportActionBar().setTitle("Recommendations");
        ((ActionBarActivity) getActivity()).getSupportActionBar().setSubtitle(null);
        dailyRecommendProgres = (ProgressBar) fragmentView.findViewById(R.id.circle_progress_bar);
        txt_progress_prage_bottom_note = (TextView) fragmentView.findViewById(R.id.txt_progress_prage_bottom_note);
        txt_progress_prage_bottom_note.setText(Html.fromHtml("Based on your <b>Partner Preferences</b> activity"));
        cutomProgressLayout = (RelativeLayout) fragmentView.findViewById(R.id.cutom_progress_layout);
        txt_progress_text_percent = (TextView) fragmentView.findViewById(R.id.txt_progress_text_percent);
        img_daily_30_progress = (ImageView) fragmentView.findViewById(R.id.img_daily_30_progress);
        if (PreferenceManager.isMale(getActivity())) {
            img_daily_30_progress.setImageResource(R.drawable.hunky);
        } else {
            img_daily_30_progress.setImageResource(R.drawable.dory);
        }
    }

    private void showProgressDialog() {
        cutomProgressLayout.setVisibility(View.VISIBLE);
        // Bounds are inclusive, so the first animation stops somewhere between 30 and 70 percent
        // before the fetch begins.
        int scrollto = randomInt(30, 70);
        showProgress(0, scrollto, false, null);
    }

    private void showProgress(int from, final int to, final boolean isLast, final Daily10MiniModel daily10MiniModel) {

        // The maximum of 10000 matches the scale of progressVal (100 percent times 100); the final
        // run reuses the maximum set by the first run.
        if (!isLast) {
            dailyRecommendProgres.setMax(10000);
        }
        // The duration is one tick per percentage point: from 0 to 45 gives 4500 ms with a tick
        // every 100 ms, and each tick raises the display by one.
        progresCountDownTimer = new CountDownTimer((to - from) * PROGRESS_INCREMENT_VAL, PROGRESS_INCREMENT_VAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                progressVal += PROGRESS_INCREMENT_VAL;
                int displayVal = progressVal / PROGRESS_INCREMENT_VAL;
                txt_progress_text_percent.setText(displayVal + "");
                dailyRecommendProgres.setProgress(progressVal);
                isCoundownTimeRunning = true;

            }

            @Override
            public void onFinish() {
                isCoundownTimeRunning = false;
                // The final run shows the content without snapping the bar to 100.
                if (isLast) {
                    showContentOfDaily10(daily10MiniModel);
                    wasAlreadyStarted = false;
                } else {
                    // Tick counts are not exact, so the bar is snapped to the target (for example
                    // 4500, shown as 45) before the fetch is started.
                    progressVal = to * PROGRESS_INCREMENT_VAL;
                    int displayVal = progressVal / PROGRESS_INCREMENT_VAL;
                    txt_progress_text_percent.setText(displayVal + "");
                    dailyRecommendProgres.setProgress(progressVal);
                    getDaily10MiniData(false);
                }

            }
        };
        // Marks the animation as started so onResume does not fetch again while this timer is in
        // charge of it.
        wasAlreadyStarted = true;
        progresCountDownTimer.start();

    }

    private void showContentOfDaily10(Daily10MiniModel daily10MiniModel) {
        // Hides the progress view whichever branch follows.
        cutomProgressLayout.setVisibility(View.GONE);
        if (daily10MiniModel != null) {

            if (daily10MiniModel.getData() != null && daily10MiniModel.getData().getRecommendation() != null) {

                // When opened from the DAILY10 source, this hands off to the preference matches
                // screen instead of showing content, unless the user has just finished the last
                // profile.
                if (parentSource != null && parentSource == AppConstants.PARENT_SOURCE.DAILY10 && !isLastDaily10Profile) {
                    if (getActivity() != null && ((MainActivity) getActivity()).getPanelController() != null) {
                        ((MainActivity) getActivity()).getPanelController().showPreferenceMatchesFragment();
                    }

                } else {
                    // Only the "reviewed-recommendations" value loads the profile data and goes to
                    // a review screen; any other recommendation value shows the no-recommendations
                    // page.
                    if (daily10MiniModel.getData().getRecommendation().equals("reviewed-recommendations")) {

                        setDownloadedInitialData(daily10MiniModel);
                        handleReviewRecommendations(daily10MiniModel);

                    } else {
                        handleNoRecommendations(daily10MiniModel);
                    }

                }
            } else {
                // Without a recommendation value the downloaded profiles go straight into the
                // profile pager, opened at the first one with no action yet.
                int currentIdx = setDownloadedInitialData(daily10MiniModel);
                if (profilePager != null) {
                    profilePager.setVisibility(View.VISIBLE);
                    profilePager.setAdapter(profileAdapter);
                    profilePager.setCurrentItem(currentIdx);
                    profileAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    public int randomInt(int min, int max) {
        Random rand = new Random();
        // nextInt(max - min + 1) gives 0 to max - min, so randomInt(30, 70) returns 30 to 70
        // inclusive.
        int randomNum = rand.nextInt((max - min) + 1) + min;
        return randomNum;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A null pager is the signal the no-recommendations and review handlers use to skip work
        // that arrives after the view is gone.
        if (profilePager != null) {
            profilePager = null;
        }
    }

    private int setDownloadedInitialData(Daily10MiniModel daily10MiniModel) {

        // Stays -1 when every profile already has an action.
        int currentIdx = -1;

        miniDatas = daily10MiniModel.getData().getDailyMiniProfiles();
        dailyCount = daily10MiniModel.getData().getDailyMiniProfiles().size();
        profileActions = new String[dailyCount];
        profileIDs = new String[dailyCount];
        for (int i = 0; i < dailyCount; i++) {
            profileActions[i] = daily10MiniModel.getData().getDailyMiniProfiles().get(i).getAction();
            profileIDs[i] = daily10MiniModel.getData().getDailyMiniProfiles().get(i).getMemberlogin();

            // Records only the first empty action: actions "yes", "", "no" give index 1.
            if (miniDatas.get(i).getAction().equals("") && currentIdx == -1) {
                currentIdx = i;

            }
        }


        return currentIdx;

    }


    public void processDownloadedData(Daily10MiniModel daily10MiniModel) {
        // Only the non-first-time path showed the dialog, so only that path dismisses it here.
        if (!isFirstTimeOfday && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }


        isAlreadyProcessed = true;
        // A "101" status ends the progress view at once; an error status value of "no_results"
        // shows the no-recommendations page, any other value logs the user out.
        if (daily10MiniModel.getDaily10status().equalsIgnoreCase("101")) {
            cutomProgressLayout.setVisibility(View.GONE);

            if (daily10MiniModel.getData().getError().getStatus_val() != null && daily10MiniModel.getData().getError().getStatus_val().equalsIgnoreCase("no_results")) {
                handleNoRecommendations(daily10MiniModel);
            } else {
                ZalvaraUtils.logout(getActivity());
            }
        } else {

            if (isFirstTimeOfday) {
                // On the first visit of the day the animation is carried from its current value to
                // 100, and the content appears when that run finishes.
                showProgress(progressVal / PROGRESS_INCREMENT_VAL, 100, true, daily10MiniModel);
            } else {
                showContentOfDaily10(daily10MiniModel);
            }
        }

    }

    private void handleNoRecommendations(Daily10MiniModel daily10MiniModel) {
        // The result can arrive after onDestroyView has cleared the pager.
        if (profilePager == null) {
            return;
        }
        norecomAdapter = new NoRecommendationsAdapter(getChildFragmentManager(), daily10MiniModel.getData().getRemainingTime());
        profilePager.setAdapter(norecomAdapter);
    }

    private void handleReviewRecommendations(Daily10MiniModel daily10MiniModel) {
        if (profilePager == null) {
            return;
        }

        // Fills parallel arrays indexed like the profile list; null image path, photo status or
        // display name, and an "invalid_data" action, are stored as "NA".
        int d10Size = daily10MiniModel.getData().getDailyMiniProfiles().size();
        imageForDaily10 = new String[d10Size];
        profileIDForDaily10 = new String[d10Size];
        statusForDaily10 = new String[d10Size];
        photographstatusForDaily10 = new String[d10Size];
        nameOfProfileDaily30 = new String[d10Size];
        // Set by any profile whose action is "yes", and it chooses between the two review screens
        // for non-premium members.
        boolean hasConnectedToAtleastOne = false;
        for (int i = 0; i < d10Size; i++) {
            MiniProfileData dailyProfile = daily10MiniModel.getData().getDailyMiniProfiles().get(i);
            if (dailyProfile.getPhotograph_small_img_path() != null) {
                imageForDaily10[i] = dailyProfile.getPhotograph_small_img_path();
            } else {
                imageForDaily10[i] = "NA";
            }
            if (!dailyProfile.getAction().equalsIgnoreCase("invalid_data")) {
                statusForDaily10[i] = dailyProfile.getAction();
                if (statusForDaily10[i].equalsIgnoreCase("yes")) {
                    hasConnectedToAtleastOne = true;
                }

            } else {
                statusForDaily10[i] = "NA";
            }
            if (dailyProfile.getPhotograph_status() != null) {
                photographstatusForDaily10[i] = dailyProfile.getPhotograph_status();
            } else {
                photographstatusForDaily10[i] = "NA";
            }
            if (dailyProfile.getDisplay_name() != null) {
                nameOfProfileDaily30[i] = dailyProfile.getDisplay_name();
            } else {
                nameOfProfileDaily30[i] = "NA";
            }

            profileIDForDaily10[i] = dailyProfile.getMemberlogin();

        }


        if (PreferenceManager.isPremiumMember(getActivity())) {
            // premium members always get the not-connected screen
            showNotConnectedAnyScreen(daily10MiniModel);

        } else {
            if (!hasConnectedToAtleastOne) {

                showNotConnectedAnyScreen(daily10MiniModel);

            } else {
                // the user has connected to at least one profile
                showConnectedToAtlestOneProfileScreen(daily10MiniModel);

            }

        }
    }

    private void showNotConnectedAnyScreen(Daily10MiniModel daily10MiniModel) {

        // Reads the gender from the first profile, so the list must hold at least one entry.
        ReviewFragmentBucketBCase1 fragmentToShow = ReviewFragmentBucketBCase1.newInstance(Daily10Fragment.this, imageForDaily10, statusForDaily10, profileIDForDaily10, photographstatusForDaily10, daily10MiniModel.getData().getDailyMiniProfiles().get(0).getGender(), daily10MiniModel.getData().getMatchCnt(), autoRedirectRequired);
        reviewAdapter = new ReviewPagerAdapter(getChildFragmentManager(), fragmentToShow);
        profilePager.setAdapter(reviewAdapter);
        reviewAdapter.notifyDataSetChanged();
    }

    private void showConnectedToAtlestOneProfileScreen(Daily10MiniModel daily10MiniModel) {
        ReviewFragmentBucketBCase2 fragmentToShow = ReviewFragmentBucketBCase2.newInstance(Daily10Fragment.this, imageForDaily10, statusForDaily10, profileIDForDaily10, photographstatusForDaily10, daily10MiniModel.getData().getDailyMiniProfiles().get(0).getGender(), nameOfProfileDaily30, daily10MiniModel.getData().getMatchCnt(), autoRedirectRequired);
        reviewAdapter = new ReviewPagerAdapter(getChildFragmentManager(), fragmentToShow);
        profilePager.setAdapter(reviewAdapter);
        reviewAdapter.notifyDataSetChanged();
    }

    @Override
    public int getSource() {
        return 0;
    }

    @Override
    public void setUpdatedItem() {
        // Advances to the next profile after an action; on the last one it marks the end and
        // fetches again with the auto revisit flag, which feeds autoRedirectRequired and stops the
        // DAILY10 redirect.
        if (miniDatas != null && profilePager != null) {
            if (profilePager.getCurrentItem() < (miniDatas.size() - 1)) {
                isLastDaily10Profile = false;
                isPagerScrolledManually = false;
                profilePager.setCurrentItem(profilePager.getCurrentItem() + 1);
            } else {
                isLastDaily10Profile = true;
                getDaily10MiniData(true);
            }
        }
    }

    @Override
    public void parseProfileAPI() {

    }

    @Override
    public int getItemCount() {
        // Reads miniDatas directly, so this and getMiniProfileData need a completed download
        // first.
        return miniDatas.size();
    }

    @Override
    public MiniProfileData getMiniProfileData(int position) {
        return miniDatas.get(position);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (getController() != null) {
            // Each result code is handled only with its matching request code, except 111, which
            // is accepted from any request.
            switch (resultCode) {
                case 83:
                    if (requestCode == 126) {
                        getController().eoiSubmit(data.getExtras());
                    }
                    break;
                case 84:
                    if (requestCode == 81) {
                        getController().sendReminderSubmit(data.getExtras());
                    }
                    break;
                case 85:
                    if (requestCode == 90) {
                        getController().acceptSubmit(data.getExtras());
                    }
                    break;
                case 87:
                    if (requestCode == 98 || requestCode == 121) {
                        getController().eoiHandleAfterPhoneNoView(data.getExtras());
                    }
                    break;
                // The local profile state is updated before the controller reacts, so the pager
                // redraws with the new action.
                case 111:
                    updateProfileData(data.getExtras());
                    getController().requestblockMisuse(data.getExtras());
                    break;
                case 192:
                    if (requestCode == 191) {
                        updateProfileData(data.getExtras());
                        getController().updatePagerViewFromChatPage(data.getExtras());
                    }
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Copies actions and ids by position into the existing arrays, which are sized by the last
     * download, so the list must not be longer than that.
     */
    @Override
    public void updateProfileData(List<DailyProfiles> mProfiles) {
        reviewItems = mProfiles;
        for (int i = 0; i < reviewItems.size(); i++) {
            profileActions[i] = reviewItems.get(i).getAction();
            profileIDs[i] = reviewItems.get(i).getProfileid();

        }
    }

    /**
     * Converts the pager's zero-based item into a one-based position, so the first page reports 1.
     */
    @Override
    public int getCurrentProfileIndex() {
        return profilePager.getCurrentItem() + 1;
    }

    @Override
    public int getTotalProfileCount() {
        return miniDatas.size();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog and the request are closed here so neither outlives the fragment.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (asynd10Adapter != null) {
            asynd10Adapter.cancel();
        }

    }


    public void getDaily10MiniData(boolean isAutoRevisit) {
        Map<String, String> map = new HashMap<String, String>();
        // Stored before the request so the result handler builds the review screen with this flag.
        autoRedirectRequired = isAutoRevisit;
        Daily10MiniAPI daily10miniapi = new Daily10MiniAPI(getActivity(), ZalvaraUtils.addDefaultParameter(getActivity(), map));

        // Kept in a field so onDestroy and cancelD10Asynctask can cancel the request that is in
        // flight.
        asynd10Adapter = new AsyncWebServiceAdapter<Daily10MiniModel>();

        asynd10Adapter.getResponseObject(daily10miniapi, new WebServiceCallCompleteListener() {

            @Override
            public void onError(String aReason) {
                Log.d(TAG, "Error " + aReason);
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                cutomProgressLayout.setVisibility(View.GONE);
            }

            @Override
            public void onCallComplete(Object aResult, int aWebApiId) {
                // A null result is dropped, and the screen stays on its progress view. onError
                // takes the progress view and the dialog away.
                if (aResult != null) {
                    // The result's expdt value is saved to preferences before the result is
                    // processed.
                    PreferenceUtil.getInstance(getActivity().getApplicationContext()).setPreference("expdt", ((Daily10MiniModel) aResult).getExpdt());
                    processDownloadedData((Daily10MiniModel) aResult);

                }
            }
        }, 1);
    }

    /**
     * Public so callers outside can stop a pending fetch; repeated calls just cancel again.
     */
    public void cancelD10Asynctask() {
        if (asynd10Adapter != null) {
            asynd10Adapter.cancel();
        }
    }

    @Override
    public void changeAdapter() {

    }

    @Override
    public void imageClick(int pos, String[] profilearray) {
        // this is callback when an image is clicked from the review page
        profilePager.setVisibility(View.VISIBLE);
        // The review screen replaced the pager adapter, so the profile adapter is set back before
        // jumping to the tapped position.
        profilePager.setAdapter(profileAdapter);
        profilePager.setCurrentItem(pos);
        profileAdapter.notifyDataSetChanged();
    }

    @Override
    public void goBackClick(String[] items) {

        // this is callback when going back from the review page; shows profiles from the first one
        profilePager.setVisibility(View.VISIBLE);
        profilePager.setAdapter(profileAdapter);
        profilePager.setCurrentItem(0);
        profileAdapter.notifyDataSetChanged();

    }

    @Override
    public void updateProfileData(Bundle databundle) {

        // Finds the profile to change: the current page is checked first, then profileIDs is
        // searched in order; with no match nothing is written.
        int dataIndex = -1;
        boolean update = false;
        if (miniDatas.get(profilePager.getCurrentItem()).getMemberlogin().equalsIgnoreCase(databundle.getString("profileid"))) {
            dataIndex = profilePager.getCurrentItem();
            update = true;
        } else {
            for (int i = 0; i < profileIDs.length; i++) {
                if (profileIDs[i].equalsIgnoreCase(databundle.getString("profileid"))) {
                    dataIndex = i;
                    update = true;
                    break;
                }
            }
        }

        if (update) {
            // The action goes into both profileActions and miniDatas so the swipe listener and the
            // profile views agree.
            profileActions[dataIndex] = databundle.getString("ProfileAction");
            miniDatas.get(dataIndex).setContacts_status(databundle.getString("profile_contactStatus"));
            miniDatas.get(dataIndex).setMaybe_action(databundle.getString("maybeAction"));
            miniDatas.get(dataIndex).setNo_action(databundle.getString("noAction"));
            miniDatas.get(dataIndex).setCan_cancel(databundle.getString("canCancel"));
            miniDatas.get(dataIndex).setCan_send_reminder(databundle.getString("can_send_reminder"));
            miniDatas.get(dataIndex).setAction(databundle.getString("ProfileAction"));


            profileAdapter.notifyDataSetChanged();


        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping the timer while paused keeps its callbacks from touching views or starting a
        // fetch in the background; onResume decides whether to fetch again.
        if (progresCountDownTimer != null) {
            progresCountDownTimer.cancel();
        }
        // Cleared so onResume can fetch once if the timer was cut off mid-run.
        wasAlreadyStarted = false;
    }
}
