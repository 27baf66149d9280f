/*
 * Feeds a list of accepted contacts, building one of two row kinds from each MiniProfileData: an
 * upgrade banner when contacts_status is UPGRADE_CARD, or a profile card showing photo state,
 * message preview and action buttons. Every clickable view in a card carries its row position as
 * an Integer tag and uses this adapter as its listener, so onClick picks the action from the view
 * id and the row from the tag. Actions open payment screens, local broadcasts or email/inbox
 * activities. For premium users, the phone button runs a web service call whose reply
 * handleContactDetails sends to a contact screen, an SMS screen, a logout or a dialog. Binding the
 * last row asks the MatchesParser for the next page while setHasMore has not turned that off.
 */
package com.zalvara.android.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.fenvatra.ws.AsyncWebServiceAdapter;
import com.fenvatra.ws.WebServiceCallCompleteListener;
import com.zalvara.android.SendEmailActivity;
import com.zalvara.android.SendSMSActivity;
import com.zalvara.android.ShowInboxCommunicationActivity;
import com.zalvara.android.ViewPhoneNoActivity;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.constants.AppConstants.ALERT_ACTIONS;
import com.zalvara.android.constants.PaymentConstant;
import com.zalvara.android.custom.CustomProgressDialog;
import com.zalvara.android.data.MiniProfileData;
import com.zalvara.android.interfaces.MatchesParser;
import com.zalvara.android.model.SentRequestModel;
import com.zalvara.android.model.ShowContactDetailsModel;
import com.zalvara.android.model.UpgradeBannerData;
import com.zalvara.android.utils.PreferenceUtil;
import com.zalvara.android.utils.ZalvaraUtils;
import com.zalvara.android.webhandler.SendRequestAPI;
import com.zalvara.android.webhandler.ShowContactDetailsAPI;
import com.squareup.picasso.Picasso;
import com.elnoro.android.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Adapter over MiniProfileData rows that is also the click listener for every tagged view it
 * creates; onClick recovers the row through getItem on the view's position tag.
 */
