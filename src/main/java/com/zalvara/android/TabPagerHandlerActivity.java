package com.zalvara.android;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MenuItem;

import com.zalvara.android.custom.BASEActivity;
import com.zalvara.android.fragments.TabPagerHandlerFragment;
import com.zalvara.android.utils.UserManager;
import com.elnoro.android.R;

/**
 * Full-profile pager opened from the inbox, sent, deleted and search-by-id lists. The extras
 * ("source", "position", "has_more", "action_url", "result_header", "header_msg", "filter_type",
 * "is_filtered", or "data" for SEARCH_BY_ID) are handed to TabPagerHandlerFragment as its
 * arguments. Leaving returns result code 31, on which the lists restore their upgrade card.
 */
public class TabPagerHandlerActivity extends BASEActivity {

    private Fragment bodyFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (UserManager.redirectToSplashScreenIfLoggedOut(this)) {
            finish();
            return;
        }
        // The pager pages through the list adapter kept in AppConstants, which does not survive
        // a restore, so a recreated instance closes instead of rebuilding.
        if (savedInstanceState != null) {
            finish();
            return;
        }
        setContentView(R.layout.chats_base_list_);
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.action_bar_bg));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        bodyFragment = new TabPagerHandlerFragment();
        bodyFragment.setArguments(getIntent().getExtras());
        // ProfileDataFragment looks its results fragment up under the tag "current_fragment".
        getSupportFragmentManager().beginTransaction().replace(R.id.chat_container, bodyFragment,
                "current_fragment").commitAllowingStateLoss();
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
     * The profile pages start their screens through this activity, so the results are handed to
     * the pager fragment.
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

    @Override
    public void onBackPressed() {
        setResult(31);
        super.onBackPressed();
    }
}
