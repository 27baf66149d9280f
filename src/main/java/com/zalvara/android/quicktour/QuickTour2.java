/*
 * Runs a paged walkthrough: a pager of four fragments, or three for premium users, each showing a
 * screenshot chosen by the stored gender and premium flag, with header text, Next/Prev text
 * buttons and timed grow-and-shrink animations on overlay icons. When a fragment becomes visible
 * it calls back into the activity's setTourPicForMale, which cancels pending posts, hides the
 * overlays, sets headers and the Next label, and on the later pages dims the buttons and posts
 * delayed animations whose listeners re-enable them. The views, gender and animation sets are
 * static fields so the static fragment class and static button helpers can reach them. initViewObj
 * must run before any fragment is created.
 */
package com.zalvara.android.quicktour;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalvara.android.CustomViewPager;
import com.zalvara.android.utils.PreferenceUtil;
import com.zalvara.android.utils.ZalvaraUtils;
import com.zalvara.android.viewpagerindicator.CirclePageIndicator;
import com.elnoro.android.R;

public class QuickTour2 extends FragmentActivity implements View.OnClickListener{

    /**
     * Read from preferences in initViewObj and defaulted to "male" when absent; getGender treats
     * any other value as female.
     */
    private static String gender;
    /**
     * Static so the static enable/disable helpers can reach them; they point at the views of the
     * instance that last ran initViewObj.
     */
    private static TextView prev;
    private static TextView next;

    private static ImageView nextArrow;
    private static ImageView prevArrow;

    private static CustomViewPager myPager;
    private ImageView cancel;
    private QuickTourAdapter adapter;
    private ImageView imgChat, imgNotify, imgPremium;
    private TextView txtHeader, txtSubHeader1;
    /**
     * All three sets are built from the same two Animation objects, growAnimation and
     * shrinkAnimation.
     */
    private static AnimationSet growAndShrinkPremium, growAndShrinkNotify, growAndShrinkChat;
    Animation growAnimation , shrinkAnimation;
    /**
     * Set on page 2 for premium users, where page 2 is the final page, so that goToNext finishes
     * instead of advancing; goToPrev clears it.
     */
    private boolean isLast = false;

    private CirclePageIndicator indicator;

    /**
     * maxPager stays 3 even when pagercount drops to 3, so for premium users the end of the tour
     * is reached through isLast instead.
     */
    int minPager = 0;
    int maxPager = 3;
    int counter = 1;
    /**
     * Four pages by default, reduced to three in initViewObj for premium users, and read by the
     * adapter's getCount.
     */
    private int pagercount = 4;

    private final String TAG =  QuickTour2.class.getSimpleName();

