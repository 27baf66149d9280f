/*
 * Binds MiniProfileData rows with a rounded photo or gender placeholder, a name, a comma-joined
 * detail line, occupation and country. It asks the MatchesParser for more profiles whenever the
 * last row is bound. mHasMoreItems starts true and only the one-argument setHasMore changes it;
 * setting it to false stops those requests.
 */
package com.zalvara.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvara.android.data.MiniProfileData;
import com.zalvara.android.interfaces.MatchesParser;
import com.zalvara.android.utils.ImageUtils;
import com.zalvara.android.utils.ZalvaraUtils;
import com.squareup.picasso.Picasso;
import com.elnoro.android.R;

public class MayBeAdapter extends ProfileActionBaseAdapter {
	/**
	 * Reassigned on every getView call, so it only holds the holder of the row being bound.
	 */
	private ViewHolder myHolder;
	private boolean mHasMoreItems;
	private final Context context;
	private final MatchesParser parser;
	/**
	 * Built once and shared by every row's image load.
	 */
	private final ImageUtils.RoundedTransformation transformation;

	public MayBeAdapter(Context context, MatchesParser parser,
			int textViewResourceId) {
		super(context, textViewResourceId);
		mHasMoreItems = true;
		this.context = context;
		this.parser = parser;
		transformation = new ImageUtils.RoundedTransformation(
				ZalvaraUtils.getPixels(60), 0);
	}

	public class ViewHolder {
		ImageView profileImage;
		TextView profilename;
		TextView age;
		TextView occupationTxt;
		TextView locationTxt;

	}

	@Override
	public void setHasMore(boolean hasMore) {
		mHasMoreItems = hasMore;
	}

	@Override
	public View getView(final int position, View contentView, ViewGroup parent) {
		// With 20 items, binding position 19 calls parseProfileAPI. It fires again each time that
		// row is rebound while mHasMoreItems is true.
		if (position == getCount() - 1 && mHasMoreItems) {
			parser.parseProfileAPI();
		}
		final MiniProfileData miniProfileData = getItem(position);
		LayoutInflater vi = LayoutInflater.from(getContext());
		// New rows look up their child views once and store them as the tag. Recycled rows read
		// that holder back.
		if (contentView == null) {
			contentView = vi.inflate(R.layout.maybe_list, null);

			myHolder = new ViewHolder();
			myHolder.profileImage = (ImageView) contentView
					.findViewById(R.id.profileImage);
			myHolder.profilename = (TextView) contentView
					.findViewById(R.id.profilename);
			myHolder.age = (TextView) contentView.findViewById(R.id.ageTxt);
			myHolder.occupationTxt = (TextView) contentView
					.findViewById(R.id.occupationTxt);
			myHolder.locationTxt = (TextView) contentView
					.findViewById(R.id.locationTxt);
			contentView.setTag(myHolder);
		} else {
			myHolder = (ViewHolder) contentView.getTag();
		}
		// The image is cleared, then set only when a photo status is present. "show_photo" loads the
		// picture, with the gender placeholder shown while it loads and on error. Any other status
		// shows only the placeholder.
		Picasso.with(context).cancelRequest(myHolder.profileImage);
		// Cancelling the recycled view's pending load and clearing its drawable keep the previous
		// profile's picture out of this row.
		myHolder.profileImage.setImageDrawable(null);
		if (miniProfileData.getPhotograph_status() != null) {
			if (miniProfileData.getPhotograph_status().equals("show_photo")) {
				// "show_photo" with no path or no gender leaves the image empty, without a
				// placeholder.
				if (miniProfileData.getPhotograph_small_img_path() != null
						&& miniProfileData.getGender() != null) {
					if (miniProfileData.getGender().equalsIgnoreCase("Female")) {
						Picasso.with(context)
								.load(miniProfileData
										.getPhotograph_small_img_path())
								.placeholder(R.drawable.inbox_female)
								.error(R.drawable.inbox_female)
								.resize(ZalvaraUtils.getPixels(60),
										ZalvaraUtils.getPixels(60))
								.transform(transformation)
								.into(myHolder.profileImage);
					} else {
						Picasso.with(context)
								.load(miniProfileData
										.getPhotograph_small_img_path())
								.placeholder(R.drawable.inbox_male)
								.error(R.drawable.inbox_male)
								.resize(ZalvaraUtils.getPixels(60),
										ZalvaraUtils.getPixels(60))
								.transform(transformation)
								.into(myHolder.profileImage);
					}
				}
			} else {
				// With a null gender, as with a null photo status, the image stays empty.
				if (miniProfileData.getGender() != null) {
					if (miniProfileData.getGender()
							.equalsIgnoreCase("Female")) {
						myHolder.profileImage
								.setImageResource(R.drawable.inbox_female);
					} else {
						myHolder.profileImage
								.setImageResource(R.drawable.inbox_male);
					}
				}
			}
		}
		if (miniProfileData.getDisplay_name() != null) {
			myHolder.profilename.setText(miniProfileData.getDisplay_name());
			myHolder.profilename.setVisibility(View.VISIBLE);
		} else {
			// GONE removes the name's space from the layout instead of leaving a blank gap.
			myHolder.profilename.setVisibility(View.GONE);
		}
		// Joins age, height, religion and caste, in that order, skipping any that fail
		// checkIfNotNull. The separator is added only once text exists, so age "28" with religion
		// "R" gives "28, R", and height alone gives no leading comma.
		StringBuilder ageBuilder = new StringBuilder();
		if (ZalvaraUtils.checkIfNotNull(miniProfileData.getAge())) {
			ageBuilder.append(miniProfileData.getAge());
		}
		if (ZalvaraUtils.checkIfNotNull(miniProfileData.getHeight())) {
			ageBuilder.append((ageBuilder.length() > 0 ? ", " : "") + miniProfileData.getHeight());
		}
		if (ZalvaraUtils.checkIfNotNull(miniProfileData.getReligion())) {
			ageBuilder.append((ageBuilder.length() > 0 ? ", " : "") + miniProfileData.getReligion());
		}
		if (ZalvaraUtils.checkIfNotNull(miniProfileData.getCaste())) {
			ageBuilder.append((ageBuilder.length() > 0 ? ", " : "") + miniProfileData.getCaste());
		}
		myHolder.age.setText(ageBuilder.toString());
		if (ZalvaraUtils.checkIfNotNull(miniProfileData.getOccupation())) {
			myHolder.occupationTxt.setText(miniProfileData.getOccupation());
			myHolder.occupationTxt.setVisibility(View.VISIBLE);
		} else {
			// Occupation, and location below, collapse the same way when the value fails the
			// check.
			myHolder.occupationTxt.setVisibility(View.GONE);
		}

		if (ZalvaraUtils.checkIfNotNull(miniProfileData.getCountryofresidence())) {
			myHolder.locationTxt.setText(miniProfileData.getCountryofresidence());
			myHolder.locationTxt.setVisibility(View.VISIBLE);
		} else {
			myHolder.locationTxt.setVisibility(View.GONE);
		}
		return contentView;
	}

	/**
	 * This overload leaves mHasMoreItems as it is; only the one-argument form changes paging.
	 */
	@Override
	public void setHasMore(boolean hasMore, String downloadStartsAtProfile) {
		
	}
}
