/*
 * Abstract base for MiniProfileData list adapters, built either empty or from a list. Subclasses
 * implement both setHasMore overloads, and MayBeAdapter uses the one-argument form to stop asking
 * for more profiles.
 */
package com.zalvara.android.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.zalvara.android.data.MiniProfileData;

import java.util.List;

public abstract class ProfileActionBaseAdapter extends
		ArrayAdapter<MiniProfileData> {

	public ProfileActionBaseAdapter(Context context, int textViewResourceId) {
		super(context, textViewResourceId);

	}

	public ProfileActionBaseAdapter(Context context, int resource,
			List<MiniProfileData> items) {
		super(context, resource, items);
	}

	public abstract void setHasMore(boolean hasMore);

	public abstract void setHasMore(boolean hasMore, String downloadStartsAtProfile);
}
