/*
 * Forwards drawer events to MainActivity so the options menu matches the drawer's state. Closing
 * shows the menu and opening hides it, and both rebuild it. Once the drawer is fully open in
 * standard navigation mode, the chat online/offline info is refreshed.
 */
package com.zalvara.android;

import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.view.View;

public class ZalvaraActionBarDrawerToggle extends ActionBarDrawerToggle{
	
	private final MainActivity mainActivity;
	private static final String TAG = "actionbar";

	public ZalvaraActionBarDrawerToggle(MainActivity activity, DrawerLayout drawerLayout,
					int drawerImageRes, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
			super(activity, drawerLayout, drawerImageRes, openDrawerContentDescRes, closeDrawerContentDescRes);
			this.mainActivity = activity;
	}
	
	public void onDrawerClosed(View view) {
			super.onDrawerClosed(view);
			this.mainActivity.showMenu();
			this.mainActivity.supportInvalidateOptionsMenu();
	}

	public void onDrawerOpened(View drawerView) {
			super.onDrawerOpened(drawerView);
			this.mainActivity.hideMenu();
			this.mainActivity.supportInvalidateOptionsMenu();
	}

	@Override
	public void onDrawerSlide(View drawerView, float slideOffset) {
			super.onDrawerSlide(drawerView, slideOffset);
			// An offset of 1.0 means fully open. The check runs on every slide event, so the
			// refresh can repeat while the drawer stays open.
			if (slideOffset == 1.0f && this.mainActivity.getSupportActionBar().getNavigationMode() == ActionBar.NAVIGATION_MODE_STANDARD) {
					this.mainActivity.getChatStatusHandler().setChatInfoAsPerOnlineOfflineMode();
			}
	}
}
