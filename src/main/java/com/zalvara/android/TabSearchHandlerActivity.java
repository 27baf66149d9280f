package com.zalvara.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.zalvara.android.custom.BASEActivity;
import com.zalvara.android.fragments.ProfileMatchesFragment;
import com.zalvara.android.utils.UserManager;
import com.elnoro.android.R;

/**
 * Search results opened by SearchBasic. The extras ("data" = SearchResultData, "source" =
 * SEARCH, "IsSearch") become the arguments of a ProfileMatchesFragment, which lists the results
 * and opens each profile in its pager.
 */
public class TabSearchHandlerActivity extends BASEActivity {

    private ProfileMatchesFragment bodyFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (UserManager.redirectToSplashScreenIfLoggedOut(this)) {
            finish();
            return;
        }
        setContentView(R.layout.chats_base_list_);
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.action_bar_bg));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        bodyFragment = new ProfileMatchesFragment();
        bodyFragment.setArguments(getIntent().getExtras());
        // ProfileDataFragment looks its results fragment up under the tag "current_fragment".
        getSupportFragmentManager().beginTransaction().replace(R.id.chat_container, bodyFragment,
                "current_fragment").commitAllowingStateLoss();
    }

    /**
     * Called by the profile pages while one member is shown.
     */
    public void setActionBar(String title, String subTitle) {
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setSubtitle(subTitle);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Refine (122) and the action screens started by the profile pages answer here; the results
     * list handles them.
     * Results of screens a fragment started itself (request code with the fragment index in the
     * upper bits) are delivered by the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode >> 16) == 0 && bodyFragment != null) {
            bodyFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Back first leaves an open profile for the results list, then leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (bodyFragment != null && bodyFragment.isPagerAdapterVisible() == View.VISIBLE) {
            bodyFragment.showCardviewList();
        } else {
            super.onBackPressed();
        }
    }
}
