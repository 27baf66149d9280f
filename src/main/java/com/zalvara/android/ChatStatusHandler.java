/*
 * Sets the chat entry's label and top icon from the "UserChatMode" preference, using views found
 * in the given activity. setChatInfoAsPerOnlineOfflineMode handles a stored "Offline" or "Online"
 * value, and setChatInfoIfNoMode handles a missing key, so calling both covers the absent, Offline
 * and Online cases.
 */
package com.zalvara.android;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.zalvara.android.utils.PreferenceUtil;
import com.zalvara.android.utils.ZalvaraUtils;
import com.elnoro.android.R;

public class ChatStatusHandler {
	private final Activity mainActivity;

	ChatStatusHandler(Activity mainActivity) {
		this.mainActivity = mainActivity;
	}

	public void setChatInfoAsPerOnlineOfflineMode() {
		if (PreferenceUtil
				.getInstance(mainActivity.getApplicationContext())
				.hasContainedPreferenceKey("UserChatMode")) {
			String onOff = PreferenceUtil
					.getInstance(mainActivity.getApplicationContext())
					.getPreference("UserChatMode");

			// Offline also hides the chat badge, and any value other than these two leaves the
			// view untouched.
			if (onOff.equals("Offline")) {
				mainActivity.findViewById(R.id.chat_badge).setVisibility(
						View.GONE);
				setChatInfo("GO ONLINE", R.drawable.nav_chat_gray);
			} else if (onOff.equals("Online")) {
				setChatInfo("CHAT NOW!", R.drawable.nav_chat_green);
			}
		}
	}

	public void setChatInfoIfNoMode() {
		if (!PreferenceUtil
				.getInstance(mainActivity.getApplicationContext())
				.hasContainedPreferenceKey("UserChatMode")) {
			setChatInfo("GO ONLINE", R.drawable.nav_chat_gray);
		}
	}

	private void setChatInfo(String message, int drawable) {
		TextView chatView = (TextView) mainActivity
				.findViewById(R.id.chat_text);
		chatView.setText(message);
		chatView.setCompoundDrawablesWithIntrinsicBounds(0, drawable, 0, 0);
		// The 5.0f gap between icon and text is converted through ZalvaraUtils.getPixels before it
		// is applied.
		chatView.setCompoundDrawablePadding(ZalvaraUtils.getPixels(5.0f));
	}
}
