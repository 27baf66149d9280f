/*
 * Hosts a ChatListFragment in chat_container. The fragment is built from the intent extras in
 * onCreate and rebuilt in onNewIntent. setParent reads the "source" extra as an ordinal of
 * PARENT_SOURCE. onBackPressed uses that value and the fragment's state to decide whether back
 * returns to the chat window inside the fragment or finishes with result 192 carrying dataBundle.
 * Fragments can replace dataBundle through updateDataBundle. Activity results are forwarded to the
 * attached fragments.
 */
package com.zalvara.android;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.custom.BASEActivity;
import com.zalvara.android.fragments.ChatListFragment;
import com.zalvara.android.utils.ZalvaraUtils;
import com.zalvara.android.utils.UserManager;
import com.elnoro.android.R;

import java.util.List;

public class PrivateChatActivity extends BASEActivity {
	private final static String TAG = "privateChatActivity";

	public boolean isUserBlocked() {
		return isUserBlocked;
	}

	public void setUserBlocked(boolean isUserBlocked) {
		this.isUserBlocked = isUserBlocked;
	}

	private Fragment bodyFragment;
	private FragmentManager fragmentManager;
	private AppConstants.PARENT_SOURCE parent;

	private Bundle dataBundle;

	private boolean isUserBlocked;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Runs before setContentView. On an early return no layout, fragment or dataBundle is set.
		if(UserManager.redirectToSplashScreenIfLoggedOut(this)){
			Log.d(TAG, "Redirecting to splash as he/she logged out");
			return;
		}
		setContentView(R.layout.chats_base_list_);
		getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.action_bar_bg));
		dataBundle = getIntent().getExtras();
		setChatFragment(dataBundle);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A new fragment replaces the current one. dataBundle keeps its earlier value unless
		// updateDataBundle is called.
		setChatFragment(intent.getExtras());
	}

	/**
	 * Set body fragment as ChatListFragment, passing the given bundle as its arguments.
     */
	private void setChatFragment(Bundle bundle) {
		setParent(bundle);
		bodyFragment = new ChatListFragment();
		bodyFragment.setArguments(bundle);
		fragmentManager = getSupportFragmentManager();
		// commitAllowingStateLoss lets the replacement go ahead even after the state has been
		// saved, for example when a new intent arrives while the activity is in the background.
		// The change may then not survive a restore.
		fragmentManager
				.beginTransaction()
				.replace(R.id.chat_container, bodyFragment, "current_fragment")
				.commitAllowingStateLoss();
	}

	/**
	 * set the parent source
     */
	private void setParent(Bundle bundle) {
		// The "source" int must lie between 0 and values().length - 1. A missing key reads as 0,
		// which selects the first constant.
		parent = AppConstants.PARENT_SOURCE.values()[bundle.getInt("source")];
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The listed menu ids are left to BASEActivity. Every other item, home included, calls
		// digitalKeyBoardHandler and then runs the back logic below.
		switch (item.getItemId()) {
		case R.id.movetoprofiledetails:
		case R.id.request_notifications:
		case R.id.menu_report_misuse:
		case R.id.menu_item_block_her_him:
		case R.id.menu_item_report_misuse:
			return super.onOptionsItemSelected(item);
		default:
			ZalvaraUtils.digitalKeyBoardHandler(new View(this),true);
			onBackPressed();
			break;
		}
		return true;
	}

	@Override
	public void onBackPressed() {
		boolean toFinish = false;
		// && binds tighter than ||, so the test is (pager value 0 and parent not PROFILE_DATA) or
		// from card layout. Card layout with pager value 1 finishes. Pager 0 from another source
		// stays and shows the chat window, unless that call throws. Pager 0 from PROFILE_DATA
		// without card layout finishes.
		if (((ChatListFragment) bodyFragment).isPagerAdapterVisible() == 0
				&& parent != AppConstants.PARENT_SOURCE.PROFILE_DATA || ((ChatListFragment) bodyFragment).isfromCardLayout()) {
			if (((ChatListFragment) bodyFragment).isPagerAdapterVisible() == 0)
				try {
					((ChatListFragment) bodyFragment).showChatWindow();
				} catch (Exception e) {
					toFinish = true;
				}
			else
				toFinish = true;
		} else {
			toFinish = true;
		}
		if (toFinish) {
			Intent retIntent = new Intent();
			// Returns the latest dataBundle, which may have been replaced by a fragment through
			// updateDataBundle.
			retIntent.putExtras(dataBundle);
			setResult(192, retIntent);
			finish();
		}
	}

	/**
	 * Replaces the bundle returned on finish and always returns false.
	 */
	public boolean updateDataBundle(Bundle bundle) {
		dataBundle = bundle;
		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The fragment list can hold null entries, so each entry is checked before the result is
		// passed on.
		List<Fragment> fragments = getSupportFragmentManager().getFragments();
		if (fragments != null) {
			for (Fragment fragment : fragments) {
				if (fragment != null)
					fragment.onActivityResult(requestCode, resultCode, data);
			}
		}
	}
}
