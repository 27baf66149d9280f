/*
 * Binds each sent-interest entry (MiniProfileData) into a row of R.layout.sent_interest_view,
 * showing photo, name, age and height, country, action date, an optional custom message and a
 * contact-status line. As with the email list, binding the last row while mHasMoreItems is true
 * calls the MatchesParser for the next page, and setHasMore(boolean) controls that flag. The
 * custom message can be suppressed for non-premium users, depending on a stored preference. The
 * status colour falls back to the colour the layout gave contactmsg, captured once per inflated
 * row in the ViewHolder.
 */
package com.zalvara.android.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.data.MiniProfileData;
import com.zalvara.android.interfaces.MatchesParser;
import com.zalvara.android.utils.ImageUtils;
import com.zalvara.android.utils.PreferenceUtil;
import com.zalvara.android.utils.ZalvaraUtils;
import com.squareup.picasso.Picasso;
import com.elnoro.android.R;

public class SentInterestAdapter extends ProfileActionBaseAdapter  {
    private final Context context;
    /**
     * Built once from ZalvaraUtils.getPixels(60) and shared by every row's Picasso load.
     */
    private final ImageUtils.RoundedTransformation transformation;

    /**
     * Starts true, so the first time the last row is bound a page request is made; only
     * setHasMore(boolean) changes it.
     */
    private boolean mHasMoreItems = true;
	private final MatchesParser parser;
    /**
     * Character limit passed to ZalvaraUtils.addReadMoreAtTheEnd for the custom message.
     */
    private static final int MAX_CHARACTER = 68;

    public SentInterestAdapter(Context context, MatchesParser parser,int layoutResourceId) {
		super(context, layoutResourceId);
		this.context     = context;
        this.parser   = parser;
		this.transformation = new ImageUtils.RoundedTransformation(
				ZalvaraUtils.getPixels(60), 0);
	}
	
	@Override
	public	void setHasMore(boolean b){
		this.mHasMoreItems = b ;
	}
	
	/**
	 * The two-argument variant has an empty body, so it leaves mHasMoreItems unchanged.
	 */
	@Override
	public void setHasMore(boolean b, String s) {
		
	}
	
