/*
 * Shows one membership offer page: a background image, a logo and up to two text lines, all taken
 * from a FeaturesData. The data constructor puts that object in the arguments Bundle, and
 * onCreateView reads it back from there. Fragment arguments are kept across recreation, even when
 * the empty constructor is used.
 */
package com.zalvara.android.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvara.android.data.MembershipPriceData;
import com.zalvara.android.utils.ImageUtils;
import com.zalvara.android.utils.ZalvaraUtils;
import com.squareup.picasso.Picasso;
import com.elnoro.android.R;

public class PaymentOfferFragment  extends Fragment {

	/**
	 * Views of the most recently created page. getViewHolder returns null before onCreateView
	 * runs.
	 */
	OfferViewHolder viewHolder;
	MembershipPriceData.FeaturesData featuredata;

	public PaymentOfferFragment() {
	}

	public PaymentOfferFragment(MembershipPriceData.FeaturesData featuredata) {
		this.featuredata = featuredata;
		Bundle args = new Bundle();
		args.putSerializable("featuredata", featuredata);
		setArguments(args);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		viewHolder = new OfferViewHolder();
		View convertView = inflater.inflate(R.layout.pagment__pager_view_layout,
                container, false);
		viewHolder.bg_image = (ImageView)convertView.findViewById(R.id.bg_image);
		viewHolder.imgContextLogo = (ImageView)convertView.findViewById(R.id.img_context_Logo);
		viewHolder.txtOfferTitle = (TextView)convertView.findViewById(R.id.txtOfferSubtitle);
		viewHolder.txtOfferSubtitle = (TextView)convertView.findViewById(R.id.txtOfferTitle);
		// Read from the arguments rather than the field, so a page recreated through the empty
		// constructor still has its data.
		featuredata = (MembershipPriceData.FeaturesData) getArguments().getSerializable("featuredata");

		Picasso.with(getActivity()).load(featuredata.getBgimage())
				.into(viewHolder.bg_image);

		// With a profile image, the logo is resized to getPixels(45) on each side and rounded.
		// Without one, the foreground image is loaded unchanged.
		if (featuredata.getProfile_image() != null) {
			Picasso.with(getActivity())
					.load(featuredata.getProfile_image())
					.resize(ZalvaraUtils.getPixels(45),
							ZalvaraUtils.getPixels(45))
					.transform(
							new ImageUtils.RoundedTransformation(ZalvaraUtils
									.getPixels(60), 0)).into(viewHolder.imgContextLogo);
		} else {
			Picasso.with(getActivity())
					.load(featuredata.getFgimage())
					.into(viewHolder.imgContextLogo);
		}
		// Ends at 0, 10 or 20 depending on how many of the two lines are hidden; only whether it
		// is above zero is used.
		int setMargin = 0;
		if (featuredata.getSubheading() != null
				&& featuredata.getSubheading().trim().length() > 0) {
			viewHolder.txtOfferTitle.setText(featuredata
					.getSubheading());
		} else {
			viewHolder.txtOfferTitle.setVisibility(View.GONE);
			setMargin=10;
		}

		if (featuredata.getHeading() != null
				&& featuredata.getHeading().trim().length() > 0) {
			viewHolder.txtOfferSubtitle.setText(featuredata
					.getHeading());
		} else {
			viewHolder.txtOfferSubtitle.setVisibility(View.GONE);
			setMargin+=10;
		}
		
		// Center the logo when a heading or subheading is hidden
		if(setMargin > 0)
		{
			RelativeLayout.LayoutParams buttonLayoutParams = (RelativeLayout.LayoutParams)viewHolder.imgContextLogo.getLayoutParams();
			// Adds centering to the logo's existing RelativeLayout rules rather than replacing
			// them.
			buttonLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			viewHolder.imgContextLogo.setLayoutParams(buttonLayoutParams); 
		}
		// The holder is also kept as the view's tag.
		convertView.setTag(viewHolder);
		return convertView;

	}
	
	public OfferViewHolder getViewHolder(){
		return viewHolder;
	}
	
	/**
	 * Package-private fields let code in this package reach the views through getViewHolder.
	 */
	static class OfferViewHolder {

		ImageView bg_image;
		ImageView imgContextLogo;
		TextView txtOfferSubtitle;
		TextView txtOfferTitle;
		
	}
}
