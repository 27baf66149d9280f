/*
 * Fills the detailed part of a profile card from a ProfileDetailModel and handles taps inside it.
 * setCompleteProfileDetail is the entry point. It stores the model, builds a progress dialog,
 * hides the loader, then runs the section fillers in a fixed order: photo header, received
 * message, about, basic info, education, interests and family, background, astro and partner
 * preferences. Most fillers show their container first and then hide it, or single rows, when data
 * is missing. Every view lookup searches cardViewHolder.miniprofileView. Clicks registered with
 * `this` come back to onClick, and ids it does not handle go to the superclass. Other entry points
 * show the no-profile and hidden-profile states and turn deep-link actions into action-button
 * presses.
 */
package com.zalvara.android.data_handler;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalvara.android.FullScreenImageActivity;
import com.zalvara.android.HoroscopeStyleActivity;
import com.zalvara.android.constants.ActivityResponseConstants;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.constants.ButtonConstants;
import com.zalvara.android.controllers.BaseActionController;
import com.zalvara.android.custom.CustomProgressDialog;
import com.zalvara.android.data.MatchClass;
import com.zalvara.android.data.MiniProfileData;
import com.zalvara.android.data.ProfileData;
import com.zalvara.android.fragments.ProfileActionResultsFragment;
import com.zalvara.android.model.ProfileDetailModel;
import com.zalvara.android.utils.ImageUtils;
import com.zalvara.android.utils.PreferenceManager;
import com.zalvara.android.utils.PreferenceUtil;
import com.zalvara.android.utils.ZalvaraUtils;
import com.zalvara.android.viewholders.ViewHolder;
import com.squareup.picasso.Picasso;
import com.elnoro.android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CompleteProfileDataHandler extends MiniProfileDataHandlers {
	/**
	 * Set only by setCompleteProfileDetail; onClick reads its photo album, so the gallery click
	 * needs that call to have run first.
	 */
	ProfileDetailModel profileDetailModel;
	/**
	 * Assigned at the end of setCompleteProfileDetail; the photo-request touch listener reads its
	 * scroll offset only when a touch arrives, which is after that assignment.
	 */
	ScrollView profileScrollView;
	/**
	 * Created in setCompleteProfileDetail; dismissProgress and the photo-request touch both
	 * dereference it, so neither may run before that method.
	 */
	CustomProgressDialog progressDialog;
	/**
	 * Passes every argument to the superclass, which holds appActivity, cardMiniData,
	 * cardViewHolder, actionResultFragment and the other inherited fields used below.
	 */
	public CompleteProfileDataHandler(ProfileActionResultsFragment actionResultFragment, BaseActionController uriController,
			FragmentActivity appActivity, MiniProfileData cardMiniData,
			ViewHolder cardViewHolder, int pos) {
		super(actionResultFragment, uriController, appActivity, cardMiniData,
				cardViewHolder, pos);
	}

	
	/**
	 * Entry point for a loaded profile: keeps the model for later clicks, then fills each section
	 * in turn, so sections further down see the progress dialog already built.
	 */
	public void setCompleteProfileDetail(ProfileDetailModel profileDetail){
		
		this.profileDetailModel = profileDetail;
		// A new dialog is built on every call; setCancelable(false) keeps the user from closing it
		// by back press, so it stays up until dismissProgress runs after a photo request.
		progressDialog = new CustomProgressDialog(appActivity, R.drawable.bg_progress);
		progressDialog.setCancelable(false);
		// The match loader placeholder is hidden once real detail data is available.
		getRelativeLView(R.id.in_profiledetail_match_loader_view).setVisibility(View.GONE);
		setRemainingMiniProfileData(profileDetailModel);
		setReceivedMsg(profileDetailModel);
		setAboutMySelf(profileDetailModel);
		setBasicInfoAndLifeStyle(profileDetailModel);
		setEducationDetails(profileDetailModel);
		showOurFamilyDetails(profileDetailModel);
		setBackground(profileDetailModel);
		setAstro(profileDetailModel);
		setPartnerPreferences(profileDetailModel);

		// Looked up last; nothing in the fillers above uses it synchronously, only the touch
		// listener registered earlier, which fires later.
		profileScrollView = (ScrollView)cardViewHolder.miniprofileView.findViewById(R.id.scrollview_profile_detail);
	}
	
	/**
	 * Each lookup helper searches the card's miniprofileView, returns null when the id is not
	 * found, and the typed variants throw ClassCastException if the id belongs to a different view
	 * type.
	 */
	protected View getRootView(int resId){
		return cardViewHolder.miniprofileView.findViewById(resId);
	}
	
	protected TextView getTextView(int resId){
		return (TextView)cardViewHolder.miniprofileView.findViewById(resId);
	}
	protected ImageView getImageView(int resId){
		return (ImageView)cardViewHolder.miniprofileView.findViewById(resId);
	}
	
	protected RelativeLayout getRelativeLView(int resId){
		return (RelativeLayout)cardViewHolder.miniprofileView.findViewById(resId);
	}
	protected LinearLayout getLinearLView(int resId){
		return (LinearLayout)cardViewHolder.miniprofileView.findViewById(resId);
	}
	
	
	
	
	 
	/**
	 * Picks one of three photo states from photograph_status: "show_photo" shows a "1/N" counter
	 * and wires the gallery click; "photo_request" or "password" reveals the request overlay with
	 * a touch listener; any other status only hides the counter.
	 */
	private void setRemainingMiniProfileData(ProfileDetailModel profileDetail)	{
		getRootView(R.id.mini_profile).setVisibility(View.VISIBLE);
		TextView imageCountView = getTextView(R.id.image_count_profile_page);
		if(profileDetail.getProfileDetailData().getProfileData().getPhotograph_status().equalsIgnoreCase("show_photo")){
			// The counter starts at 1 for the first image; an album of 5 paths shows "1/5".
			imageCountView.setText("1/"+Integer.toString(profileDetail.getProfileDetailData().getProfileData().getPhotograph_album().size()));
			imageCountView.setVisibility(View.VISIBLE);
			// Both the image area and the counter route to onClick, which opens the full-screen
			// gallery.
			getRelativeLView(R.id.onClickImageIntentLayout).setOnClickListener(this);
			imageCountView.setOnClickListener(this);
		}else{
			if(profileDetail.getProfileDetailData().getProfileData().getPhotograph_status().equalsIgnoreCase("photo_request") || profileDetail.getProfileDetailData().getProfileData().getPhotograph_status().equalsIgnoreCase("password")){
				getRelativeLView(R.id.onRequestPhotoClick).setVisibility(View.VISIBLE);
				// A touch listener is used instead of a click listener because it needs the raw
				// touch coordinates to tell whether the finger lifted over the request text.
				getRelativeLView(R.id.onRequestPhotoClick).setOnTouchListener(new View.OnTouchListener()
				{
				
				@Override
					public boolean onTouch(View view, MotionEvent event)
				{
					
						// performClick runs for every event this listener receives, before the
						// action is tested, not only for ACTION_UP.
						view.performClick(); //performing default click as onTouch
						
						// Masking with ACTION_MASK strips the pointer index bits, so a multi-touch
						// up event still compares equal to ACTION_UP.
						switch (event.getAction() & MotionEvent.ACTION_MASK)
					{
					case MotionEvent.ACTION_UP:
						{
							int screenWidth = ZalvaraUtils.getScreenSize(appActivity).widthPixels;
							int statusbarHeight = ZalvaraUtils.getStatusBarHeight(appActivity);
							// ysum and oldysum are the top and bottom of the request text shifted
							// by the current scroll; with requTextViewY 400, scroll 100 and height
							// 60 the accepted band is 500 to 560.
							float ysum = requTextViewY + profileScrollView.getScrollY();
							float oldysum = requTextViewY + requTextView.getHeight()+profileScrollView.getScrollY();
							int y_pos = 0;
							int x_pos = 0;
							int x_posold = 0;
							if(profileDetail.getProfileDetailData().getProfileData().getPhotograph_status().equalsIgnoreCase("photo_request"))
							{
								//iss view ke pure location ko pure screen me explain karane ke liye events ka min and max nikalna hoga
								x_pos = (screenWidth / 2) - (requTextView.getWidth() / 2);
								// The touch y is moved into screen space by adding the status bar
								// and action bar heights; status bar 24, event y 450 and action
								// bar 56 give 530, inside the 500 to 560 band above.
								y_pos = (int) (statusbarHeight + event.getY() + ((ActionBarActivity)appActivity).getSupportActionBar().getHeight());
								// The horizontal band is centred on the screen; with screen width
								// 1080 and text width 400, x must fall between 340 and 740
								// inclusive.
								x_posold = (screenWidth / 2) + (requTextView.getWidth() / 2);
								if(x_pos <= event.getX() && x_posold >= event.getX())
								{

									// Both band edges are inclusive, so a touch exactly on the top
									// or bottom edge still counts as a hit.
									if(y_pos >= ysum && y_pos <= oldysum )
									{
										// The show is guarded so repeated taps do not show an
										// already visible dialog again; dismissProgress hides it
										// once the request finishes.
										if(!progressDialog.isShowing()){
											progressDialog.show();
										}
										Bundle dataPhoto = new Bundle();
										dataPhoto.putString("profileid", cardMiniData.getMemberlogin());
										// The controller receives REQ_PHOTO with the member login
										// under "profileid" and the card's current contact status.
										buttonActionController.handleActionEvents(ActivityResponseConstants.SUBMIT_TYPE.REQ_PHOTO,dataPhoto,cardMiniData.getContacts_status(),false, ButtonConstants.ANIMATION_DIRECTION.NEUTRAL);
									}
								}
							}
							else if(profileDetail.getProfileDetailData().getProfileData().getPhotograph_status().equalsIgnoreCase("password"))
							{
								//iss view ke pure location ko pure screen me explain karane ke liye events ka min and max nikalna hoga
								x_pos = (screenWidth / 2) - (ll_ReqPhotoPassword.getWidth() / 2);
								// Same screen-space conversion as the photo_request branch; only
								// the width used for the horizontal band changes, taken from
								// ll_ReqPhotoPassword.
								y_pos = (int) (statusbarHeight + event.getY() + ((ActionBarActivity)appActivity).getSupportActionBar().getHeight());
								x_posold = (screenWidth / 2) + (ll_ReqPhotoPassword.getWidth() / 2);
								if(x_pos <= event.getX() && x_posold >= event.getX())
								{

									if(y_pos >= ysum && y_pos <= oldysum )
									{
										if(!progressDialog.isShowing()){
											progressDialog.show();
										}
										Bundle dataPhoto = new Bundle();
										dataPhoto.putString("profileid", cardMiniData.getMemberlogin());
										// Same bundle as above, but submitted as
										// REQ_PHOTOPASSWORD.
										buttonActionController.handleActionEvents(ActivityResponseConstants.SUBMIT_TYPE.REQ_PHOTOPASSWORD,dataPhoto,cardMiniData.getContacts_status(),false, ButtonConstants.ANIMATION_DIRECTION.NEUTRAL);
									}
								}
							}


						}
						break;
					}
					// Returning true for every event keeps the overlay as the gesture's target,
					// which is what lets it receive the later ACTION_UP.
					return true;
				}
			});
			}
			// Reached for both request statuses and for any unrecognised status, so the counter
			// shows only for "show_photo".
			imageCountView.setVisibility(View.GONE);
		}
	}
	/**
	 * Must run after setCompleteProfileDetail has created progressDialog; dismisses only when the
	 * dialog is still showing, so extra calls do nothing.
	 */
	public void dismissProgress(){
		if(progressDialog.isShowing()){
			progressDialog.dismiss();
		}
	}
	/**
	 * Shows the section, then hides it again when aboutyourself is null; an empty string still
	 * shows an empty section. The label reads "About Her" only for the exact, case-sensitive
	 * gender "Female"; null or any other gender gets "About Him".
	 */
	public void setAboutMySelf(ProfileDetailModel profileDetailModel){
		getRootView(R.id.in_profiledetail_about).setVisibility(View.VISIBLE);
		
		TextView tvAboutLabel = getTextView(R.id.about_label);
		TextView tvAboutDetail = getTextView(R.id.profile_detail_about);
		
		ProfileData profileData = profileDetailModel.getProfileDetailData().getProfileData();
		
		if(profileData.getAboutyourself() != null){
			if ((profileData.getGender()!=null)&&(profileDetailModel.getProfileDetailData().getProfileData().getGender().equals("Female"))) {
				tvAboutLabel.setText("About Her");
			} else {
				tvAboutLabel.setText("About Him");
			}
			
			tvAboutDetail.setVisibility(View.VISIBLE);
			tvAboutDetail.setText(profileData.getAboutyourself());
			
			
		}else{
			getRootView(R.id.in_profiledetail_about).setVisibility(View.GONE);
		}
	}

	/**
	 * Chooses how a message the member sent is displayed. Premium users, a missing "both_party_p"
	 * preference, or the value "A" get the full message; "B" gets the upgrade teaser; any other
	 * value, or no message at all, hides the section.
	 */
	public void setReceivedMsg(ProfileDetailModel profileDetailModel){
		getRootView(R.id.in_profiledetail_received_msg).setVisibility(View.VISIBLE);
		ProfileData profileData = profileDetailModel.getProfileDetailData().getProfileData();
		if(profileData.getProfile_sent_message() != null){
			// The null test sits before equalsIgnoreCase, and || short-circuits, so a missing
			// preference never reaches the string comparison.
			if(AppConstants.isPremium(actionResultFragment.getActivity()) || PreferenceUtil.getInstance(appActivity.getApplicationContext()).getPreference("both_party_p")==null || PreferenceUtil.getInstance(appActivity.getApplicationContext()).getPreference("both_party_p").equalsIgnoreCase("A")){
				setBucketADAta(profileData);
			}else if(PreferenceUtil.getInstance(appActivity.getApplicationContext()).getPreference("both_party_p").equalsIgnoreCase("B")){
				setBucketBDAta(profileData);
			}else{
				getRootView(R.id.in_profiledetail_received_msg).setVisibility(View.GONE);
			}
			

		}else {
			getRootView(R.id.in_profiledetail_received_msg).setVisibility(View.GONE);
		}
	}
	/**
	 * Full-message view: hides the upgrade image and panel, titles the block with the partner
	 * pronoun, and renders the message as HTML.
	 */
	private void setBucketADAta(ProfileData profileData){

		TextView tvAboutLabel = getTextView(R.id.sent_label);
		TextView tvAboutDetail = getTextView(R.id.profile_detail_sent);
		getImageView(R.id.imv_msg_upgrade).setVisibility(View.GONE);
		getTextView(R.id.profile_detail_sent_upgrade_panel).setVisibility(View.GONE);
		
			tvAboutLabel.setText(PreferenceManager.getHeSheUpperCasePartner(actionResultFragment.getActivity())+" sent you an Email");
			tvAboutDetail.setText(Html.fromHtml(profileData.getProfile_sent_message()), TextView.BufferType.SPANNABLE);
			
			if(!PreferenceManager.isPremiumMember(appActivity)){
				// For non-premium members the rendered text is turned back into a plain string,
				// each hidden-contact phrase and the two placeholder tokens are wrapped in a
				// coloured font tag, and the result is parsed again. Both tokens become the
				// readable "Visible on Accept" phrases.
				tvAboutDetail.setText(Html.fromHtml(tvAboutDetail.getText().toString().replace("Email Id Visible on Accept","<font color=\"#C1690B\">Email Id Visible on Accept</font>").replace("Phone Number Visible on Accept","<font color=\"#C1690B\">Phone Number Visible on Accept</font>").replace("#Phone_No_Hidden#","<font color=\"#C1690B\">Phone Number Visible on Accept</font>").replace("#Email_Hidden#","<font color=\"#C1690B\">Email Id Visible on Accept</font>")),TextView.BufferType.SPANNABLE);
			}
			
			
	
	}
	/**
	 * Teaser view: hides the sender label, shows the upgrade image, and centres both texts. The
	 * panel click reaches onClick, which starts the payment action.
	 */
	private void setBucketBDAta(ProfileData profileData){

			getTextView(R.id.sent_label).setVisibility(View.GONE);
			getImageView(R.id.imv_msg_upgrade).setVisibility(View.VISIBLE);
			TextView tvAboutDetail = getTextView(R.id.profile_detail_sent);
			tvAboutDetail.setGravity(Gravity.CENTER);
			TextView tvUpgradePanel = getTextView(R.id.profile_detail_sent_upgrade_panel);
			tvUpgradePanel.setGravity(Gravity.CENTER);
			// The display name is inserted into the HTML in bold before Html.fromHtml parses the
			// whole string.
			String msg = "<b>"+profileData.getDisplay_name()+"</b> has sent you a message.<br> Only Premium Members get to send & read messages.";
			tvAboutDetail.setText(Html.fromHtml(msg));
			// The upgrade wording comes from ZalvaraUtils.getGenderUpgradeMessage for this
			// profile's gender.
			String pmsg = ZalvaraUtils.getGenderUpgradeMessage(profileData.getGender(),true);
			tvUpgradePanel.setText(Html.fromHtml(pmsg));
			tvUpgradePanel.setOnClickListener(this);
	
	}
	/**
	 * Inflates one icon-and-text row and appends it to the given container; topBarVisiblity sets
	 * ll_basic_info_listitem, and the first fixed row of each section passes GONE. Inflating with
	 * a null parent means layout params from the row's root XML are not applied. Nothing here
	 * clears the container, so each call of a section filler appends more rows.
	 */
	private void setListImageNText(LayoutInflater innerInflater,int drawableImage, String basicInfoText, LinearLayout llBasicInfo, int topBarVisiblity){
		final View mListView = innerInflater.inflate(R.layout.basic_info_revamp, null);
		((ImageView)(mListView.findViewById(R.id.basic_info_image))).setImageResource(drawableImage);
		((TextView)(mListView.findViewById(R.id.basic_info_text))).setText(basicInfoText);
		((mListView.findViewById(R.id.ll_basic_info_listitem))).setVisibility(topBarVisiblity);
		llBasicInfo.addView(mListView);
	}
	/**
	 * Builds the basic-info rows in a fixed order: age line, marital status, residence, grew up
	 * in, occupation, lifestyle, body type, hobbies. Each row is skipped when its main field is
	 * null or blank.
	 */
	public void setBasicInfoAndLifeStyle(ProfileDetailModel profileDetailModel){
		getRootView(R.id.in_profile_page_basic_info).setVisibility(View.VISIBLE);
		// With a detached fragment no inflater is available, so no rows are added, but the section
		// was already made visible above.
		if (actionResultFragment != null && actionResultFragment.getActivity() != null) {
			LayoutInflater inflater = (LayoutInflater) actionResultFragment.getActivity()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final LinearLayout llBasicInfoNLifestyle = (LinearLayout)getLinearLView(R.id.ll_basic_info_n_lifestyle);
			ProfileData profileData = profileDetailModel.getProfileDetailData().getProfileData();
			if(profileData.getAge() != null){
				int imageToBeShown;
				if ((profileData.getGender()!=null) && (profileData.getGender().equals("Female"))) {
					imageToBeShown = R.drawable.profile_female_small;
				} else {
					imageToBeShown = R.drawable.profile_male_small;	
				}
				StringBuilder textToBeShown = new StringBuilder();
				// The age row always has text because " yrs" is appended; age "28", height "5ft
				// 6in" and rashi "Leo" give "28 yrs , 5ft 6in , Leo", with a space before each
				// comma.
				textToBeShown.append(profileData.getAge() + " yr" + "s");
				if ((profileData.getHeight()!=null)&&(profileData.getHeight().trim().length()>0)) {
					textToBeShown.append(" , "+profileData.getHeight());
				}
				if ((profileData.getRashi_as_astrosunsign()!=null)&&(profileData.getRashi_as_astrosunsign().trim().length()>0)) {
					textToBeShown.append(" , "+profileData.getRashi_as_astrosunsign());
				}
				if (textToBeShown.length() > 0) {
					setListImageNText(inflater,imageToBeShown, textToBeShown.toString(),llBasicInfoNLifestyle, View.GONE);
				}
			}
			// Children are appended after a single space, so "Divorced" and "1 child" give
			// "Divorced 1 child".
			if((profileData.getMaritalstatus()!=null)&&(profileData.getMaritalstatus().trim().length()>0)){
				StringBuilder textToBeShown = new StringBuilder();
				textToBeShown.append(profileData.getMaritalstatus());
				if ((profileData.getChildren()!=null)&&(profileData.getChildren().trim().length()>0)) {
					textToBeShown.append(" "+profileData.getChildren());
				}
				if (textToBeShown.length() > 0) {
					setListImageNText(inflater, R.drawable.profile_ring, textToBeShown.toString(),llBasicInfoNLifestyle, View.VISIBLE);
				}
				
			}
			if((profileData.getCurrentresidence()!=null)&&(profileData.getCurrentresidence().trim().length()>0)){
				StringBuilder textToBeShown = new StringBuilder();
				textToBeShown.append(profileData.getCurrentresidence());
				if ((profileData.getResidencystatus()!=null)&&(profileData.getResidencystatus().trim().length()>0)) {
					// Residency status is added in brackets, so "Pune" with status "Citizen" shows
					// "Pune (Citizen)".
					textToBeShown.append(" ("+profileData.getResidencystatus()+")");
				}
				setListImageNText(inflater, R.drawable.profile_location, textToBeShown.toString(),llBasicInfoNLifestyle, View.VISIBLE);
				
			}
			if((profileData.getGrew_up_in()!=null)&&(profileData.getGrew_up_in().trim().length()>0)){
				setListImageNText(inflater, R.drawable.profile_home, "Grew up in " + profileData.getGrew_up_in(),llBasicInfoNLifestyle, View.VISIBLE);
				
			}
			if((profileData.getOccupation()!=null)&&(profileData.getOccupation().trim().length()>0)){
				StringBuilder textToBeShown = new StringBuilder();
				textToBeShown.append(profileData.getOccupation());
				// Occupation and income share one row here, joined by ", ", while
				// setEducationDetails shows them as separate rows.
				if ((profileData.getAnnualincome()!=null)&&(profileData.getAnnualincome().trim().length()>0)) {
					textToBeShown.append(", "+profileData.getAnnualincome());
				}
				if (textToBeShown.length() > 0) {
					setListImageNText(inflater, R.drawable.profile_bag, textToBeShown.toString(),llBasicInfoNLifestyle, View.VISIBLE);
				}
				
			}
			
			// Diet, drink and smoke are joined with ", " only between non-blank parts; blank diet,
			// drink "No" and smoke "Occasionally" give "No, Occasionally". The row is added only
			// if at least one part exists.
			StringBuilder textToBeShown = new StringBuilder();
			if ((profileData.getDiet()!=null)&&(profileData.getDiet().trim().length()>0)) {
				textToBeShown.append(profileData.getDiet());
			}
			if ((profileData.getDrink()!=null)&&(profileData.getDrink().trim().length()>0)) {
				String s = textToBeShown.length() > 0 ? ", " : "";
				textToBeShown.append(s+profileData.getDrink());
			}
			if ((profileData.getSmoke()!=null)&&(profileData.getSmoke().trim().length()>0)) {
				String s = textToBeShown.length() > 0 ? ", " : "";
				textToBeShown.append(s+profileData.getSmoke());
			}
			if (textToBeShown.length() > 0) {
				setListImageNText(inflater, R.drawable.profile_food, textToBeShown.toString(),llBasicInfoNLifestyle, View.VISIBLE);
			}
			if((profileData.getComplexion_bodytype()!=null)&&(profileData.getComplexion_bodytype().toString().trim().length()>0)){
				setListImageNText(inflater, R.drawable.profile_body, profileData.getComplexion_bodytype(),llBasicInfoNLifestyle, View.VISIBLE);
			}
			if((profileData.getHobbies_interests()!=null)&&(profileData.getHobbies_interests().trim().length()>0)){
				setListImageNText(inflater, R.drawable.profile_paint, profileData.getHobbies_interests(),llBasicInfoNLifestyle, View.VISIBLE);
			}
		}
		
	}
	
	/**
	 * Adds education, occupation and income rows, then handles the upgrade panel. Non-premium
	 * users see it and route its clicks to onClick, which starts the payment action; premium users
	 * have it hidden and its listener cleared.
	 */
	public void setEducationDetails(ProfileDetailModel profileDetailModel){
		final View educationLay = getRootView(R.id.in_education_layout);
		educationLay.setVisibility(View.VISIBLE);
		ProfileData profileData = profileDetailModel.getProfileDetailData().getProfileData();
		if (actionResultFragment != null && actionResultFragment.getActivity() != null) {
			LayoutInflater inflater = (LayoutInflater) actionResultFragment.getActivity()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final LinearLayout llEduDetail = (LinearLayout)getLinearLView(R.id.ll_education_items);
			if ((profileData.getEducation()!=null)&&(profileData.getEducation().trim().length()>0)) {
				setListImageNText(inflater, R.drawable.profile_degree, profileData.getEducation(),llEduDetail, View.GONE);
			}
			if((profileData.getOccupation()!=null)&&(profileData.getOccupation().trim().length()>0)){
				setListImageNText(inflater, R.drawable.profile_bag, profileData.getOccupation(),llEduDetail, View.VISIBLE);
			}
			if((profileData.getAnnualincome()!=null)&&(profileData.getAnnualincome().trim().length()>0)){
				setListImageNText(inflater, R.drawable.profile_money, profileData.getAnnualincome(),llEduDetail, View.VISIBLE);
			}
			// The panel is found under the education layout, and its id matches the upgrade case
			// in onClick.
			LinearLayout llUpgradeLayout = (LinearLayout)educationLay.findViewById(R.id.rl_ed_upgrade_layout);
			if (!PreferenceManager.isPremiumMember(appActivity)){
				((TextView)llUpgradeLayout.findViewById(R.id.UpgradeBenifitTextForProfile)).setText("To view College and Employer name,");
				llUpgradeLayout.setVisibility(View.VISIBLE);
				llUpgradeLayout.setOnClickListener(this);
			}else{
				llUpgradeLayout.setVisibility(View.GONE);
				llUpgradeLayout.setOnClickListener(null);
	
			}
		}
	}

	/**
	 * The text is set only when displayText is non-null, so a null call leaves the earlier text in
	 * place; the same visibility is applied to both the title and the text.
	 */
	private void interestHobbiesSetter(int tvTextId,int tvTitleId,String displayText,int visiblity){
		TextView tvText = getTextView(tvTextId);
		TextView tvTitle = getTextView(tvTitleId);
		if(displayText != null){
			tvText.setText(displayText);
		}
		tvTitle.setVisibility(visiblity);
		tvText.setVisibility(visiblity);
	}
	
	/**
	 * Fills the family text and eight interest categories. dataArray counts the categories that
	 * are present and drives the more/less controls, and isThereData decides whether the whole
	 * block is shown.
	 */
	public void showOurFamilyDetails(ProfileDetailModel profileDetailModel){
		
		boolean isThereData = false;
		ProfileData profileData = profileDetailModel.getProfileDetailData().getProfileData();

		TextView ourFamilyLabel = getTextView(R.id.tv_ourfamilyLabel);
		RelativeLayout rlFamilyLayout = getRelativeLView(R.id.rl_about_family);
		
		LinearLayout llInterestMoreLayout = getLinearLView(R.id.internmoreLayout);
		TextView tvInterestMoreTitle = getTextView(R.id.interestnmoretitle);
		LinearLayout llExtraElement = getLinearLView(R.id.extraselements); 
		TextView tvMore = getTextView(R.id.more);
		TextView tvLess = getTextView(R.id.less);
		// More and less are wired on every call; onClick swaps between them and expands or
		// collapses extraselements.
		tvMore.setOnClickListener(this);
		tvLess.setOnClickListener(this);
		ArrayList<String> dataArray = new ArrayList<String>();
		// Gender is read here without a null check, so the profile must carry one. The comparison
		// ignores case: "male" gives "His Family", and anything else gives "Her Family".
		if (profileData.getGender().equalsIgnoreCase("male")) {
			ourFamilyLabel.setText("His Family");
		} else {
			ourFamilyLabel.setText("Her Family");
		}
		
		// Family text needs to be non-blank, while the interest categories below only check for
		// null, so an empty category string still counts and is shown.
		if((profileData.getFamily_details()!=null) && (profileData.getFamily_details().trim().length()>0)){
			interestHobbiesSetter(R.id.about_family, R.id.tv_ourfamilyLabel, profileData.getFamily_details(), View.VISIBLE);
			isThereData = true;
			rlFamilyLayout.setVisibility(View.VISIBLE);
		}else {
			// Passing tv_ourfamilyLabel as the title hides the family label together with its
			// text.
			interestHobbiesSetter(R.id.about_family, R.id.tv_ourfamilyLabel, null, View.GONE);
			rlFamilyLayout.setVisibility(View.GONE);
		}
		if(profileData.getInterests() != null){
			dataArray.add(profileData.getInterests());
			interestHobbiesSetter(R.id.interesttxt, R.id.interestTitle, profileData.getInterests(), View.VISIBLE);
			isThereData = true;
		}else{
			interestHobbiesSetter(R.id.interesttxt, R.id.interestTitle, null, View.GONE);
		}
		
		if(profileData.getHobbies() != null){
			dataArray.add(profileData.getHobbies());
			interestHobbiesSetter(R.id.hobbiesTxt, R.id.hobbiestitle, profileData.getHobbies(), View.VISIBLE);
			isThereData = true;
		}else{
			interestHobbiesSetter(R.id.hobbiesTxt, R.id.hobbiestitle, null, View.GONE);
		}
		
		if(profileData.getFavourite_music() != null){
			dataArray.add(profileData.getFavourite_music());
			interestHobbiesSetter(R.id.favoritemusicTxt, R.id.favoriteTitle, profileData.getFavourite_music(), View.VISIBLE);
			isThereData = true;
		}else{
			interestHobbiesSetter(R.id.favoritemusicTxt, R.id.favoriteTitle, null, View.GONE);
		}
		
		if(profileData.getFavourite_reads() != null){
			dataArray.add(profileData.getFavourite_reads());
			interestHobbiesSetter(R.id.FavoriteReadsTxt, R.id.FavoriteReadsTitle, profileData.getFavourite_reads(), View.VISIBLE);
			isThereData = true;
		}else{
			interestHobbiesSetter(R.id.FavoriteReadsTxt, R.id.FavoriteReadsTitle, null, View.GONE);
		}
		
		if(profileData.getPreferred_movies() != null){
			dataArray.add(profileData.getPreferred_movies());
			interestHobbiesSetter(R.id.PreferredMoviesTxt, R.id.PreferredMoviesTitle, profileData.getPreferred_movies(), View.VISIBLE);
			isThereData = true;
		}else{
			interestHobbiesSetter(R.id.PreferredMoviesTxt, R.id.PreferredMoviesTitle, null, View.GONE);
		}
		
		if(profileData.getSports_fitness_activities() != null){
			dataArray.add(profileData.getSports_fitness_activities());
			interestHobbiesSetter(R.id.SportsFitnessTxt, R.id.SportsFitnessTitle, profileData.getSports_fitness_activities(), View.VISIBLE);
			isThereData = true;
		}else{
			interestHobbiesSetter(R.id.SportsFitnessTxt, R.id.SportsFitnessTitle, null, View.GONE);
		}
		
		if(profileData.getFavourite_cuisine() != null){
			dataArray.add(profileData.getFavourite_cuisine());
			interestHobbiesSetter(R.id.FavoriteCuisineTxt, R.id.FavoriteCuisineTitle, profileData.getFavourite_cuisine(), View.VISIBLE);
			isThereData = true;
		}else{
			interestHobbiesSetter(R.id.FavoriteCuisineTxt, R.id.FavoriteCuisineTitle, null, View.GONE);
		}
		
		if(profileData.getPreferred_dress_style() != null){
			dataArray.add(profileData.getPreferred_dress_style());
			interestHobbiesSetter(R.id.PreferredDressStyleeTxt, R.id.PreferredDressStyleTitle, profileData.getPreferred_dress_style(), View.VISIBLE);
			isThereData = true;
		}else{
			interestHobbiesSetter(R.id.PreferredDressStyleeTxt, R.id.PreferredDressStyleTitle, null, View.GONE);
		}
		
		// With 1 to 3 categories the defaults are immediately overridden. If both interests and
		// hobbies are visible, extras open without a more link; otherwise the more link shows and
		// extras stay collapsed. For example, interests, hobbies and music together expand fully,
		// while music alone shows "more".
		if(dataArray.size() > 0){
			llInterestMoreLayout.setVisibility(View.VISIBLE);
			tvInterestMoreTitle.setVisibility(View.VISIBLE);
			if(dataArray.size()<= 3){
				tvMore.setVisibility(View.GONE);
				llExtraElement.setVisibility(View.GONE);
				// This relies on interestHobbiesSetter having already set the interest and hobbies
				// title visibility earlier in this method.
				if(getTextView(R.id.interestTitle).getVisibility()==View.VISIBLE && getTextView(R.id.hobbiestitle).getVisibility()==View.VISIBLE){
					tvMore.setVisibility(View.GONE);
					llExtraElement.setVisibility(View.VISIBLE);
				}else{
					tvMore.setVisibility(View.VISIBLE);
					llExtraElement.setVisibility(View.GONE);
				}
			}
			
			// Above 3 categories the block always starts collapsed with "more" visible; for
			// example, 5 categories show the more link.
			if(dataArray.size() > 3){
				tvMore.setVisibility(View.VISIBLE);
				llExtraElement.setVisibility(View.GONE);
			}
		}else{
			// With no categories the interest block and the more link are hidden; the less link is
			// left as it was.
			llInterestMoreLayout.setVisibility(View.GONE);
			tvInterestMoreTitle.setVisibility(View.GONE);
			tvMore.setVisibility(View.GONE);
		}
		
		
		
		//To show top border if there is any itternal data 
		if(isThereData){
			// The family container is shown when there is family text or any interest category.
			getRootView(R.id.in_profiledetail_family).setVisibility(View.VISIBLE);
		}else{
			getRootView(R.id.in_profiledetail_family).setVisibility(View.GONE);
		}
		
	}
	
	
	
	/**
	 * Hides the label and value when the value is blank; a present value only sets the text and
	 * never re-shows a view that an earlier call hid.
	 */
	private void setBackgroundDetail(String value,int labelTxt,int valueTxt){
		TextView label = getTextView(labelTxt);
		TextView labelValue = getTextView(valueTxt);
		if((value != null) && (value.trim().length()>0)){
			labelValue.setText(value);
		}else{
			label.setVisibility(View.GONE);
			labelValue.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Adds up to three astro rows. The section is visible only if moon sign, nakshatra or manglik
	 * is present, so birth details alone leave it hidden, and a detached fragment hides it as
	 * well.
	 */
	public void setAstro(final ProfileDetailModel profileDetailModel){
		final View relView = getRootView(R.id.in_astro_detail);
		boolean showHoroscope = false;

		if (profileDetailModel != null) {
			final ProfileData profileData = profileDetailModel.getProfileDetailData().getProfileData();
			
			if (profileData != null) {
				boolean isView1Visible = false;
				boolean isView2Visible = false;
				if (actionResultFragment != null && actionResultFragment.getActivity() != null) {
					LayoutInflater inflater = (LayoutInflater) actionResultFragment.getActivity()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					final LinearLayout llAstroDetail = (LinearLayout)getLinearLView(R.id.ll_astro_items);
					if( (profileData.getAstromoonsign()!=null) && (profileData.getAstromoonsign().trim().length()>0)){
						setListImageNText(inflater, R.drawable.stars, profileData.getAstromoonsign(),llAstroDetail, View.GONE);
						showHoroscope = true;
						isView1Visible = true;
					}
					if( (profileData.getAstrobirthstarnakshatra()!=null) && (profileData.getAstrobirthstarnakshatra().trim().length()>0)){
						setListImageNText(inflater, R.drawable.nakshtra, profileData.getAstrobirthstarnakshatra(),llAstroDetail, View.VISIBLE);
						showHoroscope = true;
						isView2Visible = true;
					}
					if( (profileData.getManglik()!=null) && (profileData.getManglik().trim().length()>0)){
						// The manglik separator is visible when an earlier row exists; otherwise
						// it is INVISIBLE, which still reserves its space, unlike GONE.
						setListImageNText(inflater, R.drawable.manglik, profileData.getManglik(),llAstroDetail, (isView1Visible || isView2Visible )? View.VISIBLE : View.INVISIBLE);
						showHoroscope = true;
					}
					// The horoscope link appears only when the status is non-null.
					// "show_generated" opens the style chooser, and "show_uploaded" opens the
					// uploaded chart. "when_i_contact" and "show_screening" show the server
					// message when it is non-empty. Any other status hides the birth details text
					// and the horoscope link.
					if( (profileData.getAstro_birthdetails()!=null) && (profileData.getAstro_birthdetails().trim().length()>0)){
						
						((TextView) relView.findViewById(R.id.birth_detail)).setText(profileData.getAstro_birthdetails());
						// The birth-detail text is shown here and is hidden again below only when
						// the horoscope status is unrecognised.
						relView.findViewById(R.id.birth_detail).setVisibility(View.VISIBLE);
						if((profileData.getHoroscope_status()!=null)){
							TextView viewHoroscope = (TextView) relView.findViewById(R.id.ViewHoroscopeTxt);
							viewHoroscope.setVisibility(View.VISIBLE);
	
							if (profileData.getHoroscope_status().equalsIgnoreCase("show_generated")) {
									// One listener serves both the link and the dialog. A tap on
									// ViewHoroscopeTxt builds a new dialog and registers this same
									// listener on its five buttons; a button press then opens the
									// chosen style and dismisses the dialog.
									viewHoroscope.setOnClickListener(new View.OnClickListener() {
									
									// Null until the first tap on the link; the button cases can
									// only fire after that tap has created the dialog.
									Dialog astroDialog;
									
									@Override
									public void onClick(View v) {
										switch (v.getId()) {
										case R.id.north_style_btn:
											// Each style button passes its own URL from astro link
											// details, and the username becomes the title of the
											// next screen.
											showHoroscope(profileData.getAstro_linkdetails().getNorth_indian(),profileData.getUsername());
											astroDialog.dismiss();
											break;
										case R.id.south_style_btn:
											showHoroscope(profileData.getAstro_linkdetails().getSouth_indian(),profileData.getUsername());
											astroDialog.dismiss();
											break;
										case R.id.east_style_btn:
											showHoroscope(profileData.getAstro_linkdetails().getEast_indian(),profileData.getUsername());
											astroDialog.dismiss();
											break;
										case R.id.kerala_style_btn:
											showHoroscope(profileData.getAstro_linkdetails().getKerala(),profileData.getUsername());
											astroDialog.dismiss();
											break;
										case R.id.astro_dlg_cncl_btn:
											astroDialog.dismiss();
											break;
										case R.id.ViewHoroscopeTxt:
											 astroDialog = new Dialog(appActivity);
											 astroDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
											 astroDialog.setContentView(R.layout.astro_dailog);
											 astroDialog.show();
					
											 TextView eastStyle = (TextView)astroDialog.findViewById(R.id.east_style_btn);
											 eastStyle.setOnClickListener(this);
											 
											 TextView southStyle = (TextView)astroDialog.findViewById(R.id.south_style_btn);
											 southStyle.setOnClickListener(this);
											 
											 TextView northStyle = (TextView)astroDialog.findViewById(R.id.north_style_btn);
											 northStyle.setOnClickListener(this);
											 
											 TextView keralaStyle = (TextView)astroDialog.findViewById(R.id.kerala_style_btn);
											 keralaStyle.setOnClickListener(this);
					
											 TextView cancelBtn = (TextView)astroDialog.findViewById(R.id.astro_dlg_cncl_btn);
											 cancelBtn.setOnClickListener(this);
											 break;
									
										}
									}
								});
							}else if (profileData.getHoroscope_status().equalsIgnoreCase("show_uploaded")) {
									viewHoroscope.setOnClickListener(new View.OnClickListener() {
									
									@Override
									public void onClick(View v) {
										// An uploaded chart opens straight away, with no style
										// dialog.
										showHoroscope(profileData.getAstro_linkdetails().getUploaded_horoscope(),profileData.getUsername());
									}
								});
							}else if (profileData.getHoroscope_status().equalsIgnoreCase("when_i_contact") || profileData.getHoroscope_status().equalsIgnoreCase("show_screening")) {
								viewHoroscope.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										// A null or empty server message means the tap shows
										// nothing.
										if (profileData.getAstro_linkdetails().getMessage() != null && profileData.getAstro_linkdetails().getMessage().length()>0) {
											ZalvaraUtils.showTitleAndMessageDialog(appActivity,null, profileData.getAstro_linkdetails().getMessage());	
										}
									}
								});
							} else {
								((TextView) relView.findViewById(R.id.birth_detail)).setVisibility(View.GONE);
								viewHoroscope.setVisibility(View.GONE);
							}
						}
						
					}
	
				}
				if(showHoroscope){
					relView.setVisibility(View.VISIBLE);
				}else{
					relView.setVisibility(View.GONE);
				}
			}

		}
	}

	/**
	 * Opens HoroscopeStyleActivity with the chart URL under "url" and the title under "atitle".
	 */
	private void showHoroscope(String horoscopeUrl, String userName) {
		Bundle data = new Bundle();
		data.putString("url", horoscopeUrl);
		data.putString("atitle", userName);
		Intent styleIntent = new Intent(appActivity, HoroscopeStyleActivity.class);
		styleIntent.putExtras(data);
		appActivity.startActivity(styleIntent);
	}

	/**
	 * Shows the background section and fills religion, community, gotra and mother tongue; each
	 * blank value hides its own label and value.
	 */
	public void setBackground(ProfileDetailModel profileDetailModel){
		
		getRootView(R.id.in_religious_background).setVisibility(View.VISIBLE);
		ProfileData profileData = profileDetailModel.getProfileDetailData().getProfileData();
		
		setBackgroundDetail(profileData.getReligion(), R.id.religion_header, R.id.religionTxt);
		setBackgroundDetail(profileData.getCaste(), R.id.community_header, R.id.communityTxt);
		setBackgroundDetail(profileData.getGotra(), R.id.gothra_header, R.id.gothratxt);
		setBackgroundDetail(profileData.getMothertongue(), R.id.mother_tongue_header, R.id.mothertoungeTxt);
	}
	/**
	 * Shows the match photo, headings, one row per partner preference, and a count of how many
	 * preferences the viewer matches.
	 */
	public void setPartnerPreferences(ProfileDetailModel profileDetailModel){
		getRootView(R.id.in_partner_preferences).setVisibility(View.VISIBLE);
		// The same rounded transformation is reused for whichever image branch loads below.
		ImageUtils.RoundedTransformation transformation = new ImageUtils.RoundedTransformation(ZalvaraUtils.getPixels(60), 0);

		ImageView matchPic = getImageView(R.id.matchimageview1);
		ImageView myPic = getImageView(R.id.matchimageview2);
		TextView matchCount = getTextView(R.id.matchingcount);
		TextView tvMatchGender = getTextView(R.id.match1);
		
		ZalvaraUtils.showLoggerImage(30, myPic);
		// For a male viewer the match is titled with "Her". Any photo status other than
		// "show_photo" loads the female placeholder directly; otherwise the small photo path
		// loads, with the placeholder used while loading and on error.
		if (PreferenceManager.isMale(appActivity)) {
			tvMatchGender.setText("Her Preferences");
			if (!profileDetailModel.getProfileDetailData().getProfileData().getPhotograph_status().equalsIgnoreCase("show_photo")) {
				Picasso
				.with(appActivity.getApplicationContext())
				.load(R.drawable.inbox_female)
				.placeholder(R.drawable.inbox_female)
				.error(R.drawable.inbox_female)
				.resize(ZalvaraUtils.getPixels(60), ZalvaraUtils.getPixels(60))
				.transform(transformation)
				.into(matchPic);
			}else{
				Picasso
				.with(appActivity.getApplicationContext())
				.load(profileDetailModel.getProfileDetailData().getProfileData().getPhotograph_small_img_path())
				.placeholder(R.drawable.inbox_female)
				.error(R.drawable.inbox_female)
				.resize(ZalvaraUtils.getPixels(60), ZalvaraUtils.getPixels(60))
				.transform(transformation)
				.into(matchPic);
			}
		} else {
			tvMatchGender.setText("His Preferences");
			// In this branch the placeholder is chosen by an empty large-image path, while the
			// load itself uses the small-image path.
			if (profileDetailModel.getProfileDetailData().getProfileData().getPhotograph_large_img_path().equalsIgnoreCase("")) {
				Picasso
				.with(appActivity.getApplicationContext())
				.load(R.drawable.inbox_male)
				.placeholder(R.drawable.inbox_male)
				.error(R.drawable.inbox_male)
				.resize(ZalvaraUtils.getPixels(60), ZalvaraUtils.getPixels(60))
				.transform(transformation)
				.into(matchPic);
			}else{
				Picasso
				.with(appActivity.getApplicationContext())
				.load(profileDetailModel.getProfileDetailData().getProfileData().getPhotograph_small_img_path())
				.placeholder(R.drawable.inbox_male)
				.error(R.drawable.inbox_male)
				.resize(ZalvaraUtils.getPixels(60), ZalvaraUtils.getPixels(60))
				.transform(transformation)
				.into(matchPic);
			}
		}
		
		final LinearLayout llPartnerItem = (LinearLayout)getLinearLView(R.id.ll_partner_listitems);

		 if(PreferenceManager.isMale(appActivity))
	      	getTextView(R.id.matchViewheading).setText("Her Partner Preferences");
	      else
	    	  getTextView(R.id.matchViewheading).setText("His Partner Preferences");
		 
		// The data, the order list and the label map are all keyed by the same preference key, and
		// match_score_preferences holds a MatchClass under each key.
		Map<String, String> partnerProfileData = profileDetailModel.getProfileDetailData().getPartnerProfileData();
		List<String> partnerProfileOrder = profileDetailModel.getProfileDetailData().getPartner_profile_order();
		Map<String,String> partnerProfileLabel = profileDetailModel.getProfileDetailData().getPartner_profile_label();
		if (actionResultFragment != null && actionResultFragment.getActivity() != null) {
			LayoutInflater innerInflater = (LayoutInflater) appActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			int profileMatchCount = 0;// add match count 
			// The loop count is the size of the label map, but keys come from the order list by
			// index. The order list therefore needs at least that many entries, and every key must
			// exist in the data map and the score map.
			for(int i=0;i<partnerProfileLabel.size();i++){
				String key = partnerProfileOrder.get(i);
				View mListView = innerInflater.inflate(R.layout.match_layout_revamp, null);
				ImageView basicInfoImage = (ImageView)(mListView.findViewById(R.id.righttick));
				TextView basicInfotxt = (TextView)(mListView.findViewById(R.id.matchlabel));
				TextView basicInfoValue = (TextView)(mListView.findViewById(R.id.labelcontent));
				
				basicInfotxt.setText(partnerProfileLabel.get(key));
				// Strips "amp;", so "&amp;" displays as "&". For example, "Hindu &amp; Jain" shows
				// as "Hindu & Jain".
				basicInfoValue.setText(partnerProfileData.get(key).toString().replace("amp;",""));
				//aprt profile ko compaire karte hai
				if( ((MatchClass) profileDetailModel.getProfileDetailData().getMatch_score_preferences().get(key)).getReverseMatchClass()!=null){
					// Only a reverse match class equal to "Match", ignoring case, earns a tick and
					// adds to the count; null or any other value shows a cross.
					if( (((MatchClass) profileDetailModel.getProfileDetailData().getMatch_score_preferences().get(key)).getReverseMatchClass().equalsIgnoreCase("Match"))){
						basicInfoImage.setImageResource(R.drawable.profile_tick);
						profileMatchCount++;
					}else{
						basicInfoImage.setImageResource(R.drawable.profile_cross);
					}
				}else{
					basicInfoImage.setImageResource(R.drawable.profile_cross);
				}
				llPartnerItem.addView(mListView);
			}
			// With 12 labelled preferences and 7 ticks this shows "You Match 7/12 Preferences".
			matchCount.setText("You Match "+Integer.toString(profileMatchCount)+"/"+Integer.toString(partnerProfileLabel.size())+" Preferences");
		}
	}
	
	

	/**
	 * Used when no profile came back: hides the photo, the action buttons and the detail scroll,
	 * then shows the apology dialog, whose OK calls setUpdatedItem on the fragment.
	 */
	public void setNOProfileCase(){
		getLinearLView(R.id.layout_bg_profile_image).setVisibility(View.GONE);
		getRelativeLView(R.id.action_buttons).setVisibility(View.GONE);
		cardViewHolder.miniprofileView.findViewById(R.id.scrollview_profile_detail).setVisibility(View.GONE);
		showTitleAndMessageDialog(appActivity, "Oops!", "Sorry!! I could not surprise you today. Please do try again later and I will try my best to find you a suitable match.");
	}
	/**
	 * Above Honeycomb the builder is themed with the Holo light dialog theme; older versions use
	 * the plain context.
	 */
	private void showTitleAndMessageDialog(Context context,String title,String message){
		AlertDialog.Builder alert;
		if(Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB){
			alert = new AlertDialog.Builder(new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog_MinWidth));
		}else{
			alert = new AlertDialog.Builder(context);
		}
		alert.setTitle(title);
		alert.setMessage(message);
		alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which){
			actionResultFragment.setUpdatedItem();
			}
		});
		// alert.show() creates and shows the dialog; the message view only exists after that,
		// which is why centring happens afterwards.
		AlertDialog dialog = alert.show();
		TextView messageText = (TextView)dialog.findViewById(android.R.id.message);
		messageText.setGravity(Gravity.CENTER);
		// This second show runs on a dialog that is already showing.
		dialog.show();
	}
	
	/**
	 * Lays the hidden-profile layout over the card at full parent size; the other card views are
	 * left as they are.
	 */
	public void showHiddenProfileMini(){
		View childProfileForPic = LayoutInflater.from(appActivity).inflate(R.layout.profile_hidden, null , false);
		
		TextView invalidProfileTxt = (TextView)childProfileForPic.findViewById(R.id.invalidProfile);
		invalidProfileTxt.setText("Sorry, this Member has choosen to hide " + PreferenceManager.getHisHerPartner(appActivity)+" Profile recently");
		RelativeLayout.LayoutParams reLayPar = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		getRelativeLView(R.id.layout_profile_parent).addView(childProfileForPic,reLayPar);

	}
	/**
	 * Hides the photo, the buttons and the detail scroll, then fills a hidden-profile layout with
	 * photo, name and two summary rows. That layout is added over the card with a height of 1.07
	 * times the screen width.
	 */
	public void showHiddenProfileDetails(ProfileData profileData){
		getLinearLView(R.id.layout_bg_profile_image).setVisibility(View.GONE);
		getRelativeLView(R.id.action_buttons).setVisibility(View.GONE);
		cardViewHolder.miniprofileView.findViewById(R.id.scrollview_profile_detail).setVisibility(View.GONE);
		View childProfileForPic = LayoutInflater.from(appActivity).inflate(R.layout.profile_hidden, null , false);
		ImageView profilePic = (ImageView)childProfileForPic.findViewById(R.id.hiddenprofileimage);
		TextView hiddenmemberName = (TextView)childProfileForPic.findViewById(R.id.member_name);
		TextView invalidProfileTxt = (TextView)childProfileForPic.findViewById(R.id.invalidProfile);
		TextView hiddenprofiledetailrow1 = (TextView)childProfileForPic.findViewById(R.id.detail_row1);
		TextView hiddenprofiledetailrow2 = (TextView)childProfileForPic.findViewById(R.id.detail_row2);
		if (profileData!=null) {
			if (profileData.getPhotograph_status()!=null) {
				if (profileData.getPhotograph_status().equalsIgnoreCase("show_photo")) {
					// For "show_photo" a new ImageView is added to the card above action_buttons
					// at 1.07 times the screen width; width 1080 gives 1155 after the int cast.
					// profilePic now refers to this new view, so later image calls also target it.
					profilePic = new ImageView(appActivity);
					profilePic.setAdjustViewBounds(true);
					profilePic.setScaleType(ImageView.ScaleType.CENTER_CROP);
					RelativeLayout.LayoutParams reLayPar = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int)(ZalvaraUtils.getScreenSize(appActivity).widthPixels*1.07));
					reLayPar.addRule(RelativeLayout.ABOVE,R.id.action_buttons);
					getRelativeLView(R.id.layout_profile_parent).addView(profilePic,reLayPar);
					Picasso.with(appActivity).load(profileData.getPhotograph_img_path()).into(profilePic);
				}else if(profileData.getGender()!=null){
					if (profileData.getGender().equals("Female")) {
						profilePic.setImageResource(R.drawable.inbox_female);
					} else {
						profilePic.setImageResource(R.drawable.inbox_male);
					}
				}
			}
			if (profileData.getDisplay_name()!=null) {
				hiddenmemberName.setText(profileData.getDisplay_name());
			}else {
				hiddenmemberName.setVisibility(View.GONE);
			}
			// Age, height, mother tongue and religion are joined with ", " unchecked, for example
			// "28, 5ft 6in, Hindi, Hindu".
			hiddenprofiledetailrow1.setText(profileData.getAge()+", "+profileData.getHeight()+", "+profileData.getMothertongue()+", "+profileData.getReligion());
			// Row two shows occupation and country joined by ", ", or whichever one exists, and is
			// hidden when both are null.
			if (profileData.getOccupation()!=null) {
				hiddenprofiledetailrow2.setText(profileData.getOccupation());
				if (profileData.getCountryofresidence()!=null) {
					hiddenprofiledetailrow2.append(", " + profileData.getCountryofresidence());
				}
			}else if (profileData.getCountryofresidence()!=null) {
				hiddenprofiledetailrow2.setText(profileData.getCountryofresidence());
			}else {
				hiddenprofiledetailrow2.setVisibility(View.GONE);
			}
			// A null or non-Female gender gets the male photo, whatever the photo status.
			if (profileData.getGender()!=null && profileData.getGender().equals("Female")) {
				profilePic.setImageResource(R.drawable.female_photo);
			} else {
				profilePic.setImageResource(R.drawable.male_photo);
			}
		}
		invalidProfileTxt.setText("Sorry, this Member has choosen to hide " + PreferenceManager.getHisHerPartner(appActivity)+" Profile recently");
		RelativeLayout.LayoutParams reLayPar = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int)(ZalvaraUtils.getScreenSize(appActivity).widthPixels*1.07));
		// Added last, so the overlay is drawn above any photo view added to the same parent
		// earlier.
		getRelativeLView(R.id.layout_profile_parent).addView(childProfileForPic,reLayPar);
	}
	
	/**
	 * Maps a deep-link action and the contact status onto a button press. "accept" with
	 * profile_contacted presses button 3, "decline" with profile_contacted presses button 1, "EOI"
	 * with not_contacted presses button 3, and "cancel" with any status except not_contacted
	 * presses button 1. Other combinations, null or empty actions are ignored.
	 */
	public void handleDeepLinkActions(String action){
		if(action != null && !action.equalsIgnoreCase("")){
		if(action.equalsIgnoreCase("accept") && (cardMiniData.getContacts_status().equalsIgnoreCase("profile_contacted"))){
			performUserClickEventOrSwipeEvent(cardViewHolder.actionButton3, false);
		}else if(action.equalsIgnoreCase("decline") && (cardMiniData.getContacts_status().equalsIgnoreCase("profile_contacted"))){
			performUserClickEventOrSwipeEvent(cardViewHolder.actionButton1, false);
		}else if(action.equalsIgnoreCase("EOI") && (cardMiniData.getContacts_status().equalsIgnoreCase("not_contacted"))){
			performUserClickEventOrSwipeEvent(cardViewHolder.actionButton3, false);
		}else if(action.equalsIgnoreCase("cancel") && !(cardMiniData.getContacts_status().equalsIgnoreCase("not_contacted"))){
			performUserClickEventOrSwipeEvent(cardViewHolder.actionButton1, false);
		}
		}
	}

	 /**
	  * Handles only this handler's own views; every other id falls through to the superclass.
	  */
	 @Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_ed_upgrade_layout:
		case R.id.profile_detail_sent_upgrade_panel:
			// Both upgrade panels start the payment action, with the card's "se" value and member
			// login.
			Bundle dataBundle = new Bundle();
			dataBundle.putString("se", cardMiniData.getSe());
			dataBundle.putString("profileid", cardMiniData.getMemberlogin());
			buttonActionController.handleActionEvents(ActivityResponseConstants.SUBMIT_TYPE.PAYMENT, dataBundle, cardMiniData.getContacts_status(), false, ButtonConstants.ANIMATION_DIRECTION.NEUTRAL);
			break;
		case R.id.image_count_profile_page:
		case R.id.onClickImageIntentLayout:
			Intent prointent = new Intent(appActivity, FullScreenImageActivity.class);
			List<String> profilePics = profileDetailModel.getProfileDetailData().getProfileData().getPhotograph_album();
			// The album list is copied into a String[] because the intent extra "Image_array"
			// carries an array; this needs profileDetailModel, set by setCompleteProfileDetail.
			String[] tempArray = profilePics.toArray(new String[0]);
			prointent.putExtra("Image_array", tempArray);
			appActivity.startActivity(prointent);
			break;
		// Expands the interests block: shows less, hides more, and reveals the extra elements; the
		// less case below reverses each step.
		case R.id.more:
			getTextView(R.id.less).setVisibility(View.VISIBLE);
			getTextView(R.id.more).setVisibility(View.GONE);
			getLinearLView(R.id.extraselements).setVisibility(View.VISIBLE);
		
			break;
		case R.id.less:
			getTextView(R.id.less).setVisibility(View.GONE);
			getTextView(R.id.more).setVisibility(View.VISIBLE);
			getLinearLView(R.id.extraselements).setVisibility(View.GONE);
		
			break;
		default:
			super.onClick(v);
			break;
		}
	}
	


}
