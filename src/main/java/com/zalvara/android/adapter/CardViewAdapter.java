/*
 * Binds profile cards whose look and actions are delegated to a MiniProfileDataHandlers and
 * CardViewActionController pair built fresh on each bind. Each card row nests a separately
 * inflated mini profile layout and sizes its photo area to a computed card height. Paging is armed
 * by setHasMore with the member login of a trigger row: when that row is bound, the adapter asks
 * the results fragment for more once and then disarms until setHasMore is called again.
 */
package com.zalvara.android.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.controllers.CardViewActionController;
import com.zalvara.android.data.MiniProfileData;
import com.zalvara.android.data_handler.MiniProfileDataHandlers;
import com.zalvara.android.fragments.ProfileActionResultsFragment;
import com.zalvara.android.utils.ZalvaraUtils;
import com.zalvara.android.viewholders.ViewHolder;
import com.elnoro.android.R;

public class CardViewAdapter extends ProfileActionBaseAdapter {
    private final ProfileActionResultsFragment actionResultFragment;
    /**
     * Holds the holder of the most recently bound row only; each bind replaces it.
     */
    private ViewHolder cardViewHolder = null;
    private final FragmentActivity appActivity;
    /**
     * Static, so this flag is shared by every CardViewAdapter instance and keeps its value from
     * one adapter to the next.
     */
    private static boolean mHasMoreItems=true;
    /**
     * Member login of the row whose binding starts the next download; while null no fetch happens,
     * since equalsIgnoreCase(null) is false.
     */
    private String nextProfileDownload;
    MiniProfileDataHandlers miniDataHandler;

    public CardViewAdapter(FragmentActivity mContext, ProfileActionResultsFragment actionFragment, int resourceId) {
        super(mContext, resourceId);
        actionResultFragment = actionFragment;
        appActivity = mContext;
    }

    /**
     * Arms paging: e.g. setHasMore(true, "abc12") makes the bind of the row with login "ABC12"
     * fetch once.
     */
    @Override
    public void setHasMore(boolean hasMoreItems, String downloadStartsAtProfile) {
        mHasMoreItems = hasMoreItems;
        nextProfileDownload = downloadStartsAtProfile;
    }

    /**
     * Ignored here; paging needs the trigger login from the two-argument form.
     */
    @Override
    public void setHasMore(boolean b) {

    }

