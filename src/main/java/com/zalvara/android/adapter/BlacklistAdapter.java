/*
 * Binds each blocked or acted-on profile into a blacklist row showing a rounded photo or gender
 * placeholder, name, age and height, community text, country and a dated action line. Binding the
 * last row while more items are expected asks the parser to load the next page, so paging is
 * driven from getView. Every field is shown or hidden on each bind because rows are recycled
 * through a ViewHolder stored as the view's tag.
 */
package com.zalvara.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.data.MiniProfileData;
import com.zalvara.android.interfaces.MatchesParser;
import com.zalvara.android.utils.ImageUtils;
import com.zalvara.android.utils.ZalvaraUtils;
import com.squareup.picasso.Picasso;
import com.elnoro.android.R;

public class BlacklistAdapter extends ProfileActionBaseAdapter {

    private final MatchesParser parser;
    /**
     * Starts true so the first list can page; only the one-argument setHasMore changes it.
     */
    private boolean mHasMoreItems=true;
	private final ImageUtils.RoundedTransformation transformation;
	private final Context context;
    AppConstants.PANEL_ITEMS matchType;

	public BlacklistAdapter(Context mContext, MatchesParser parser, int resourceId, AppConstants.PANEL_ITEMS type) {
		super(mContext, resourceId);
        context=mContext;
        // Built once and shared by every row, so each photo is resized and rounded the same way.
        transformation = new ImageUtils.RoundedTransformation(ZalvaraUtils.getPixels(60), 0);
        this.parser=parser;
        matchType=type;

		
	}

    @Override
	public void setHasMore(boolean hasMoreItems) {
		mHasMoreItems=hasMoreItems;
	}
    /**
     * The two-argument form ignores its arguments in this adapter; paging here is driven only by
     * the boolean form.
     */
    @Override
	public void setHasMore(boolean hasMoreItems,String firstNext) {}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder myHolder;
		// With 10 items, binding position 9 calls parseProfileAPI; the flag stays set until
		// setHasMore(false), so binding the last row again can request another load.
		if((position==getCount()-1) && mHasMoreItems)
		{
			parser.parseProfileAPI();
		}
        MiniProfileData customMiniProfileData=getItem(position);
		if(convertView == null)
		{
			convertView=LayoutInflater.from(context).inflate(R.layout.blacklist_view, null);
			myHolder=new ViewHolder();
            myHolder.profileImage = (ImageView) convertView.findViewById(R.id.profileImage);
			myHolder.profilename=(TextView) convertView.findViewById(R.id.profilename);
			myHolder.age=(TextView) convertView.findViewById(R.id.ageTxt);
			myHolder.locationTxt=(TextView) convertView.findViewById(R.id.locationTxt);
			
			myHolder.time=(TextView) convertView.findViewById(R.id.time);
			myHolder.tv_cast=(TextView) convertView.findViewById(R.id.tv_cast);
			convertView.setTag(myHolder);
		}
		else {
			myHolder=(ViewHolder) convertView.getTag();
		}
		