    /**
     * Inflates the layout, reads gender, finds the views, fixes pagercount before the adapter is
     * attached, and builds the animation sets. It then shows page 0 with its headers and binds the
     * circle indicator to the pager.
     */
    public void initViewObj(){
        setContentView(R.layout.activity_quick_tour_new);
        gender = PreferenceUtil.getInstance(getApplicationContext()).getPreference("logger_gender");

        if(gender == null)
            gender = "male";
        cancel = (ImageView) findViewById(R.id.QuickTourCancel);
        imgChat = (ImageView) findViewById(R.id.img_chat);
        imgNotify = (ImageView) findViewById(R.id.img_notify);
        imgPremium = (ImageView) findViewById(R.id.img_premium);

        txtHeader = (TextView) findViewById(R.id.HeadingQuickTourText);
        txtSubHeader1 = (TextView) findViewById(R.id.subHeadingQuickTourText1);
        prev = (TextView)(findViewById(R.id.QuicktourLeft));
        next = (TextView)(findViewById(R.id.QuicktourRight));
        prevArrow = (ImageView)(findViewById(R.id.QuicktourLeftArrow));
        nextArrow = (ImageView)(findViewById(R.id.QuicktourRightArrow));


        myPager = (CustomViewPager) findViewById(R.id.pager);

        // Premium users skip the premium-upsell page, leaving indices 0 to 2.
        if(isPremium())
            pagercount--;

        adapter = new QuickTourAdapter(getSupportFragmentManager());

        next.setOnClickListener(this);
        prev.setOnClickListener(this);

        growAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.first_tour);
        shrinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.first_tour_2);

        // AnimationSet(true) makes the children share the set's linear interpolator; each set gets
        // its own listener type, which decides what is re-enabled and cleared when it ends.
        growAndShrinkPremium = new AnimationSet(true);
        growAndShrinkPremium.setInterpolator(new LinearInterpolator());
        growAndShrinkPremium.addAnimation(growAnimation);
        growAndShrinkPremium.addAnimation(shrinkAnimation);
        growAndShrinkPremium.setAnimationListener(this.new QTAnimListener());

        growAndShrinkNotify = new AnimationSet(true);
        growAndShrinkNotify.setInterpolator(new LinearInterpolator());
        growAndShrinkNotify.addAnimation(growAnimation);
        growAndShrinkNotify.addAnimation(shrinkAnimation);
        growAndShrinkNotify.setAnimationListener(this.new QTAnimListenerNotify());

        growAndShrinkChat = new AnimationSet(true);
        growAndShrinkChat.setInterpolator(new LinearInterpolator());
        growAndShrinkChat.addAnimation(growAnimation);
        growAndShrinkChat.addAnimation(shrinkAnimation);
        growAndShrinkChat.setAnimationListener(this.new QTAnimListenerChat());

        cancel.setOnClickListener(this);
        myPager.setAdapter(adapter);
        // Headers for the first page are set here because page 0 may be shown before its
        // visibility hint fires.
        setHeaders(1);

        setPagerTo(0);

        indicator = (CirclePageIndicator)findViewById(R.id.circle_indicator);

        setIndicatorProp();
        indicator.setViewPager(myPager);


    }

    /**
     * Same effect as runShowNotify except that the chat overlay is left as it is.
     */
    public void startNotifyAnimation(){
        imgNotify.setVisibility(View.VISIBLE);
        imgNotify.startAnimation(growAndShrinkNotify);
    }

    /**
     * Radius is 5 dp converted to pixels, e.g. 5 × 2.0 density gives 10 px; a fully transparent
     * background lets the layout show through.
     */
    public void setIndicatorProp(){
        final float density = getResources().getDisplayMetrics().density;
        indicator.setBackgroundColor(0x00000000);
        indicator.setRadius(5 * density);
        indicator.setPageColor(Color.parseColor("#c5c5c5"));
        indicator.setFillColor(Color.parseColor("#81b740"));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passing null instead of the saved state means the fragment manager restores no fragments
        // from it, so the adapter creates fresh pages.
        super.onCreate(null);
        // Window features must be requested before content is set, which happens in initViewObj.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        initViewObj();
    }

    public void setPagerTo(int item){
        myPager.setCurrentItem(item);
    }

    /**
     * Finishes when isLast is set or the current page is at or past maxPager, otherwise steps
     * forward by counter; e.g. page 1 moves to 2, page 3 finishes.
     */
    public void goToNext(){
        if(isLast || myPager.getCurrentItem() >= maxPager)
            finish();
        else
            setPagerTo(myPager.getCurrentItem() + counter);
    }

    /**
     * Clears isLast so that after a premium user backs off page 2 and returns, Next follows the
     * normal path again; on page 0 nothing moves.
     */
    public void goToPrev(){
        isLast = false;
        if (myPager.getCurrentItem() != minPager)
            setPagerTo(myPager.getCurrentItem() - counter);
    }

    /**
     * True only for "male" in any letter case; needs initViewObj to have set gender.
     */
    private static boolean getGender(){
        return gender.equalsIgnoreCase("male");
    }

    /**
     * One tour page; its index comes from the "Position" argument set by the adapter. Page 0 is
     * set up in onCreateView, and every page is configured through setTourPicForMale once it is
     * marked visible.
     */
    public static class QuickTourFragment extends Fragment{
        ImageView image;
        private int position;
        ScrollView scrollViewAnimImg;
        /**
         * Set when a visible hint arrives after the view exists; onCreateView then skips its
         * page-0 setup.
         */
        boolean isVisible = false;
        Bundle args;

        @Override
        public void setUserVisibleHint(boolean isVisibleToUser) {
            super.setUserVisibleHint(isVisibleToUser);

            if(scrollViewAnimImg != null && isVisibleToUser){
                isVisible = true;
                scrollViewAnimImg.fullScroll(View.FOCUS_UP);

                if(position == 0){
                    disableNextBtns();
                    disablePrevBtns();

                    scrollViewAnimImg.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Uses the view's left and bottom positions as the scroll target;
                            // ScrollView clamps the target to its scroll range.
                            scrollViewAnimImg.smoothScrollTo(scrollViewAnimImg.getLeft(), scrollViewAnimImg.getBottom());
                            enableNextBtns();
                        }
                    }, 3000);
                }
                ((QuickTour2) getActivity()).setTourPicForMale(image, args);
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState){

            View view =  inflater.inflate(R.layout.quick_tour2_new, container, false);
            image = (ImageView) view.findViewById(R.id.MainImageQuickTour);
            scrollViewAnimImg = (ScrollView) view.findViewById(R.id.scroll_image);
            args = getArguments();


            // Arguments are always present when the fragment comes from the adapter's getItem.
            position = args.getInt("Position");

            // On first creation of page 0 before any visible hint, the same dim, 3000 ms scroll
            // and re-enable runs, and the screenshot is picked by gender and premium flag.
            if(!isVisible && position == 0){


                disableNextBtns();
                disablePrevBtns();

                // Created on the thread running onCreateView, so runSmoothScroll runs on the main
                // thread.
                Handler hMain = new Handler();
                hMain.postDelayed(runSmoothScroll, 3000);

                if(getGender()) {
                    if (((QuickTour2) getActivity()).isPremium())
                        setImgSource(image, R.drawable.searchresult_male_premium);
                    else
                        setImgSource(image, R.drawable.searchresult_male);

                }else{
                    if (((QuickTour2) getActivity()).isPremium())
                        setImgSource(image, R.drawable.searchresult_female_premium);
                    else
                        setImgSource(image, R.drawable.searchresult_female);

                }
            }


            return view;
        }

        Runnable runSmoothScroll = new Runnable() {
            @Override
            public void run() {
                scrollViewAnimImg.smoothScrollTo(scrollViewAnimImg.getLeft(), scrollViewAnimImg.getBottom());
                enableNextBtns();
            }
        };
    }

    /**
     * Shared by the three overlay runnables; removeHandlerCallbacks cancels them whenever a page
     * is configured.
     */
    Handler handler = new Handler();

    Runnable runShowChat = new Runnable() {
        @Override
        public void run() {
            imgChat.setVisibility(View.VISIBLE);
            imgChat.startAnimation(growAndShrinkChat);
        }
    };

    Runnable runShowPremium = new Runnable() {
        @Override
        public void run() {
            imgPremium.setVisibility(View.VISIBLE);
            imgPremium.startAnimation(growAndShrinkPremium);
        }
    };

    /**
     * Posted 3500 ms after page 2 shows, 2500 ms after the chat icon, replacing it with the notify
     * icon.
     */
    Runnable runShowNotify = new Runnable() {
        @Override
        public void run() {
            imgChat.setVisibility(View.INVISIBLE);
            imgNotify.setVisibility(View.VISIBLE);
            imgNotify.startAnimation(growAndShrinkNotify);
        }
    };

    public void removeHandlerCallbacks(){
        handler.removeCallbacks(runShowChat);
        handler.removeCallbacks(runShowPremium);
        handler.removeCallbacks(runShowNotify);
    }

    /**
     * "true".equalsIgnoreCase returns false for null, so a missing preference counts as
     * non-premium.
     */
    public boolean isPremium(){
        return "true".equalsIgnoreCase(PreferenceUtil.getInstance(getApplicationContext()).getPreference("logger_premium"));
    }

    /**
     * Each case first cancels pending overlay posts and hides all three overlays, so nothing from
     * the page just left keeps running. Cases 2 and 3 dim the buttons until the last overlay
     * animation ends. Case 0 leaves the buttons to the fragment's own delayed scroll.
     */
    private void setTourPicForMale(ImageView image, Bundle args){
        switch (args.getInt("Position")) {
            case 0:

                removeHandlerCallbacks();

                setNextText("Next");
                imgPremium.setVisibility(View.INVISIBLE);
                imgChat.setVisibility(View.INVISIBLE);
                imgNotify.setVisibility(View.INVISIBLE);

                setHeaders(1);
                if(getGender())
                    if(isPremium())
                        setImgSource(image, R.drawable.searchresult_male_premium);
                    else
                        setImgSource(image, R.drawable.searchresult_male);
                else {
                    if (isPremium())
                        setImgSource(image, R.drawable.searchresult_female_premium);
                    else
                        setImgSource(image, R.drawable.searchresult_female);
                }
                break;

            case 1:
                removeHandlerCallbacks();
                imgPremium.setVisibility(View.INVISIBLE);
                imgChat.setVisibility(View.INVISIBLE);
                imgNotify.setVisibility(View.INVISIBLE);

                enableNextBtns();
                enablePrevBtns();

                setNextText("Next");
                setHeaders(2);

                if(getGender())
                    if(isPremium())
                        setImgSource(image, R.drawable.profile_male_premium);
                    else
                        setImgSource(image, R.drawable.profile_male);
                else {
                    if (isPremium())
                        setImgSource(image, R.drawable.profile_female_premium);
                    else
                        setImgSource(image, R.drawable.profile_female);
                }
                break;

            case 2:
                removeHandlerCallbacks();
                imgPremium.setVisibility(View.INVISIBLE);
                imgChat.setVisibility(View.INVISIBLE);
                imgNotify.setVisibility(View.INVISIBLE);

                disableNextBtns();
                disablePrevBtns();

                // For premium users this is the last page, so Next reads Done and isLast makes
                // goToNext finish.
                if(isPremium()) {
                    isLast = true;
                    setNextText("Done");
                } else
                    setNextText("Next");

                setHeaders(3);

                if(getGender())
                    setImgSource(image, R.drawable.navigation_male);
                else
                    setImgSource(image, R.drawable.navigation_female);

                // Chat appears at 1000 ms and notify at 3500 ms; the notify set's listener
                // re-enables both buttons.
                handler.postDelayed(runShowChat, 1000);
                handler.postDelayed(runShowNotify, 3500);
                break;

            case 3:
                removeHandlerCallbacks();
                imgPremium.setVisibility(View.INVISIBLE);
                imgChat.setVisibility(View.INVISIBLE);
                imgNotify.setVisibility(View.INVISIBLE);

                disableNextBtns();
                disablePrevBtns();

                setHeaders(4);
                setNextText("Done");

                if(getGender())
                    setImgSource(image, R.drawable.premium_male);
                else
                    setImgSource(image, R.drawable.premium_female);

                // The premium set's listener re-enables both buttons when it ends.
                handler.postDelayed(runShowPremium, 1000);
                break;
        }
    }

    private void setNextText(String txt){
        next.setText(txt);
    }

    /**
     * Static so the static fragment class can call it.
     */
    private static void setImgSource(ImageView image, int resId){
        image.setImageResource(resId);
    }

    /**
     * Tab values 1 to 4 match page index plus one; any other value leaves the text unchanged.
     */
    public void setHeaders(int tab){
        switch (tab){
            case 1:
                txtHeader.setText("Discover new matches");
                txtSubHeader1.setText("Check out matches that sparks your interest...");
                break;
            case 2:
                txtHeader.setText("Connect with Matches");
                txtSubHeader1.setText("...and let them know you are interested");
                break;
            case 3:
                txtHeader.setText("Never miss an update");
                txtSubHeader1.setText("Get notified about new Accepts, "+ZalvaraUtils.getInterestsInvitations()+", Messages & Chats");
                break;
            case 4:
                txtHeader.setText("Become a Premium Member");
                txtSubHeader1.setText("Connect instantly with matches via Email, Phone & Chat");
                break;

            default:
                break;
        }
    }

    /**
     * getItem builds a new fragment for each index with its "Position" argument; getCount reads
     * pagercount at call time.
     */
    public class QuickTourAdapter extends FragmentPagerAdapter{
        private QuickTourAdapter(FragmentManager fm){
            super(fm);
        }

        @Override
        public Fragment getItem(int index){
            QuickTourFragment f = new QuickTourFragment();
            Bundle args = new Bundle();

            args.putInt("Position", index);
            f.setArguments(args);

            return f;
        }

        @Override
        public int getCount(){
            return pagercount;
        }
    }


    /**
     * Only the text views have click listeners, so only their clickability is toggled; the arrows
     * only change alpha.
     */
    public static void enableNextBtns() {
        setViewEnable(next);
        setViewEnable(nextArrow);
        setViewClickable(next);
    }

    /**
     * Enables the previous buttons
     */
    public static void enablePrevBtns() {
        setViewEnable(prev);
        setViewEnable(prevArrow);
        setViewClickable(prev);
    }

    /** Dims the next buttons and removes Clickable from them*/
    public static void disableNextBtns() {
        setViewDisable(next);
        setViewDisable(nextArrow);
        setViewNonClickable(next);
    }

    /** Dims the previous buttons and removes Clickable from them*/
    public static void disablePrevBtns() {
        setViewDisable(prev);
        setViewDisable(prevArrow);
        setViewNonClickable(prev);
    }

    public static void setViewClickable(View v){
        v.setClickable(true);
    }

    public static void setViewNonClickable(View v){
        v.setClickable(false);
    }

    /**
     * Dimmed state is alpha 0.6; enabled state restores full opacity.
     */
    public static void setViewDisable(View v){
        ZalvaraUtils.setAlpha(v, (float) 0.6);
    }

    public static void setViewEnable(View v){
        ZalvaraUtils.setAlpha(v,(float) 1.00);
    }

    /**
     * Dispatches on view id: cancel ends the tour, while left and right move the pager.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.QuickTourCancel:
                finish();

                break;
            case R.id.QuicktourLeft:
                goToPrev();
                break;

            case R.id.QuicktourRight:
                goToNext();
                break;

            default:
                break;
        }

    }

    /**
     * Listener of the premium overlay set: when it ends, both buttons are re-enabled and any
     * animation on the three overlays is cleared.
     */
    public class QTAnimListener implements Animation.AnimationListener{

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            enableNextBtns();
            enablePrevBtns();
            imgPremium.clearAnimation();
            imgChat.clearAnimation();
            imgNotify.clearAnimation();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }


    }

    /**
     * Listener of the notify set, the last animation on page 2; it clears all overlays and
     * re-enables both buttons.
     */
    public class QTAnimListenerNotify implements Animation.AnimationListener{

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            imgPremium.clearAnimation();
            imgChat.clearAnimation();
            imgNotify.clearAnimation();

            enableNextBtns();
            enablePrevBtns();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    /**
     * Leaves the buttons dimmed and the notify icon untouched, since the notify animation follows
     * and re-enables the buttons when it ends.
     */
    public class QTAnimListenerChat implements Animation.AnimationListener{

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {

            imgPremium.clearAnimation();
            imgChat.clearAnimation();

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }
}
