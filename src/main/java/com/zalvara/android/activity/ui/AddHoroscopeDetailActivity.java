/*
 * Shows the astro detail screen by placing an AstroDetailFragment, given the launching intent's
 * extras as arguments, into the chat container under a styled action bar. When the activity is
 * recreated from saved state it finishes at once instead of rebuilding, so the fragment is created
 * only on a fresh launch. Back presses go to the fragment, which first closes its drawer if one is
 * showing.
 */
package com.zalvara.android.activity.ui;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;

import com.zalvara.android.custom.BASEActivity;
import com.zalvara.android.fragments.astro.AstroDetailFragment;
import com.elnoro.android.R;

public class AddHoroscopeDetailActivity extends BASEActivity {

    private FragmentManager fragmentManager;
    private AstroDetailFragment bodyFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored instance is closed rather than restored, so bodyFragment is only ever set up
        // on a first launch.
        if(savedInstanceState != null) {
            finish();
        } else {
            setContentView(R.layout.chats_base_list_);
            ActionBar actionBar = getSupportActionBar();
            actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.action_bar_bg));
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
            setFragment();
        }
    }

    private void setFragment() {
        bodyFragment = new AstroDetailFragment();
        bodyFragment.setArguments(getIntent().getExtras());
        fragmentManager = getSupportFragmentManager();
        // The committed transaction may be lost if state has already been saved; the tag lets the
        // fragment be found again by name.
        fragmentManager.beginTransaction().replace(R.id.chat_container, bodyFragment, "current_fragment").commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only when no drawer is showing does the fragment
        // handle going back.
        if(bodyFragment.isDrawerVisible()) {
            bodyFragment.switchFragmentDrawer();
        } else {
            bodyFragment.goBackPress();
        }
    }
}