        // Any earlier image is cleared first; a new image is only set when the photo status is
        // non-null. With "show_photo" it loads from the network; with any other status it shows
        // the gender placeholder.
        Picasso.with(context).cancelRequest(myHolder.profileImage);
        myHolder.profileImage.setImageDrawable(null);
        if(customMiniProfileData.getPhotograph_status()!=null){
			if((customMiniProfileData.getPhotograph_status().equals("show_photo"))){
				// A "show_photo" profile with no image path or no gender keeps the cleared, empty
				// image; any gender other than "Female" gets the male placeholder.
				if(customMiniProfileData.getPhotograph_small_img_path()!=null && customMiniProfileData.getGender()!=null)
				{
					if(customMiniProfileData.getGender().equals("Female"))
					 {
                        Picasso.with(context)
                                .load(customMiniProfileData.getPhotograph_small_img_path())
                                .placeholder(R.drawable.inbox_female)
                                .error(R.drawable.inbox_female)
                                .resize(ZalvaraUtils.getPixels(60), ZalvaraUtils.getPixels(60))
                                .transform(transformation)
                                .into(myHolder.profileImage);
                      }else{
                        Picasso.with(context)
                                .load(customMiniProfileData.getPhotograph_small_img_path())
                                .placeholder(R.drawable.inbox_male)
                                .error(R.drawable.inbox_male)
                                .resize(ZalvaraUtils.getPixels(60), ZalvaraUtils.getPixels(60))
                                .transform(transformation)
                                .into(myHolder.profileImage);
					 }
				}
			} else {
				// A null gender leaves the image empty as well.
				if(customMiniProfileData.getGender()!=null)
				{
					if(customMiniProfileData.getGender().equals("Female")){
                        myHolder.profileImage.setImageResource(R.drawable.inbox_female);
					}else{
                        myHolder.profileImage.setImageResource(R.drawable.inbox_male);
					}
				}
			}
			
		}
		// Each text view is made visible or gone explicitly on every bind so a recycled row never
		// keeps the previous profile's state.
		if(customMiniProfileData.getDisplay_name()!=null){
			myHolder.profilename.setVisibility(View.VISIBLE);
			myHolder.profilename.setText(customMiniProfileData.getDisplay_name());
		}else{
			myHolder.profilename.setVisibility(View.GONE);
		}
		if(customMiniProfileData.getAge()== null && customMiniProfileData.getHeight()==null){
			myHolder.age.setVisibility(View.GONE);
		}else{
			myHolder.age.setVisibility(View.VISIBLE);
			// Age and height are joined when both are present, e.g. age "28", height "5' 6\"" gives "28 yrs, 5' 6\"".
			myHolder.age.setText(ZalvaraUtils.ageAndHeight(customMiniProfileData.getAge(), customMiniProfileData.getHeight()));
		}
		StringBuilder dataHolder=new StringBuilder();
        // The flag is compared as text, so "Y" or "y" selects the mother tongue then caste layout;
        // otherwise religion then mother tongue is used.
        if (customMiniProfileData.getIsSaarcProfile() != null && customMiniProfileData.getIsSaarcProfile().toString().equalsIgnoreCase("Y")) {
            if (customMiniProfileData.getMothertongue()!= null) {
                dataHolder.append(customMiniProfileData.getMothertongue());
            }
            // Caste is left out when null, or when it is blank and found within the mother tongue
            // text; otherwise it follows the mother tongue after a comma, e.g. "Tamil" and "Iyer"
            // give "Tamil, Iyer".
            if ((customMiniProfileData.getCaste() == null)
                    || ((customMiniProfileData.getCaste().trim().length() == 0)
                    && (customMiniProfileData.getMothertongue() != null && customMiniProfileData.getMothertongue().contains(customMiniProfileData.getCaste())))) {

            } else {
                if (dataHolder.length() > 0) {
                    dataHolder.append(", ");
                }
                dataHolder.append(customMiniProfileData.getCaste());
            }
        } else {

            // A null or blank religion is skipped; e.g. religion "Hindu" and mother tongue
            // "Marathi" give "Hindu, Marathi".
            if ((customMiniProfileData.getReligion() == null)
                    || (customMiniProfileData.getReligion().trim().length() == 0)) {
            } else {
                dataHolder.append(customMiniProfileData.getReligion());
            }

            //For checking mother tongue.
            if (customMiniProfileData.getMothertongue() == null) {

            } else {
                // The comma goes in only when something precedes it, so a mother tongue alone
                // shows with no leading separator.
                if (dataHolder.length() > 0) {
                    dataHolder.append(", ");
                }
                dataHolder.append(customMiniProfileData.getMothertongue());
            }
        }
        // If neither branch added any text, the community line is hidden.
        if (dataHolder.length() > 0) {
            myHolder.tv_cast.setVisibility(View.VISIBLE);
            myHolder.tv_cast.setText(dataHolder.toString());
        } else {
            myHolder.tv_cast.setVisibility(View.GONE);
        }

		if(customMiniProfileData.getCountryofresidence()!=null){
			myHolder.locationTxt.setVisibility(View.VISIBLE);
			myHolder.locationTxt.setText(customMiniProfileData.getCountryofresidence());
		}else{
			myHolder.locationTxt.setVisibility(View.GONE);
		}
		if(customMiniProfileData.getUnified_actiondate()!=null){
            String timeData = customMiniProfileData.getUnified_actiondate();
            // Only these two list types get a prefix, e.g. a recent-visitor row shows "Visited On
            // " followed by the date; every other type shows the date alone.
            switch (matchType){
                case VIEWED_PROFILES:
                    timeData = "Viewed On " + customMiniProfileData.getUnified_actiondate();
                    break;
                case RECENT_VISITOR:
                    timeData = "Visited On " + customMiniProfileData.getUnified_actiondate();
                    break;
            }
			myHolder.time.setVisibility(View.VISIBLE);
			myHolder.time.setText(timeData);
		}else{
			myHolder.time.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * Caches the row's view lookups so a recycled row skips findViewById.
	 */
	public class ViewHolder {
		ImageView profileImage;
		TextView profilename,age,locationTxt,time,tv_cast;
	}
}
