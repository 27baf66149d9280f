/*
 * Hosts one inbox conversation in a single fragment unless the user is logged out, in which case
 * no layout is set. Each new intent replaces the fragment with a fresh one built from that
 * intent's extras. Activity results and back presses go to the fragment, so a visible pager closes
 * back to the chat window instead of leaving the screen.
 */
package com.zalvara.android;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import com.zalvara.android.custom.BASEActivity;
import com.zalvara.android.fragments.ShowInboxCommunicationFragment;
import com.zalvara.android.utils.UserManager;
import com.elnoro.android.R;

public class ShowInboxCommunicationActivity extends BASEActivity {
    private static final String TAG = "ShowInboxCommunicationActivity";
    private FragmentManager fragmentManager;
    Fragment bodyFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Returns true when it has already redirected, so the screen then stays empty.
        if(UserManager.redirectToSplashScreenIfLoggedOut(this)){
            Log.d(TAG, "Redirecting to splash as he/she logged out");
        }else{
            setContentView(R.layout.chats_base_list_);
            getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.action_bar_bg));
            setChatFragment(getIntent().getExtras());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setChatFragment(intent.getExtras());
    }

    private void setChatFragment(Bundle bundle){
        bodyFragment = new ShowInboxCommunicationFragment();
        bodyFragment.setArguments(bundle);
        fragmentManager = getSupportFragmentManager();
        // Replacing under one tag keeps a single conversation fragment. The loss-allowing commit
        // also works when the intent arrives after state has been saved.
        fragmentManager.beginTransaction().replace(R.id.chat_container, bodyFragment,
                "current_fragment").commitAllowingStateLoss();

    }


    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean flag;
        // The listed items go to BASEActivity's handling. Any other item, including the home
        // button, acts as back.
        switch (item.getItemId()) {
            case R.id.menu_item_block_her_him:
            case R.id.menu_item_report_misuse:
            case R.id.movetoprofiledetails:
            case R.id.request_notifications:
            case R.id.menu_report_misuse:
                flag = super.onOptionsItemSelected(item);
                break;

            default:
                onBackPressed();
                flag = true;
                break;
        }
        return flag;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go only to the current fragment. The superclass is not called.
        if (bodyFragment != null) {
            bodyFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // When the fragment reports its pager as visible, back returns to the chat window instead
        // of closing the activity.
        if ( ((ShowInboxCommunicationFragment)bodyFragment).isPagerAdapterVisible() == View.VISIBLE) {
            ((ShowInboxCommunicationFragment)bodyFragment).showChatWindow();
        } else {
            super.onBackPressed();
        }
    }
}
