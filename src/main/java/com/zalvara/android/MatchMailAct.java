/*
 * Hosts MatchMailFm in the chat container, passes it the launch extras, and checks first that the
 * user is logged in. Any options item outside the four listed ids acts as Back. Back always
 * returns result code 32 with the set_profiles_back extra copied from the launching intent.
 * onActivityResult forwards results to every attached fragment.
 */
package com.zalvara.android;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.MenuItem;

import com.zalvara.android.custom.BASEActivity;
import com.zalvara.android.fragments.MatchMailFm;
import com.zalvara.android.utils.UserManager;
import com.elnoro.android.R;

import java.util.List;

public class MatchMailAct extends BASEActivity {

    MatchMailFm matchMail;
    private FragmentManager fragmentManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the activity is recreated from saved state, it goes straight back instead of
        // rebuilding the fragment.
        if(savedInstanceState!=null)
        {
            onBackPressed();
        }
        else {
            setContentView(R.layout.chats_base_list_);
            // Action bar and fragment setup run only when redirectToSplashScreenIfLoggedOut
            // returns false.
            if (!UserManager.redirectToSplashScreenIfLoggedOut(MatchMailAct.this)) {

                getSupportActionBar().setTitle("");
                getSupportActionBar().setSubtitle("");
                getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.action_bar_bg));
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                matchMail=new MatchMailFm();
                matchMail.setArguments(getIntent().getExtras());
                fragmentManager=getSupportFragmentManager();

                // commitAllowingStateLoss lets the transaction commit even after state has been
                // saved.
                fragmentManager.beginTransaction().replace(R.id.chat_container, matchMail,"current_fragment").commitAllowingStateLoss();

            }
        }
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.movetoprofiledetails:
            case R.id.menu_item_block_her_him:
            case R.id.menu_report_misuse:
            case R.id.menu_item_report_misuse:
                return super.onOptionsItemSelected(item);
            default:
                this.onBackPressed();
                return true;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Each non-null fragment gets the result, so MatchMailFm sees results for requests it
        // started; a null list ends here.
        List<Fragment> frags = getSupportFragmentManager().getFragments();

        if (frags == null) {
            return;
        } else {
            for (Fragment frag : frags) {
                if (frag != null) {
                    frag.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }



    @Override
    public void onBackPressed() {

        Bundle bundle = new Bundle();
        // Reads the launching intent's extras, so this relies on the activity having been started
        // with extras.
        bundle.putString("set_profiles_back", getIntent().getExtras().getString("set_profiles_back"));
        setResult(32, new Intent().putExtras(bundle));

        super.onBackPressed();
    }
}