	@Override
    public	View getView (int position, View convertView, ViewGroup parent) {
		  // Fires on every bind of the last position while the flag is true, so repeated binds can
		  // request again until setHasMore(false).
		  if(position == getCount()-1 && mHasMoreItems){
			  // last row reached: request the next page
			parser.parseProfileAPI();
	          
		  }
		final	MiniProfileData customMiniProfileData=getItem(position);
			ViewHolder myHolder;
	        if (convertView == null) {
	            convertView = LayoutInflater.from(context).inflate(R.layout.sent_interest_view, null);
	            myHolder = new ViewHolder();
	            myHolder.profileImage = (ImageView) convertView.findViewById(R.id.profileImage);
                myHolder.profilename = (TextView) convertView.findViewById(R.id.profilename);
                myHolder.age = (TextView) convertView.findViewById(R.id.ageTxt);
                myHolder.locationTxt  = (TextView) convertView.findViewById(R.id.locationTxt);
                myHolder.time     = (TextView) convertView.findViewById(R.id.time);
                myHolder.contactmsg      = (TextView) convertView.findViewById(R.id.contactmsg);
                // Captured right after inflation, before any setTextColor, so it holds the
                // layout's own colour for later restoring on recycled rows.
                myHolder.defaultContactColor = myHolder.contactmsg.getTextColors();
                myHolder.premiuminterestmsg  = (TextView) convertView.findViewById(R.id.premiuminterestmsg);
	            convertView.setTag(myHolder);
	        }
			else
			{
				myHolder = (ViewHolder) convertView.getTag();
			}
			// Cancelling a pending load and clearing the drawable stop the previous row's image
			// from landing in a recycled view; a null photo status leaves the image blank.
			Picasso.with(context).cancelRequest(myHolder.profileImage);
			myHolder.profileImage.setImageDrawable(null);
			if(customMiniProfileData.getPhotograph_status()!=null){
				// A remote photo loads only for show_photo with both a small path and a gender
				// present. Any gender other than "Female" gets the male placeholder.
				if(customMiniProfileData.getPhotograph_status().equals("show_photo")){
							if(customMiniProfileData.getPhotograph_small_img_path() != null &&
									customMiniProfileData.getGender()!=null) {

								if(customMiniProfileData.getGender().equals("Female")) {
									Picasso.with(context)
											.load(customMiniProfileData.getPhotograph_small_img_path())
											.placeholder(R.drawable.inbox_female)
											.error(R.drawable.inbox_female)
											.resize(ZalvaraUtils.getPixels(60), ZalvaraUtils.getPixels(60))
											.transform(transformation)
											.into(myHolder.profileImage);
								} else {
									Picasso.with(context)
											.load(customMiniProfileData.getPhotograph_small_img_path())
											.placeholder(R.drawable.inbox_male)
											.error(R.drawable.inbox_male)
											.resize(ZalvaraUtils.getPixels(60), ZalvaraUtils.getPixels(60))
											.transform(transformation)
											.into(myHolder.profileImage);
								}

							}
				}else{
					// Any status other than show_photo shows only the gender placeholder; a null
					// gender leaves the image empty.
					if (customMiniProfileData.getGender() != null) {
						if (customMiniProfileData.getGender().equals("Female")) {
							myHolder.profileImage.setImageResource(R.drawable.inbox_female);
						} else {
							myHolder.profileImage.setImageResource(R.drawable.inbox_male);
						}
					}
				}
			 }
	         if(customMiniProfileData.getDisplay_name() != null){
	        	myHolder.profilename.setText(customMiniProfileData.getDisplay_name());
	        	myHolder.profilename.setVisibility(View.VISIBLE);
	         }
	         else{
	        	 myHolder.profilename.setVisibility(View.GONE);
	         }
	         // Shown when at least one of age and height is present, so ZalvaraUtils.ageAndHeight
	         // can receive a null for the other.
	         if(customMiniProfileData.getAge()!= null ||customMiniProfileData.getHeight()!= null){
	        	myHolder.age.setText(ZalvaraUtils.ageAndHeight(customMiniProfileData.getAge(), customMiniProfileData.getHeight()));
	        	myHolder.age.setVisibility(View.VISIBLE);
	         }else{
	        	 myHolder.age.setVisibility(View.GONE);
	         }
	         
	         if(customMiniProfileData.getCountryofresidence()!= null){
			        // The country is prefixed with "from ", e.g. a country value of "Canada"
			        // displays as "from Canada".
			        myHolder.locationTxt.setText("from "+customMiniProfileData.getCountryofresidence());
			        myHolder.locationTxt.setVisibility(View.VISIBLE);
			  }else{
				    myHolder.locationTxt.setVisibility(View.GONE);
			  }
	         
	         // setting Time Value
	         if(customMiniProfileData.getUnified_actiondate()!= null){
			        myHolder.time.setText(customMiniProfileData.getUnified_actiondate());
			        myHolder.time.setVisibility(View.VISIBLE);
			 }
			 else{
				   myHolder.time.setVisibility(View.GONE);
			}
	         
	         //setCustomMessage
	         if(customMiniProfileData.getCustomMessage() != null){

			         // The message is hidden only when the user is not premium and both_party_p is
			         // stored and is not "A" (case-insensitive); e.g. non-premium with "B" hides
			         // it, while non-premium with no stored value, or with "a", shows it.
			         if(!AppConstants.isPremium(getContext()) &&
							 PreferenceUtil.getInstance(getContext()).getPreference("both_party_p") != null &&
							 !PreferenceUtil.getInstance(getContext()).getPreference("both_party_p").equalsIgnoreCase("A")){
				         myHolder.premiuminterestmsg.setVisibility(View.GONE) ;
			         } else{
				         // The message text and MAX_CHARACTER (68) are handed to
				         // ZalvaraUtils.addReadMoreAtTheEnd before the view is made visible.
				         ZalvaraUtils.addReadMoreAtTheEnd(context, myHolder.premiuminterestmsg,customMiniProfileData.getCustomMessage().getContactstatus_message(),MAX_CHARACTER);
				         myHolder.premiuminterestmsg.setVisibility(View.VISIBLE) ;
			         }


			}

			else{
		         myHolder.premiuminterestmsg.setVisibility(View.GONE) ;
			}
	         
	         if(customMiniProfileData.getContactstatus_message() != null){

		         myHolder.contactmsg.setVisibility(View.VISIBLE) ;
		         myHolder.contactmsg.setText(customMiniProfileData.getContactstatus_message());
		     }else{
		         myHolder.contactmsg.setVisibility(View.GONE) ;
		     }
	        	
	        // Colour is decided even when the status line is hidden, and contacts_status is read
	        // directly with equalsIgnoreCase.
	        String contectStatus = customMiniProfileData.getContacts_status();
			// The declined or cancelled statuses, a hidden profile, or a unified status of
			// member_filtered_contacted all take the first colour; for example member_contacted
			// with profilehidden "Y" still gets it, because this test runs first.
			if(contectStatus.equalsIgnoreCase("member_declined") 	||
					contectStatus.equalsIgnoreCase("member_cancelled") ||
					contectStatus.equalsIgnoreCase("profile_declined") 	||
					contectStatus.equalsIgnoreCase("profile_cancelled") ||
					(customMiniProfileData.getProfilehidden() != null && customMiniProfileData.getProfilehidden().equalsIgnoreCase("Y")) ||
					(customMiniProfileData.getUnified_contactsstatus() != null && customMiniProfileData.getUnified_contactsstatus().equalsIgnoreCase("member_filtered_contacted"))
			){
				myHolder.contactmsg.setTextColor(convertView.getResources().getColor(R.color.sent_interest_dec_contact_msg));
			}
			else if(contectStatus.equalsIgnoreCase("member_contacted")) {
				myHolder.contactmsg.setTextColor(convertView.getResources().getColor(R.color.sent_interest_acc_contact_msg));
			}
			else {
				// Restores the colour captured at inflation, so a recycled row does not keep a
				// status colour set for an earlier row.
				myHolder.contactmsg.setTextColor(myHolder.defaultContactColor);
			}
	          
	      return convertView;
	}
	/**
	 * Caches the row's child views and the layout's default contact-message colour; stored as the
	 * row tag.
	 */
	public class ViewHolder
	{
		public	ImageView profileImage;
        public	TextView  profilename;
        public	TextView  age;
        public	TextView  locationTxt;
        public	TextView  premiuminterestmsg;
        public  TextView  time;
        public  TextView  contactmsg;
        public  ColorStateList defaultContactColor;
        
	}

}
