/*
 * Binds each sent-email entry (MiniProfileData) into a row of R.layout.sent_email_view, showing a
 * photo, display name, action date, an optional custom message and a contact-status line coloured
 * by status. While mHasMoreItems is true, binding the last row asks the MatchesParser for the next
 * page, and setHasMore(boolean) controls that flag. Rows whose profile is not marked hidden open
 * ShowInboxCommunicationActivity on tap, passing the profile's identifiers in a Bundle and storing
 * the medium photo path through PreferenceUtil under chat_image_path. Child views are recycled
 * through a ViewHolder kept as each row's tag.
 */
package com.zalvara.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvara.android.ShowInboxCommunicationActivity;
import com.zalvara.android.data.MiniProfileData;
import com.zalvara.android.interfaces.MatchesParser;
import com.zalvara.android.utils.ImageUtils;
import com.zalvara.android.utils.PreferenceUtil;
import com.zalvara.android.utils.ZalvaraUtils;
import com.squareup.picasso.Picasso;
import com.elnoro.android.R;

public class SentEmailAdapter extends ProfileActionBaseAdapter {
    private final Context context;
	/**
	 * Built once from ZalvaraUtils.getPixels(60) and reused by every row's Picasso load, so no row
	 * allocates its own transformation.
	 */
	private final ImageUtils.RoundedTransformation transformation;
	/**
	 * Starts true, so the first time the last row is bound a page request is made; only
	 * setHasMore(boolean) changes it.
	 */
	private boolean mHasMoreItems = true;
    private final MatchesParser parser;
    /**
     * Scratch flag recomputed at the start of every getView call; because it is a field, between
     * calls it only reflects the last row bound.
     */
    private Boolean isPorfileHidden = false;
    /**
     * Character limit passed to ZalvaraUtils.addReadMoreAtTheEnd for the custom message.
     */
    private static final int MAX_CHARACTER = 63;

    public SentEmailAdapter(Context context, MatchesParser parser, int layoutResourceId) {
		super(context, layoutResourceId);
		this.context = context;
        this.parser = parser;
		this.transformation = new ImageUtils.RoundedTransformation(ZalvaraUtils.getPixels(60), 0);
    }
	
	@Override
	public	void setHasMore(boolean b){
		this.mHasMoreItems = b ;
	}
	
	/**
	 * The two-argument variant has an empty body here, so calling it leaves mHasMoreItems
	 * unchanged.
	 */
	@Override
	public void setHasMore(boolean b, String s) {

	}
	 
