/*
 * Supplies one profile page fragment per position to a ViewPager, with the page count taken from
 * the results fragment's item count. When the last page is requested while more items are flagged,
 * it asks the parser to load more profiles before building that page. How each page is built
 * depends on the panel type: a single profile id, a preloaded detail model, or the parser's mini
 * profile data at that position. getItemPosition returns one shared value for every fragment, and
 * switchOffPagerProfileRemover toggles that value.
 */
package com.zalvara.android.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.fragments.ProfileActionResultsFragment;
import com.zalvara.android.fragments.ProfileDataFragment;
import com.zalvara.android.interfaces.MatchesParser;
import com.zalvara.android.model.ProfileDetailModel;

public class ProfilePagerAdapter extends FragmentStatePagerAdapter {
    private final ProfileActionResultsFragment actionResultFragment;
    private final MatchesParser parser;
    private String profileId;
    /**
     * Starts true, so reaching the last page triggers a load. setProfileId and setProfileData both
     * clear it, so after either call getItem no longer asks the parser for more.
     */
    private boolean mHasMoreItems = true;
    private final AppConstants.PANEL_ITEMS panelType;
    ProfileDetailModel profileDetailModel;
    /**
     * Returned from getItemPosition for every fragment. The default, POSITION_NONE, makes the
     * pager drop and recreate all pages on notifyDataSetChanged, while POSITION_UNCHANGED keeps
     * the existing ones.
     */
    int pagerProfileRemover = FragmentStatePagerAdapter.POSITION_NONE;

    public ProfilePagerAdapter(FragmentManager fm,
                               ProfileActionResultsFragment actionResultFragment,
                               MatchesParser mParser, AppConstants.PANEL_ITEMS panelType) {
        super(fm);
        this.actionResultFragment = actionResultFragment;
        this.parser = mParser;
        this.panelType = panelType;
    }

    public void setHasMore(boolean mHasMoreItems) {
        this.mHasMoreItems = mHasMoreItems;
    }

    public void setProfileId(String profileId) {
        this.mHasMoreItems = false;
        this.profileId = profileId;
    }

    public void setProfileData(ProfileDetailModel profileDetailModel) {
        this.mHasMoreItems = false;
        this.profileDetailModel = profileDetailModel;
    }

    public boolean getHasMore() {
        return this.mHasMoreItems;
    }

    @Override
    public int getCount() {
        return this.actionResultFragment.getItemCount();
    }

    @Override
    public int getItemPosition(Object object) {
        return pagerProfileRemover;
    }

    /*For deleting fragment manually*/
    public void switchOffPagerProfileRemover(boolean isSwitchOff) {
        // Passing true keeps pages in place on the next data change; false returns to rebuilding
        // them.
        if (isSwitchOff) {
            this.pagerProfileRemover = FragmentStatePagerAdapter.POSITION_UNCHANGED;
        } else {
            this.pagerProfileRemover = FragmentStatePagerAdapter.POSITION_NONE;
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Example: with 10 items and more flagged, requesting position 9 starts a parser load
        // before page 9 is built; positions 0 to 8 never do.
        if (position == getCount() - 1 && mHasMoreItems) {

            parser.parseProfileAPI();

        }

        ProfileDataFragment profileDataFragment;

        switch (panelType) {
            case NOTIFICATION:
            case MYPROFILE:
            case INBOX_EMAIL:
            case SURPRISE_ME:
            case CHAT:
                // These panel types all pass the same single profile id, so their pages differ
                // only by position.
                profileDataFragment = ProfileDataFragment.newInstance(profileId, panelType
                        .ordinal(), position);
                break;
            case SEARCH_BY_ID:
                profileDataFragment = ProfileDataFragment.newInstance(profileDetailModel, panelType
                        .ordinal(), position);
                break;
            // Every other panel type builds the page from the parser's mini profile data at this
            // same position.
            default:
                profileDataFragment = ProfileDataFragment.newInstance(parser
                        .getMiniProfileData(position), panelType
                        .ordinal(), position);
                break;
        }
        return profileDataFragment;
    }


}