public class AcceptedAdapter extends ProfileActionBaseAdapter implements
		View.OnClickListener {

	/**
	 * Gates the load-more call in getView; it starts true, so reaching the last row keeps
	 * requesting pages until setHasMore(false) is called.
	 */
	private boolean mHasMoreItems=true;
	/**
	 * Holder of the row currently being bound; banner rows set it to null because they never carry
	 * a holder.
	 */
	private ViewHolder myHolder = null;
	private final Activity context;
	private String gender_msg_txt;
	/**
	 * Character cap for the message preview passed to addReadMoreAtTheEnd; onClick treats preview
	 * text ending in "Read More" as a request to open the profile.
	 */
	private static final int MAX_CHARACTER = 90;
	/**
	 * Screen width in pixels, read once in the constructor; banner and photo sizes are fractions
	 * of it, e.g. on a 1080 px screen a photo is 0.6 × 1080 = 648 px tall.
	 */
	private final float scWidth;
	/**
	 * Holds only the most recent contact-details call, which is the one cancelAsyncTask can
	 * cancel; sendContactRequest keeps its adapter in a local variable instead.
	 */
	private AsyncWebServiceAdapter<ShowContactDetailsModel> asyncContactDetailAdapter;
	/*
	 * MatchesParser interface used to call parseProfileAPI() when the last
	 * item is reached.
	 */
	private final MatchesParser parser;
	/**
	 * When true, restricted rows also show the clickable upgrade bar, and the email button shows a
	 * dialog saying the member was filtered out.
	 */
	private boolean isFromFiltered = false;
	/**
	 * Fixed when the adapter is built, so a later change to the logger_premium preference is not
	 * seen by this instance.
	 */
	private final boolean isPremium;
	private String msg;
	public AcceptedAdapter(FragmentActivity context, MatchesParser parser,
			int textViewId, boolean isFromFiltered) {
		super(context, textViewId);
		this.parser = parser;
		this.isFromFiltered = isFromFiltered;

		this.context = context;
		
		// Premium only when the stored value equals "true" ignoring case; any other value means
		// non-premium.
		if(PreferenceUtil.getInstance(context.getApplicationContext()).getPreference("logger_premium").equalsIgnoreCase("true"))
		{
			isPremium = true;
		}
		else
		{
			isPremium = false;
		}
		
		// The width comes from the activity's window manager, which is why the constructor needs
		// an activity and not a plain context.
		Display display = context.getWindowManager().getDefaultDisplay();

		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		scWidth = outMetrics.widthPixels;
		
	}
	
	
	/**
	 * Passing false stops getView from calling parseProfileAPI when the last row is bound.
	 */
	public void setHasMore(boolean hasMore)
	{
		this.mHasMoreItems = hasMore;
	}
	
	/**
	 * Delegates to the base adapter; every row lookup in this class, including those from click
	 * tags, goes through here.
	 */
	public MiniProfileData getItem(int position)
	{
		return super.getItem(position);
	}

	public View getView(final int position, View convertView, ViewGroup parent)
	{
		// Requests more items only for the last position, only while more are expected, not at
		// position 0 (so a one-row list never pages) and not when the last row is an upgrade
		// banner. With 20 rows, binding position 19 with a profile row there calls
		// parseProfileAPI. The call repeats on every bind of that position, not only the first.
		if (position == getCount() - 1 && mHasMoreItems && position != 0 && !getItem(getCount() - 1).isThisUpgradeData()) {
			// Tell to the utility that it's time to load more items
			parser.parseProfileAPI();
		}

		// From here the row's contacts_status picks the layout: banner or profile card.
		final MiniProfileData miniprofileData =  getItem(position);
		
		// Banner rows are recognised by contacts_status "UPGRADE_CARD", compared ignoring case.
		if(miniprofileData.getContacts_status().equalsIgnoreCase("UPGRADE_CARD"))
		{
			// Banner title, details and image URL come from JSON stored under the banner_accepted
			// preference key, parsed again with Gson on each bind.
			Gson tempObject = new Gson();
			UpgradeBannerData mData =tempObject.fromJson(
					PreferenceUtil.getInstance(context).getPreference(AppConstants.UPGRADE_LISTING.banner_accepted.name()),UpgradeBannerData.class);
			
			// Always inflates a fresh banner view and ignores convertView, since a recycled
			// profile row has a different layout and a holder tag.
			convertView = context.getLayoutInflater().inflate(R.layout.accepted_banner_row, null);
			RelativeLayout root = (RelativeLayout) convertView.findViewById(R.id.RootLayoutUpgradeBannerAcceptedList);
	
			ImageView img = (ImageView) convertView.findViewById(R.id.img_in_accpeted);
			TextView tvAdUpgradeLayer = (TextView)convertView.findViewById(R.id.AddFreeUpgrade);
			ImageView card_upgrade_close =(ImageView)convertView.findViewById(R.id.card_upgrade_close);
			TextView txtBottomMsg = (TextView) convertView.findViewById(R.id.txtBottomMsg);
			TextView txtTopMsg = (TextView) convertView.findViewById(R.id.txtTopMsg);
			
			// Closing records the current time under ACCEPTED_UPGRADE_TIMER, removes this banner
			// item from the adapter and refreshes the list.
			card_upgrade_close.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					PreferenceUtil.getInstance(context).setPreference("ACCEPTED_UPGRADE_TIMER", System.currentTimeMillis());
					AcceptedAdapter.this.remove(miniprofileData);
					notifyDataSetChanged();
				}
			});
			
			tvAdUpgradeLayer.setTag(position);
			// onClick sends this id to the payment screen with source ad_upgrade.
			tvAdUpgradeLayer.setOnClickListener(this);
			tvAdUpgradeLayer.setVisibility(View.VISIBLE);
			card_upgrade_close.setVisibility(View.VISIBLE);
			txtTopMsg.setVisibility(View.VISIBLE);
			txtBottomMsg.setVisibility(View.VISIBLE);
			
			txtTopMsg.setText(mData.getTitle());
			
			// Height-to-screen-width ratio of the banner: 0.77 when there is no details line and
			// 0.85 when there is. On a 1080 px screen that gives 831 or 918 px.
			float scaleFactor = 0f;
			
			// An empty details string hides the bottom line and uses the shorter banner.
			if(mData.getDetails().equalsIgnoreCase(""))
			{
				txtBottomMsg.setVisibility(View.GONE);
				scaleFactor = 0.77f;
			}else
			{
				txtBottomMsg.setText(mData.getDetails());
				txtBottomMsg.setVisibility(View.VISIBLE);
				scaleFactor = 0.85f;
			}
			
			// Row width is screen width minus 20dp and height is scWidth × scaleFactor; at density
			// 3, 20dp is 60 px, so a 1080 px screen gives 1020 px.
			AbsListView.LayoutParams params = new AbsListView.LayoutParams(
					(int) scWidth - (int) TypedValue.applyDimension(
							TypedValue.COMPLEX_UNIT_DIP, 20, context
									.getResources().getDisplayMetrics()),
					(int) (scWidth * scaleFactor));

			Picasso.with(context.getApplicationContext()).load(mData.getImg())
					.into(img);

			// The image uses only a 5dp inset, so at density 3 it is 1080 − 15 = 1065 px wide, a
			// little wider than the 1020 px row.
			img.getLayoutParams().width = (int) scWidth
					- (int) TypedValue.applyDimension(
							TypedValue.COMPLEX_UNIT_DIP, 5, context
									.getResources().getDisplayMetrics());

			img.getLayoutParams().height = (int) (scWidth * scaleFactor);
			root.setLayoutParams(params);
			
	
			img.setVisibility(View.VISIBLE);
		
			// Clearing the holder and the tag makes the tag check fail when this view is later
			// recycled for a profile row, so a profile layout is inflated instead.
			myHolder = null;
			convertView.setTag(null);
		}else
		{
			// A fresh holder is made every bind and replaced by the stored one when the recycled
			// view already has a holder tag.
			myHolder = new ViewHolder();
			
			// Reuse only happens when convertView carries a holder; banner views have a null tag
			// and are never reused as cards.
			if (convertView != null && convertView.getTag() != null) {
				myHolder = (ViewHolder) convertView.getTag();
			} else {
				convertView = context.getLayoutInflater().inflate(
						R.layout.interests_row, null);

				myHolder.ViewSecond = (RelativeLayout) convertView
						.findViewById(R.id.ViewSecond);
				myHolder.upgrade_bar = convertView.findViewById(R.id.upgrade_bar);
				LayoutInflater linf = context.getLayoutInflater();
				// accepted_details is added to ViewSecond only when the row is first inflated, so
				// recycled rows never stack extra copies.
				View secondRow = linf.inflate(R.layout.accepted_details, null);
				myHolder.ViewSecond.addView(secondRow);
				
				myHolder.card = (RelativeLayout)convertView.findViewById(R.id.card);
				myHolder.backGroundLayout = (RelativeLayout) convertView.findViewById(R.id.linearLayout1);
				myHolder.ll_upgrade_data = (RelativeLayout) convertView.findViewById(R.id.ll_upgrade_data);
				myHolder.backGroundLayout.setBackgroundResource(R.drawable.mini_gradient);
				
				myHolder.title = (TextView) convertView.findViewById(com.example.fenvatra.ws.R.id.title);
				myHolder.contactsrecorddate = (TextView) convertView.findViewById(R.id.contactsrecorddate);
				myHolder.emailtxt = (TextView) convertView.findViewById(R.id.emailtxt);
				myHolder.emailtxt_part2 = (TextView) convertView.findViewById(R.id.emailtxt_part2);
				myHolder.PhoneNo = (ImageView) convertView.findViewById(R.id.viewphoneno);
				myHolder.mimirelativeLayout = (RelativeLayout) convertView.findViewById(R.id.mimirelativeLayout);
				myHolder.TransparentLayout = (RelativeLayout) convertView.findViewById(R.id.TransparentLayout);
				myHolder.sendEmail = (RelativeLayout) convertView.findViewById(R.id.sendEmail);
				myHolder.write_msg = (TextView) convertView.findViewById(R.id.write_msg);
				myHolder.contactdetailsLayout = (LinearLayout) convertView.findViewById(R.id.AcceptemMembersContact);
				myHolder.showPhotoCase = (ImageView) convertView.findViewById(R.id.show_photo);
				myHolder.membershipTag = (ImageView) convertView.findViewById(R.id.membershiptag);
				myHolder.tvPhotoWithImage = (TextView) convertView.findViewById(R.id.tv_photo_with_status);
				myHolder.tvPhotoWithImageContainer = (RelativeLayout) convertView.findViewById(R.id.tv_photo_with_status_container);
				
				// Storing the holder lets later binds skip every findViewById above.
				convertView.setTag(myHolder);
			}
			
			// These resets undo visibility and colour changes left by the row this recycled view
			// last showed, before this row's state is applied.
			myHolder.emailtxt.setVisibility(TextView.VISIBLE);
			myHolder.backGroundLayout.setVisibility(RelativeLayout.VISIBLE);
			myHolder.card.setVisibility(RelativeLayout.VISIBLE);
			// Only gender exactly equal to "Female" gives "her"; any other value, including other
			// letter case, gives "him".
			gender_msg_txt = miniprofileData.getGender().equals("Female") ? "her" : "him";
			myHolder.write_msg.setText("Write " +gender_msg_txt+ " a Message ...      ");
			
			myHolder.ll_upgrade_data.setBackgroundColor(Color.parseColor("#ffffff"));
			// The placeholder container starts visible; only the show_photo branch hides it.
			myHolder.tvPhotoWithImageContainer.setVisibility(TextView.VISIBLE);
			// A null photo status skips every branch below.
			if (miniprofileData.getPhotograph_status() != null) {
				// show_photo is matched case-sensitively, unlike the other statuses. It hides the
				// placeholder and loads the semi-large image with Picasso at screen width minus
				// 20dp by 0.6 of screen width, centre-cropped.
				if (miniprofileData.getPhotograph_status().equals("show_photo")) {
					myHolder.mimirelativeLayout
							.setBackgroundColor(Color.WHITE);
					
					myHolder.tvPhotoWithImage.setVisibility(TextView.GONE);
					myHolder.tvPhotoWithImageContainer.setVisibility(TextView.GONE);
					myHolder.showPhotoCase
							.setVisibility(ImageView.VISIBLE);
					myHolder.showPhotoCase.getLayoutParams().width = (int) scWidth
							- (int) TypedValue.applyDimension(
									TypedValue.COMPLEX_UNIT_DIP, 20, context
											.getResources().getDisplayMetrics());

					myHolder.showPhotoCase.getLayoutParams().height = (int) (scWidth * 0.6);
					
					myHolder.showPhotoCase.setScaleType(ImageView.ScaleType.CENTER_CROP);
					Picasso.with(context.getApplicationContext())
					.load(miniprofileData.getPhotograph_semi_large_img_path()).into(myHolder.showPhotoCase);
				} else if (miniprofileData.getPhotograph_status()
						.equalsIgnoreCase("coming_soon")) {
					myHolder.mimirelativeLayout
							.setBackgroundColor(Color.parseColor("#71C2C6"));
					
					myHolder.showPhotoCase
							.setVisibility(ImageView.GONE);
					
					centerHorizontal(myHolder.tvPhotoWithImage);
					myHolder.tvPhotoWithImage.setVisibility(TextView.VISIBLE);
					myHolder.tvPhotoWithImageContainer.setVisibility(TextView.VISIBLE);
					
					if (miniprofileData.getGender() != null) {
						if (miniprofileData.getGender().equals("Female")) {
							myHolder.tvPhotoWithImage.setCompoundDrawablesWithIntrinsicBounds(
									0, R.drawable.accepted_female, 0, 0);
						} else {
							myHolder.tvPhotoWithImage.setCompoundDrawablesWithIntrinsicBounds(
									0, R.drawable.accepted_male, 0, 0);
						}
						myHolder.tvPhotoWithImage.setText("PHOTO COMING SOON");
					}
				} else if (miniprofileData.getPhotograph_status()
						.equalsIgnoreCase("photo_request")
						|| miniprofileData
								.getPhotograph_status()
								.equalsIgnoreCase("photo_request_sent")) {
					myHolder.mimirelativeLayout
							.setBackgroundColor(Color.parseColor("#71C2C6"));
					
					myHolder.showPhotoCase
							.setVisibility(ImageView.GONE);
					myHolder.tvPhotoWithImage.setVisibility(TextView.VISIBLE);
					
					centerHorizontal(myHolder.tvPhotoWithImage);
					myHolder.tvPhotoWithImage.setText("PHOTO NOT ADDED");
					if (miniprofileData.getGender() != null) {
						if (miniprofileData.getGender().equals("Female")) {
							myHolder.tvPhotoWithImage.setCompoundDrawablesWithIntrinsicBounds(
									0, R.drawable.accepted_female, 0, 0);
						} else {
							myHolder.tvPhotoWithImage.setCompoundDrawablesWithIntrinsicBounds(
									0, R.drawable.accepted_male, 0, 0);
						}
					}
				} else if (miniprofileData.getPhotograph_status()
						.equalsIgnoreCase("when_i_contact")) {
					
					myHolder.showPhotoCase
							.setVisibility(ImageView.GONE);
					
					center(myHolder.tvPhotoWithImage);
					myHolder.tvPhotoWithImage
							.setCompoundDrawablesWithIntrinsicBounds(0,
									R.drawable.profile_photolock, 0, 0);
					
					myHolder.tvPhotoWithImage.setText("VISIBLE ON ACCEPT");
					myHolder.tvPhotoWithImage.setVisibility(TextView.VISIBLE);
				}else if (miniprofileData.getPhotograph_status()
						.equalsIgnoreCase("enter_password")
						|| miniprofileData.getPhotograph_status()
								.equalsIgnoreCase("password")
						|| miniprofileData
								.getPhotograph_status()
								.equalsIgnoreCase("password_request_sent")) {
					
					myHolder.showPhotoCase
							.setVisibility(ImageView.GONE);
					
					myHolder.tvPhotoWithImage.setVisibility(TextView.VISIBLE);
					center(myHolder.tvPhotoWithImage);
					myHolder.tvPhotoWithImage
							.setCompoundDrawablesWithIntrinsicBounds(0,
									R.drawable.profile_photolock, 0, 0);
					
					myHolder.tvPhotoWithImage.setText("PASSWORD PROTECTED");
					myHolder.mimirelativeLayout
							.setBackgroundColor(Color.parseColor("#71C2C6"));
				}
			}

			// A null display name makes the title INVISIBLE rather than GONE, so the title keeps
			// its space in the layout.
			if(miniprofileData.getDisplay_name() != null)
			{
				myHolder.title.setText(miniprofileData.getDisplay_name());
				myHolder.title.setVisibility(TextView.VISIBLE);
			}else
			{
				myHolder.title.setVisibility(TextView.INVISIBLE);
			}
			
			// A custom message has three outcomes: an upgrade teaser, hidden message views, or the
			// real message preview.
			if(miniprofileData.getCustomMessage() != null)
			{
				// The restricted path applies only to non-premium users whose both_party_p
				// preference is present and is not "A". Premium users, a missing preference and
				// "A" all go to the preview path.
				if(!isPremium && PreferenceUtil.getInstance(getContext()).getPreference("both_party_p") != null && !PreferenceUtil.getInstance(getContext()).getPreference("both_party_p").
						equalsIgnoreCase("A"))
				{
					// Only "B" shows the teaser; any other restricted value hides the message
					// views.
					if(PreferenceUtil.getInstance(getContext()).getPreference("both_party_p").equalsIgnoreCase("B"))
					{
						
						
						// Filtered rows add the upgrade bar, which onClick sends to the payment
						// screen with source two_party_upgrade and this row's member login.
						if(isFromFiltered)
						{
						
							myHolder.upgrade_bar.setVisibility(View.VISIBLE);
							
							myHolder.ll_upgrade_data.setBackgroundResource(R.drawable.bottom_round_top_bar_border);
							
							myHolder.ll_upgrade_data.setTag(position);
							myHolder.ll_upgrade_data.setOnClickListener(this);
						}
						
						// In the teaser, tapping the contact details area leads to the
						// contact_detail payment screen.
						myHolder.contactdetailsLayout.setTag(position);
						myHolder.contactdetailsLayout.setOnClickListener(this);
							
						// The teaser replaces the member's real message with fixed text chosen by
						// gender.
						String msg = miniprofileData.getGender().equals("Female") ? "She  has sent you a message. Only Premium Members get to send & read messages." : "He  has sent you a message. Only Premium Members get to send & read messages.";
						myHolder.emailtxt.setText(Html
									.fromHtml(msg));

						myHolder.emailtxt
								.setVisibility(TextView.VISIBLE);
						myHolder.emailtxt.setTag(position);
						myHolder.emailtxt.setOnClickListener(this);

						// The second line is capped at two lines and shows
						// ZalvaraUtils.getGenderUpgradeMessage; tapping it reaches payment,
						// because this text does not end in "Read More".
						myHolder.emailtxt_part2.setMaxLines(2);
						myHolder.emailtxt_part2
								.setText(Html.fromHtml(ZalvaraUtils
										.getGenderUpgradeMessage(
												miniprofileData
														.getGender(), false)));

						myHolder.emailtxt_part2
								.setVisibility(TextView.VISIBLE);
						myHolder.emailtxt_part2.setTag(position);
						myHolder.emailtxt_part2.setOnClickListener(this);

					}else
					{
						myHolder.emailtxt_part2.setVisibility(TextView.GONE);
						myHolder.emailtxt.setVisibility(TextView.GONE);
						myHolder.upgrade_bar.setVisibility(View.GONE);
					}
					
				}else
				{
					
					// The message is passed through maskNumberAndMail and then shortened to
					// MAX_CHARACTER by addReadMoreAtTheEnd; only the second text view stays
					// visible.
					myHolder.emailtxt_part2.setMaxLines(2);
					ZalvaraUtils.addReadMoreAtTheEnd(context, myHolder.emailtxt_part2, ZalvaraUtils.maskNumberAndMail(miniprofileData.getCustomMessage().getContactstatus_message())
							, MAX_CHARACTER);
					
					myHolder.emailtxt.setVisibility(TextView.GONE);
					
					
					myHolder.emailtxt_part2
					.setVisibility(TextView.VISIBLE);
					myHolder.emailtxt_part2.setTag(position);
					myHolder.emailtxt_part2.setOnClickListener(this);
				}
				
			}else
			{
				// Without a custom message, every message view and the upgrade bar are hidden.
				myHolder.emailtxt_part2.setVisibility(TextView.GONE);
				myHolder.emailtxt.setVisibility(TextView.GONE);
				myHolder.upgrade_bar.setVisibility(View.GONE);
			}

			// This line uses the row's own contactstatus message, not the one inside the custom
			// message.
			if (miniprofileData.getContactstatus_message() != null)
			{
				myHolder.contactsrecorddate.setText(
						miniprofileData.getContactstatus_message());
				myHolder.contactsrecorddate.setVisibility(TextView.VISIBLE);
			}else
			{
				myHolder.contactsrecorddate.setVisibility(TextView.GONE);
			}

			// Tapping the card body opens this row's profile through the local broadcast.
			myHolder.TransparentLayout.setTag(position);
			myHolder.TransparentLayout.setOnClickListener(this);

			// A hidden profile ("Y", ignoring case) hides the contact details area; any other
			// value shows it.
			if(miniprofileData.getProfilehidden().equalsIgnoreCase("Y"))
			{
				myHolder.contactdetailsLayout.setVisibility(TextView.GONE);
			}else
			{
				myHolder.contactdetailsLayout.setVisibility(TextView.VISIBLE);
			}

			// Both action buttons carry the row position; onClick uses it to look up the member.
			myHolder.sendEmail.setTag(position);
			myHolder.sendEmail.setOnClickListener(this);

			myHolder.PhoneNo.setTag(position);
			myHolder.PhoneNo.setOnClickListener(this);
		}

		
		return convertView;
	}

	/**
	 * Shows a progress dialog, sends ShowContactDetailsAPI with the shared profile parameters, and
	 * on a non-null reply hands the model to handleContactDetails. The dialog is dismissed on both
	 * success and error, and the call is kept in a field so cancelAsyncTask can reach it.
	 */
	private void displayContactDetails(
			final int position, final MiniProfileData miniProfileData) {
		final CustomProgressDialog pd = new CustomProgressDialog(
				context,R.drawable.bg_progress);

		pd.show();

		ShowContactDetailsAPI composeMessageAPI = new ShowContactDetailsAPI(
				context, getContactDetailParam(miniProfileData));
		composeMessageAPI.setDebug(true);

		asyncContactDetailAdapter = new AsyncWebServiceAdapter<ShowContactDetailsModel>();
		asyncContactDetailAdapter.getResponseObject(composeMessageAPI,
				new WebServiceCallCompleteListener() {

					@Override
					public void onError(String message) {
						pd.dismiss();
					}

					@Override
					public void onCallComplete(Object result, int type) {

						pd.dismiss();
						// A null reply shows a toast and opens nothing.
						if (result != null) {

							handleContactDetails((ShowContactDetailsModel) result, position, miniProfileData);

						} else {
							// handle error due to web service call failure

							Toast.makeText(context,
									"Login Unsuccessfull. Please try again.",
									Toast.LENGTH_LONG).show();
						}

					}
				}, 1);
	}

	/**
	 * Does nothing when no contact-details call has been started.
	 */
	public void cancelAsyncTask()
	{
	
		if(asyncContactDetailAdapter != null)
		{
			asyncContactDetailAdapter.cancel();
		}
	}
	
	/**
	 * Builds a bundle of the profile's identifiers, then branches on the reply's contact status.
	 * SUCCESS_CODE opens ViewPhoneNoActivity; "101" with status_val "98" logs out; "300" runs the
	 * SMS flow; any other "101" shows a dialog chosen by status_val. The 101/98 test must stay
	 * before the general 101 branch, or that logout would never be reached.
	 */
	private void handleContactDetails(ShowContactDetailsModel showContactDetailsModel, int position, MiniProfileData customMiniProfileData) {
		Bundle bundle = new Bundle();
		bundle.putString("isCameFromDaily10", "no");
		bundle.putString("member_login", customMiniProfileData.getMemberlogin());
		bundle.putString("member_displayname",
				customMiniProfileData.getDisplay_name());
		bundle.putString("gender", customMiniProfileData.getGender());
		bundle.putString("profileid", customMiniProfileData.getMemberlogin());
		bundle.putString("se", customMiniProfileData.getSe());
		bundle.putString("profile_contactStatus",
				customMiniProfileData.getContacts_status());

		// Each detail is added only when non-null and is paired with an "Is…" flag of 1, so the
		// receiving screen can tell which keys exist.
		if (showContactDetailsModel.getContactStatus().equals(
				AppConstants.SUCCESS_CODE)) {
			if (showContactDetailsModel.getContactdetailData().getPersonal()
					.getContactPerson() != null) {
				bundle.putString("ContactPerson", showContactDetailsModel
						.getContactdetailData().getPersonal()
						.getContactPerson());
				bundle.putInt("IsContactPerson", 1);

				// The relationship is checked only when a contact person is present.
				if (showContactDetailsModel.getContactdetailData()
						.getPersonal().getRelationshipwiththemember() != null) {
					bundle.putString(
							"Relationshipwiththemember",
							showContactDetailsModel.getContactdetailData()
									.getPersonal()
									.getRelationshipwiththemember());
					bundle.putInt("IsRelationshipwiththemember", 1);
				}
			}

			if (showContactDetailsModel.getContactdetailData().getPersonal()
					.getConvienettimetocall() != null) {
				bundle.putString("Convienettimetocall", showContactDetailsModel
						.getContactdetailData().getPersonal()
						.getConvienettimetocall());
				bundle.putInt("IsConvienettimetocall", 1);
			}

			if (showContactDetailsModel.getContactdetailData().getPhone()
					.getMobile() != null) {
				bundle.putInt("IsMobile", 1);
				bundle.putString("Mobile", showContactDetailsModel
						.getContactdetailData().getPhone().getMobile());
			}

			// The counter adds balance and total as strings, each with its own flag.
			if (showContactDetailsModel.getContactdetailData().getPcd_counter() != null) {
				bundle.putInt("IsPcd_counter", 1);
				bundle.putString("Pcd_counter", showContactDetailsModel
						.getContactdetailData().getPcd_counter().getBal());

				bundle.putInt("IsTotal", 1);
				bundle.putString("Total", showContactDetailsModel
						.getContactdetailData().getPcd_counter().getTotal());
			}

			if (showContactDetailsModel.getContactdetailData().getPhone()
					.getLandline() != null) {
				bundle.putInt("IsLandline", 1);
				bundle.putString("Landline", showContactDetailsModel
						.getContactdetailData().getPhone().getLandline());
			}

			// SMS details join the contact bundle only when sms_sent is "n".
			if (showContactDetailsModel.getContactdetailData()
					.getSms_content() != null) {
				if (showContactDetailsModel.getContactdetailData()
						.getSms_content().getSms_sent() != null
						&& showContactDetailsModel.getContactdetailData()
								.getSms_content().getSms_sent()
								.equalsIgnoreCase("n")) {
					bundle = getBundleForSms(showContactDetailsModel, bundle);

				}
			}

			bundle.putString("showSentNote", "no");
			bundle.putString("isCameFromDaily10", "no");

			Intent ViewPhoneNoIntent = new Intent(context,
					ViewPhoneNoActivity.class);
			ViewPhoneNoIntent.putExtras(bundle);
			context.startActivity(ViewPhoneNoIntent);
		} else if (showContactDetailsModel.getContactStatus()
				.equalsIgnoreCase("101")
				&& showContactDetailsModel.getContactdetailData().getError()
						.getStatus_val().equalsIgnoreCase("98")) {
			ZalvaraUtils.logout(context);
		} else if (showContactDetailsModel.getContactStatus()
				.equalsIgnoreCase("300")) {

			if (showContactDetailsModel.getContactdetailData().getSms_content() != null) {
				if (showContactDetailsModel.getContactdetailData()
						.getSms_content().getSms_sent() != null
						&& showContactDetailsModel.getContactdetailData()
								.getSms_content().getSms_sent()
								.equalsIgnoreCase("n")) {
					bundle.putString("isCameFromDaily10", "no");

					Intent SendSmsIntent = new Intent(context,
							SendSMSActivity.class);
					bundle = getBundleForSms(showContactDetailsModel, bundle);
					SendSmsIntent.putExtras(bundle);
					context.startActivity(SendSmsIntent);

				} else if (showContactDetailsModel.getContactdetailData()
						.getSms_content().getSms_sent() != null
						&& showContactDetailsModel.getContactdetailData()
								.getSms_content().getSms_sent()
								.equalsIgnoreCase("y")) {
					ZalvaraUtils.showTitleAndMessageDialog(context, null,
							"Your SMS has already been sent.", null, "",
							ALERT_ACTIONS.OK, "OK", true);
				} else {
					ZalvaraUtils.showTitleAndMessageDialog(context, null,
							"Some error occured please try again.", null, "",
							ALERT_ACTIONS.OK, "OK", false);
				}
			}
		} else if (showContactDetailsModel.getContactStatus()
				.equalsIgnoreCase("101")) {
			// Message, header and status_val all come from the reply's error block and fill the
			// dialogs below.
			msg = showContactDetailsModel.getContactdetailData().getError()
					.getStatus_message();

			String title = showContactDetailsModel.getContactdetailData().getError()
					.getStatus_header();
			String statusVal = showContactDetailsModel.getContactdetailData().getError()
					.getStatus_val();
			if (statusVal
					.equalsIgnoreCase("contact_detail_not_verified_request")) {

				// Registers this adapter and the profile with ZalvaraUtils before the dialog
				// offering Send Request opens.
				ZalvaraUtils.setAcceptedAdapterObj(getObject(),
						customMiniProfileData);
				// The left button (Cancel) maps to OK and the right one to SEND_REQUEST.
				ZalvaraUtils.showTitleAndMessageDialog(context, title,
						msg, ALERT_ACTIONS.OK, "Cancel",
						ALERT_ACTIONS.SEND_REQUEST, "Send Request", false);
			} else if (statusVal.equalsIgnoreCase("max_contact_limit_exceeded")) {
				// Contact limit reached: a single OK button, since the second label is null.
				ZalvaraUtils.showTitleAndMessageDialog(context, title,
						msg, ALERT_ACTIONS.OK, "OK", ALERT_ACTIONS.OK, null,
						false);
			} else if (statusVal
					.equalsIgnoreCase("membership_contact_limit_exceeded")) {
				// The membership limit dialog offers Renew Now through the RENEW_MEMBERSHIP
				// action.
				ZalvaraUtils.showTitleAndMessageDialog(context, title,
						msg, ALERT_ACTIONS.OK, "Cancel",
						ALERT_ACTIONS.RENEW_MEMBERSHIP, "Renew Now", false);

			} else {
				// Any other status_val gets a plain dialog with one OK button.
				ZalvaraUtils.showTitleAndMessageDialog(context, title,
						msg, ALERT_ACTIONS.OK, "OK",
						ALERT_ACTIONS.OK, null, false);
			}

		}
	}
	
	 /**
	  * Returns this adapter; handleContactDetails hands it to ZalvaraUtils along with the profile.
	  */
	 public AcceptedAdapter getObject() {

		return this;
	}
	/**
	 * Create bundle with SMS information.
	 */
	protected Bundle getBundleForSms(
			ShowContactDetailsModel showContactDetailsModel, Bundle bundle) {

		// Writes into the bundle it is given and returns that same bundle. sms_sent is always
		// written; the other keys only when non-null, and pre_msg_txt is stored as whitelist_msg.
		// Both callers check sms_content is non-null before calling.
		bundle.putString("sms_sent",
				showContactDetailsModel.getContactdetailData().getSms_content()
						.getSms_sent());

		if (showContactDetailsModel.getContactdetailData().getSms_content()
				.getError_header() != null) {
			bundle.putString("error_header",
					showContactDetailsModel.getContactdetailData()
							.getSms_content().getError_header());
		}

		if (showContactDetailsModel.getContactdetailData().getSms_content()
				.getMessage() != null) {
			bundle.putString("message", showContactDetailsModel
					.getContactdetailData().getSms_content().getMessage());
		}

		if (showContactDetailsModel.getContactdetailData().getSms_content()
				.getHeader() != null) {
			bundle.putString("header", showContactDetailsModel
					.getContactdetailData().getSms_content().getHeader());
		}

		if (showContactDetailsModel.getContactdetailData().getSms_content()
				.getNote() != null) {
			bundle.putString("note", showContactDetailsModel
					.getContactdetailData().getSms_content().getNote());
		}

		if (showContactDetailsModel.getContactdetailData().getSms_content()
				.getPre_msg_txt() != null) {
			bundle.putString("whitelist_msg", showContactDetailsModel
					.getContactdetailData().getSms_content().getPre_msg_txt());
		}

		return bundle;
	}
	public void setCurrentPosition(int posiiton) {

	}

	/**
	 * Sends SendRequestAPI with the same parameters as the contact-details call, behind a progress
	 * dialog. A non-null reply shows a success or failure dialog depending on whether the status
	 * equals SUCCESS_CODE ignoring case; a null reply or an error only closes the progress dialog.
	 */
	public void sendContactRequest(MiniProfileData miniProfileData) {

		final CustomProgressDialog pd = new CustomProgressDialog(
				context,R.drawable.bg_progress);

		pd.show();

		SendRequestAPI sentReqVerifyAPI = new SendRequestAPI(context,
				getContactDetailParam(miniProfileData));
		sentReqVerifyAPI.setDebug(true);

		AsyncWebServiceAdapter<SentRequestModel> asyncLoginAdapter = new AsyncWebServiceAdapter<SentRequestModel>();

		asyncLoginAdapter.getResponseObject(sentReqVerifyAPI,
				new WebServiceCallCompleteListener() {

					@Override
					public void onError(String message) {
						pd.dismiss();
					}

					@Override
					public void onCallComplete(Object result, int type) {

						pd.dismiss();
						if (result != null) {

							SentRequestModel srm = (SentRequestModel) result;
							// Two seconds after the response, ZalvaraUtils.removeDialog runs. Each
							// response replaces the handler and runnable held in these fields.
							handlerForExit = new Handler();
							runForExit = new Runnable() {
								public void run() {
									ZalvaraUtils.removeDialog();
								}
							};
							handlerForExit.postDelayed(runForExit, 2000);
							if (srm.getStatus().equalsIgnoreCase(
									AppConstants.SUCCESS_CODE))
								ZalvaraUtils
										.showTitleAndMessageDialog(
												context,
												"Request Sent",
												"Your request for verifying contact number has been sent to the member.",
												ALERT_ACTIONS.OK, "OK",
												ALERT_ACTIONS.OK, null, false);
							else
								ZalvaraUtils
										.showTitleAndMessageDialog(
												context,
												"Request Sent Failed",
												"Your request for verifying contact number has not been sent to the member, Please try again.",
												ALERT_ACTIONS.OK, "OK",
												ALERT_ACTIONS.OK, null, false);

						}
					}
				}, 1);
	}

	/**
	 * Handler and task that remove the request dialog; only sendContactRequest sets them, and each
	 * reply replaces the previous pair.
	 */
	Runnable runForExit;
	Handler handlerForExit;

	
	
	/**
	 * Shared request parameters for both calls, completed by ZalvaraUtils.addDefaultParameter.
	 */
	private Map<String, String> getContactDetailParam(MiniProfileData miniProfileData)
	{
		// Four keys are sent: profileid (member login), se, profile_gender and display_name. A
		// null getter value is stored as a null map value, since HashMap allows it.
		Map<String,String> viewphonenomap = new HashMap<String, String>();
		viewphonenomap.put("profileid", miniProfileData.getMemberlogin());
		viewphonenomap.put("se", miniProfileData.getSe());
		viewphonenomap.put("profile_gender", miniProfileData.getGender());
		viewphonenomap.put("display_name", miniProfileData.getDisplay_name());
		return ZalvaraUtils.addDefaultParameter(getContext(), viewphonenomap);
	}
	
	private void sendLocalBroadcastToOpenProfile(int position)
	{
		// Action "pager_handler" with show_pager true and the row position; only receivers
		// registered with LocalBroadcastManager in this process get it.
		Intent intent = new Intent("pager_handler");
		intent.putExtra("show_pager", true);
		intent.putExtra("position", position);
		LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
	}

	/**
	 * Dispatches on view id. Every row-based case reads the Integer position tag set in getView;
	 * only ll_upgrade_data and AcceptemMembersContact check that the tag is non-null first.
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) 
		{
			case R.id.AddFreeUpgrade:
			{
				ZalvaraUtils
			.showPaymentActivity(
					getContext(),PaymentConstant.PAYMENT_SOURCE.ad_upgrade.toString(),null);
				
				break;
			}
			// Card body: opens the profile pager at the tapped row.
			case R.id.TransparentLayout:
			{
				final int position = (Integer) v.getTag();
				sendLocalBroadcastToOpenProfile(position);
				break;
			}
			// The upgrade bar is tagged only on filtered, restricted rows, so the null check skips
			// untagged views.
			case R.id.ll_upgrade_data:
			{
				if (v.getTag() != null) 
				{
					final int position = (Integer) v.getTag();
					ZalvaraUtils
								.showPaymentActivity(
										getContext(),
										PaymentConstant.PAYMENT_SOURCE.two_party_upgrade.toString(),getItem(position).getMemberlogin());
				}
				break;
			}
			
			// Teaser text: goes to the email payment screen for this row's member.
			case R.id.emailtxt:
			{
				final int position = (Integer) v.getTag();
				getItem(position);
				ZalvaraUtils
							.showPaymentActivity(
									getContext(),
									PaymentConstant.PAYMENT_SOURCE.email
											.toString(),getItem(position).getMemberlogin());
				break;
			}
			// Preview text ending in "Read More" opens the profile; otherwise, as with the teaser
			// text, it goes to the email payment screen.
			case R.id.emailtxt_part2:
			{
				final int position = (Integer) v.getTag();
				getItem(position);
				String btnTxt = ((TextView)v).getText().toString();
				if (btnTxt.endsWith("Read More"))
				{
					sendLocalBroadcastToOpenProfile(position);
				}else
				{
					getItem(position);
					ZalvaraUtils
					.showPaymentActivity(
							getContext(),
							PaymentConstant.PAYMENT_SOURCE.email
									.toString(),getItem(position).getMemberlogin());
				}
				
				break;
			}
			// Contact area: goes to the contact_detail payment screen when tagged.
			case R.id.AcceptemMembersContact:
			{
				if (v.getTag() != null) 
				{
					final int position = (Integer) v.getTag();

					ZalvaraUtils
							.showPaymentActivity(
									getContext(),
									PaymentConstant.PAYMENT_SOURCE.contact_detail
											.toString(),getItem(position).getMemberlogin());
				}
				break;
			}
			// Premium: email_message "Y" opens the inbox thread; otherwise filtered rows get an
			// explanatory dialog and others open SendEmailActivity with the member login.
			// Non-premium users reach the inbox only when email_message is "Y" and both_party_p is
			// not "B"; everyone else goes to the email payment screen.
			case R.id.sendEmail:
			{
				final int position = (Integer) v.getTag();

				final MiniProfileData miniprofileData = getItem(position);

				if(isPremium)
				{
					if (miniprofileData.getEmail_message()!= null && miniprofileData.getEmail_message().equalsIgnoreCase("Y")) 
					{
	
							Intent premiumEoiIntent = new Intent(context,ShowInboxCommunicationActivity.class);
							premiumEoiIntent.putExtra("profileid",miniprofileData.getMemberlogin());
							premiumEoiIntent.putExtra("display_name", miniprofileData.getDisplay_name());
							premiumEoiIntent.putExtra("username", miniprofileData.getUsername());
							premiumEoiIntent.putExtra("profile_contactStatus", miniprofileData.getContacts_status());
							premiumEoiIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(premiumEoiIntent);
					
					}else
					{
						if(isFromFiltered)
						{
							String msg = miniprofileData.getDisplay_name()+" has invited you to Connect."+ "To send" +(miniprofileData.getGender().equals("Female") ? " her" : " him")+" an Email,Accept his Invitation Please note that you have Filtered this Member out.";
							
							ZalvaraUtils.showTitleAndMessageDialog(getContext(), "Send Email", msg);
							
						}else
						{
							Intent SendEmailActivityIntent = new Intent(context,SendEmailActivity.class);
							SendEmailActivityIntent.putExtra("profileDetailModel",miniprofileData.getMemberlogin());
							context.startActivity(SendEmailActivityIntent);
						}
					}
					
				}
				else
				{
					// "B".equalsIgnoreCase(null) is false, so a missing both_party_p preference
					// still allows the inbox.
					if ((miniprofileData.getEmail_message() != null && miniprofileData.getEmail_message().equalsIgnoreCase("Y")) && 
							!"B".equalsIgnoreCase(PreferenceUtil.getInstance(getContext()).
							getPreference("both_party_p")))
					{
						Intent premiumEoiIntent = new Intent(context,ShowInboxCommunicationActivity.class);
						premiumEoiIntent.putExtra("profileid",miniprofileData.getMemberlogin());
						premiumEoiIntent.putExtra("display_name", miniprofileData.getDisplay_name());
						premiumEoiIntent.putExtra("username", miniprofileData.getUsername());
						premiumEoiIntent.putExtra("profile_contactStatus", miniprofileData.getContacts_status());
						premiumEoiIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(premiumEoiIntent);
					}else
					{
						ZalvaraUtils
						.showPaymentActivity(
								getContext(),
								PaymentConstant.PAYMENT_SOURCE.email
										.toString(),getItem(position).getMemberlogin());
					}
					
				}

				

				break;
			}
			// Premium users fetch contact details from the server; everyone else goes to the
			// phoneno payment screen.
			case R.id.viewphoneno:
			{
				final int position = (Integer) v.getTag();

				final MiniProfileData miniprofileData = getItem(position);

				if (isPremium)
				{
					displayContactDetails(position, miniprofileData);
				}
				else 
				{
					
					ZalvaraUtils
									.showPaymentActivity(
											getContext(),
											PaymentConstant.PAYMENT_SOURCE.phoneno
													.toString(),getItem(position).getMemberlogin());
				}

				break;
			}
		}
	}

	/**
	 * Caches the views of one inflated profile row so recycled rows are bound without further
	 * lookups.
	 */
	private class ViewHolder 
	{
		private RelativeLayout ViewSecond, mimirelativeLayout;
		private TextView title, contactsrecorddate;
		private TextView emailtxt, emailtxt_part2;
		private ImageView PhoneNo;
		private RelativeLayout TransparentLayout,sendEmail;
		private TextView write_msg,tvPhotoWithImage;
		private RelativeLayout card,backGroundLayout,ll_upgrade_data,tvPhotoWithImageContainer;
		private LinearLayout contactdetailsLayout;
		private ImageView showPhotoCase,membershipTag;
		private View upgrade_bar;
		
	}

	/**
	 * Clears CENTER_IN_PARENT (addRule with 0 turns a rule off) before adding CENTER_HORIZONTAL,
	 * so a recycled view switching modes never keeps both rules.
	 */
	private void centerHorizontal(View view)
	{
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
		lp.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
		lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		view.setLayoutParams(lp);
	}
	
	/**
	 * The reverse of centerHorizontal: clears CENTER_HORIZONTAL, then centres on both axes.
	 */
	private void center(View view)
	{
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
		lp.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		view.setLayoutParams(lp);
	}


	/**
	 * This two-argument override does nothing here; only the one-argument setHasMore changes
	 * mHasMoreItems.
	 */
	@Override
	public void setHasMore(boolean mHasMoreItems,
			String downloadStartsAtProfile) {
	
	}
}