	@Override
    public	View getView (int position, View convertView, ViewGroup parent) {
		  // Runs every time the last position is bound while the flag is true, so the next page
		  // can be requested more than once until setHasMore(false) is called.
		  if(position == getCount()-1 && mHasMoreItems){
			  // last row reached: request the next page
			parser.parseProfileAPI();
	          
		  }
		
		final MiniProfileData customMiniProfileData=getItem(position);
		ViewHolder myHolder;
		LayoutInflater mInflater = LayoutInflater.from(context);
	        // Inflates only when no recycled view is offered; the holder caches the five child
	        // lookups so reused rows skip findViewById.
	        if (convertView == null) {
	            convertView = mInflater.inflate(R.layout.sent_email_view, null);
	            myHolder = new ViewHolder();
	            myHolder.profileImage = (ImageView) convertView.findViewById(R.id.profileImage);
	            myHolder.profilename = (TextView) convertView.findViewById(R.id.profilename);

                myHolder.premiuminterestmsg = (TextView) convertView.findViewById(R.id.premiuminterestmsg);
                myHolder.time      = (TextView) convertView.findViewById(R.id.time);
                myHolder.contactmsg  = (TextView) convertView.findViewById(R.id.contactmsg);

	            convertView.setTag(myHolder);
	        }
	        else
	        {
	        	
	        	myHolder = (ViewHolder) convertView.getTag();
	        }

          //  handle chat
            isPorfileHidden = false;
            // The flag is reset just above, so a hidden row bound earlier does not carry over; any
            // value other than "Y" (case-insensitive), including null, counts as visible.
            if (customMiniProfileData.getProfilehidden() != null
                    && customMiniProfileData.getProfilehidden().equalsIgnoreCase("Y")) {
                isPorfileHidden = true;
            }


            // Clears a listener a recycled view may carry from an earlier row; it is set again
            // further down only when a custom message exists and the profile is visible.
            myHolder.premiuminterestmsg.setOnClickListener(null);
            if(isPorfileHidden){
                // Hidden profiles get no row tap, and clearing it also drops a listener left by
                // whichever row used this view before.
                convertView.setOnClickListener(null);
            }else {
                convertView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // The listener captures the final item reference, so the tap opens the
                        // conversation for the item bound at this moment, not for whatever the
                        // view shows after recycling.
                        Intent listIntent = new Intent(context,
                                ShowInboxCommunicationActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("ShowPage", "FromMyInbox");
                        bundle.putString("ubt",
                                customMiniProfileData.getUbt());
                        bundle.putString("profileid",
                                customMiniProfileData.getMemberlogin());
                        bundle.putString("display_name",
                                customMiniProfileData.getDisplay_name());
                        bundle.putString("username",
                                customMiniProfileData.getUsername());
                        // The photo path is not put in the bundle; it is written through
                        // PreferenceUtil under chat_image_path before the activity starts.
                        PreferenceUtil.getInstance(context).setPreference("chat_image_path", customMiniProfileData.getPhotograph_medium_img_path());
                        bundle.putString("profile_contactStatus",
                                customMiniProfileData.getContacts_status());

                        listIntent.putExtras(bundle);
                        context.startActivity(listIntent);
                    }
                });
            }



            // Cancelling any pending load and clearing the drawable stop an image requested for
            // the view's previous row from appearing here; if no branch below sets an image, for
            // example a null photo status, the row stays blank.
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
	        	   
				// Any status other than show_photo shows only the gender placeholder, with no
				// network load; a null gender leaves the image empty.
				if (customMiniProfileData.getGender() != null) {
					if (customMiniProfileData.getGender().equals("Female")) {
						myHolder.profileImage.setImageResource(R.drawable.inbox_female);
					} else {
						myHolder.profileImage.setImageResource(R.drawable.inbox_male);
					}
				}
			}
	           
		}
	     // A null name is written as an empty string rather than left alone, so a recycled row
	     // does not keep the previous row's name.
	     if(customMiniProfileData.getDisplay_name() != null){
	           
	        myHolder.profilename.setText(customMiniProfileData.getDisplay_name());
	    } else {
	        myHolder.profilename.setText("");
	    }
	     // Visibility is set in both branches because a recycled row may arrive with the time
	     // hidden or shown.
	     if(customMiniProfileData.getUnified_actiondate()!= null){
	        	myHolder.time.setVisibility(View.VISIBLE);
	        	myHolder.time.setText(customMiniProfileData.getUnified_actiondate());
	        }
	        else{
	        	myHolder.time.setVisibility(View.GONE);
	        }
	     if(customMiniProfileData.getCustomMessage() != null){
             myHolder.premiuminterestmsg.setVisibility(View.VISIBLE) ;

               // When hidden, the message keeps the null listener set earlier, so tapping it does
               // nothing.
               if(isPorfileHidden){
                   convertView.setOnClickListener(null);
               }else{
	        	// Builds the same bundle and preference entry as the row tap, so tapping the
	        	// message or the row opens the same screen.
	        	myHolder.premiuminterestmsg.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						
						//  handle chat 

						Intent listIntent = new Intent(context, ShowInboxCommunicationActivity.class);
						Bundle bundle = new Bundle();
						bundle.putString("ShowPage", "FromMyInbox");
						bundle.putString("ubt", customMiniProfileData.getUbt());
						bundle.putString("profileid",
								customMiniProfileData.getMemberlogin());
						bundle.putString("display_name",
								customMiniProfileData.getDisplay_name());
						bundle.putString("username", customMiniProfileData.getUsername());
						PreferenceUtil.getInstance(context).setPreference("chat_image_path", customMiniProfileData.getPhotograph_medium_img_path());
						bundle.putString("profile_contactStatus",
								customMiniProfileData.getContacts_status());

						listIntent.putExtras(bundle);
						context.startActivity(listIntent);
					}
				});
                   }
	        	
	        	 	if(customMiniProfileData.getViewed()!=null&& customMiniProfileData.getViewed().equalsIgnoreCase("N")){
	        	 		customMiniProfileData.getCustomMessage().getContactstatus_message();
	        	 	}
	        	 	// The message text and MAX_CHARACTER (63) are handed to
	        	 	// ZalvaraUtils.addReadMoreAtTheEnd together with the message view.
	        	 	ZalvaraUtils.addReadMoreAtTheEnd(context, myHolder.premiuminterestmsg,customMiniProfileData.getCustomMessage().getContactstatus_message(),MAX_CHARACTER);
	        }
	        else{
                myHolder.premiuminterestmsg.setVisibility(View.GONE) ;
	        }
	        
	       
	        // The status line is shown only when a status message exists; otherwise it is hidden,
	        // which also covers recycled rows.
	        if(customMiniProfileData.getContactstatus_message()!=null){
	        	
	        	String contectStatus = customMiniProfileData.getContacts_status();
                myHolder.contactmsg.setVisibility(View.VISIBLE) ;
				// Statuses in this first group get one fixed colour and the second group another;
				// a status in neither group sets no colour here.
				if(contectStatus.equalsIgnoreCase("member_contacted")	|| 
						contectStatus.equalsIgnoreCase("profile_accepted")	||
						contectStatus.equalsIgnoreCase("member_accepted")	||
						contectStatus.equalsIgnoreCase("member_reminder_sent")	||
						contectStatus.equalsIgnoreCase("member_contacted_today")){
					myHolder.contactmsg.setTextColor(Color.parseColor("#598D11"));
				}
				else if(contectStatus.equalsIgnoreCase("member_cancelled")	 ||
						contectStatus.equalsIgnoreCase("profile_cancelled") ||
						contectStatus.equalsIgnoreCase("member_declined") 	||
						contectStatus.equalsIgnoreCase("profile_declined") 	||
						contectStatus.equalsIgnoreCase("profile_contacted")	||
						contectStatus.equalsIgnoreCase("member_filtered_contacted") ||
						contectStatus.equalsIgnoreCase("profile_filtered_contacted") ||
						contectStatus.equalsIgnoreCase("member_blocked") ||
						contectStatus.equalsIgnoreCase("profile_blocked")){
					myHolder.contactmsg.setTextColor(Color.parseColor("#f2623f"));
				}
				
				// Checked after the status groups so a hidden profile ends with the second colour;
				// for example member_accepted with profilehidden "y" still gets the second colour.
				if(customMiniProfileData.getProfilehidden() != null && customMiniProfileData.getProfilehidden().equalsIgnoreCase("Y")){
		        		myHolder.contactmsg.setTextColor(Color.parseColor("#f2623f"));
		        }
	        	
	        	
	        	myHolder.contactmsg.setText(customMiniProfileData.getContactstatus_message());
	        }
	        else{
                myHolder.contactmsg.setVisibility(View.GONE) ;
	        }
		
	    
	        
	    	return convertView;
	}

	/**
	 * Holds the row's child views and is stored as the row tag so a recycled row reuses them
	 * without new lookups.
	 */
	public class ViewHolder
	{
	
    	public	ImageView profileImage;
        public	TextView  profilename;
        public	TextView  premiuminterestmsg;
        public  TextView  time;
        public  TextView  contactmsg;
	}

}