    @Override
    public View getView(int position, View customView, ViewGroup parent) {
        MiniProfileData miniprofileData = getItem(position);
        // A missing item yields no view at all.
        if (miniprofileData == null) {
            return null;
        }
        if (mHasMoreItems) {
            if (miniprofileData.getMemberlogin().
                    equalsIgnoreCase(nextProfileDownload)) {
                // The flag is cleared right after the request so rebinding the trigger row, e.g.
                // while scrolling back, cannot fetch the same page twice.
                actionResultFragment.parseApiWithCheck(mHasMoreItems);
                mHasMoreItems = false;
            }
        }
        if (customView == null) {
            customView = getLocalInflater(R.layout.cardview_row);
            cardViewHolder = new ViewHolder();
            cardViewHolder.messga_re = (ImageView) customView.findViewById(R.id.messga_re);
            cardViewHolder.txtTopMsg = (TextView) customView.findViewById(R.id.txtTopMsg);
            cardViewHolder.rootProfileTop = (RelativeLayout) customView.findViewById(R.id.report_to_swipe_actions);
            cardViewHolder.txtPromotionalSubtitle = (TextView) customView.findViewById(R.id.txtPromotionalSubtitle);
            cardViewHolder.txtBottomMsg = (TextView) customView.findViewById(R.id.txtBottomMsg);
            cardViewHolder.AddFreeUpgrade = (TextView) customView.findViewById(R.id.AddFreeUpgrade);
            cardViewHolder.accepted_root_btns = (RelativeLayout) customView.findViewById(R.id.accepted_root_btns);
            cardViewHolder.root_profile_top = (RelativeLayout) customView.findViewById(R.id.root_profile_top);
            cardViewHolder.txtProfPersonName = (TextView) customView.findViewById(R.id.accepted_txt_name);
            cardViewHolder.imgProfile = (ImageView) customView.findViewById(R.id.img_profile_images);
            cardViewHolder.imgStatus = (TextView) customView.findViewById(R.id.txt_profile_status);

            cardViewHolder.rootMiniProfile = (RelativeLayout) customView.findViewById(R.id.accepted_root_mini_profile);
            cardViewHolder.rootProfileImgNStat = (LinearLayout) customView.findViewById(R.id.layout_bg_profile_image);
            cardViewHolder.statusTextLayouts = (RelativeLayout) customView.findViewById(R.id.status_text_layouts);
            cardViewHolder.statusButtonLayouts = (LinearLayout) customView.findViewById(R.id.status_button_layouts);
            cardViewHolder.imgShortList = (ImageView) customView.findViewById(R.id.txt_shortlist);
            cardViewHolder.txtShortlistMes = (TextView) customView.findViewById(R.id.txt_shortlist_message);
            cardViewHolder.rl_ImageBackground = (RelativeLayout) customView.findViewById(R.id.r_layout_bg_profile_image);
            cardViewHolder.password_requested = (TextView) customView.findViewById(R.id.password_requested_status);
            cardViewHolder.lock_img = (ImageView) customView.findViewById(R.id.lock_img);
            cardViewHolder.messageForActionONListView = (TextView) customView.findViewById(R.id.messageForActionONListView);
            // get Text values
            cardViewHolder.profileStatusHeader = (TextView) cardViewHolder.statusTextLayouts.findViewById(R.id.profile_status_header);
            cardViewHolder.profileStatusBody = (TextView) cardViewHolder.statusTextLayouts.findViewById(R.id.profile_status_body);
            cardViewHolder.profileStatusClickableText = (TextView) cardViewHolder.statusTextLayouts.findViewById(R.id.profile_status_clickable_text);
            cardViewHolder.actionButton1 = (TextView) cardViewHolder.statusButtonLayouts.findViewById(R.id.actionButton1);
            cardViewHolder.actionButton2 = (TextView) cardViewHolder.statusButtonLayouts.findViewById(R.id.actionButton2);
            cardViewHolder.actionButton3 = (TextView) cardViewHolder.statusButtonLayouts.findViewById(R.id.actionButton3);

            // The mini profile is a separate layout whose child views are found before it is
            // attached to rootMiniProfile below.
            cardViewHolder.miniprofileView = getLocalInflater(R.layout.mini_profile);
            cardViewHolder.image_count_profile_page = (TextView) cardViewHolder.miniprofileView.findViewById(R.id.image_count_profile_page);
            cardViewHolder.membershiptag = (ImageView) cardViewHolder.miniprofileView.findViewById(R.id.membershiptag);
            cardViewHolder.ivOnlineNow = (ImageView) cardViewHolder.miniprofileView.findViewById(R.id.online_now_icon);
            cardViewHolder.tvOnlineNow = (TextView) cardViewHolder.miniprofileView.findViewById(R.id.online_now);
            cardViewHolder.line = (ImageView) cardViewHolder.miniprofileView.findViewById(R.id.line);
            // The container and the photo get the same computed height; with full width and
            // CENTER_CROP the photo fills that box and crops any overflow.
            cardViewHolder.rootProfileImgNStat.getLayoutParams().height = ZalvaraUtils.getCardViewImgHeight(appActivity);
            cardViewHolder.imgProfile.getLayoutParams().height = ZalvaraUtils.getCardViewImgHeight(appActivity);

            cardViewHolder.imgProfile.getLayoutParams().width = RelativeLayout.LayoutParams.MATCH_PARENT;
            cardViewHolder.imgProfile.setAdjustViewBounds(false);
            cardViewHolder.imgProfile.setScaleType(ImageView.ScaleType.CENTER_CROP);

            cardViewHolder.rootMiniProfile.addView(cardViewHolder.miniprofileView);
            customView.setTag(cardViewHolder);

        } else {
            cardViewHolder = (ViewHolder) customView.getTag();
        }
        // A new controller and handler are made on every bind, recycled rows included; each is
        // linked to the other and to the current holder before setData fills the row.
        CardViewActionController mController = new CardViewActionController(appActivity,
                actionResultFragment, AppConstants.PANEL_ITEMS.CARD_VIEW.ordinal());
        miniDataHandler = new MiniProfileDataHandlers(actionResultFragment, mController, appActivity, miniprofileData, cardViewHolder, position);
        mController.setmHandler(miniDataHandler);
        mController.setmHolder(cardViewHolder);
        miniDataHandler.setData();
        // The item keeps its current handler, so code holding the item can reach the handler of
        // its latest bind.
        miniprofileData.setMiniDataObject(miniDataHandler);
        return customView;
    }
    /**
     * Inflates with no parent and returns null if inflation throws InflateException or
     * NullPointerException.
     */
    private View getLocalInflater(int resouceID) {
        View mLinearView = null;
        try {
            LayoutInflater inflater = (LayoutInflater) appActivity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mLinearView = inflater.inflate(resouceID, null);
        } catch (InflateException e) {

        } catch (NullPointerException e) {

        }
        return mLinearView;
    }
}
