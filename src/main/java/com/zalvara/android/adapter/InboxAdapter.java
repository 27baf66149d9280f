/*
 * Binds inbox list rows, drawing each item either as an upgrade banner or as a contact card with
 * name, details, message preview, badge, timestamp and avatar. getView reuses inflated rows
 * through a ViewHolder kept in the view's tag. Because rows are recycled, each branch hides the
 * widgets the other branch shows. Binding the last row asks the MatchesParser for the next page,
 * gated by the flag that setHasMore stores. Click handlers either remove the banner item after
 * recording a time, or open the payment screen with a source name and, for message rows, the
 * member login taken from the clicked view's tag.
 */
package com.zalvara.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.constants.PaymentConstant;
import com.zalvara.android.data.MiniProfileData;
import com.zalvara.android.interfaces.MatchesParser;
import com.zalvara.android.model.UpgradeBannerData;
import com.zalvara.android.utils.ImageUtils;
import com.zalvara.android.utils.PreferenceUtil;
import com.zalvara.android.utils.ZalvaraUtils;
import com.squareup.picasso.Picasso;
import com.elnoro.android.R;

/**
 * 
 * Adapter to be used in inbox.
 *
 */
public class InboxAdapter extends ProfileActionBaseAdapter{

	/**
	 * Max character display in inbox
	 */
	private static final int MAX_CHARACTER    = 80;  
	
	/**
	 * Used to inflate rows, read preferences through PreferenceUtil and load images with Picasso.
	 */
	private final Context context;  
	private final MatchesParser parser;
	/**
	 * Created once in the constructor and shared by every avatar load, sized with
	 * ZalvaraUtils.getPixels(60) to match the 60-unit resize applied to each image.
	 */
	private final ImageUtils.RoundedTransformation transformation;
	
	/**
	 * To know whether to call load more API after reaching last item of list
	 */
	private boolean mHasMoreItems = true;

	/**
	 * resourceId only goes to the base class; getView inflates R.layout.inbox_interest_view
	 * itself.
	 */
	public InboxAdapter(Context context, MatchesParser parser, int resourceId) {
		super(context, resourceId);
		this.context = context;
		this.parser = parser;
		transformation = new ImageUtils.RoundedTransformation(ZalvaraUtils.getPixels(60), 0);
	}

	/**
	 * getView reads the stored flag each time the last row binds, so passing false stops
	 * parseProfileAPI calls until true is stored again.
	 */
	@Override
	public void setHasMore(boolean mHasMoreItems) {
		this.mHasMoreItems = mHasMoreItems;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {

		// Check outside when to load next set of results
		// Loading the next page is triggered from inside binding. It fires each time the last row
		// is bound, but only while mHasMoreItems is true, the last item is not the upgrade banner
		// and AppConstants.monitor is false. Whatever setHasMore receives decides whether more
		// pages are requested.
		if(pos==getCount()-1 && mHasMoreItems && !getItem(getCount()-1).isThisUpgradeData() && !AppConstants.monitor){
			//fetch load more results
			parser.parseProfileAPI();
		}


		// Read before the holder lookup; both branches below take their data from this item, and
		// the click listeners capture it.
		final MiniProfileData miniProfileData =  this.getItem(pos);
		ViewHolder holder = null;
		// A new row is inflated with a null parent and its child views are looked up once and
		// cached in a holder stored as the tag. A recycled row gets its holder back from the tag,
		// so findViewById is not repeated.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.inbox_interest_view,  null);
			holder = new ViewHolder();
			holder.txtBottomPresentation 	= (TextView) convertView.findViewById(R.id.txtBottomPresentation);
			holder.upgrade_bar 				= convertView.findViewById(R.id.upgrade_bar);
			holder.card_upgrade_close 		= (ImageView) convertView.findViewById(R.id.card_upgrade_close);
			holder.card_upgrade 			= (ImageView) convertView.findViewById(R.id.card_upgrade);
			holder.AddFreeUpgrade 			= (TextView) convertView.findViewById(R.id.AddFreeUpgrade);
			holder.profileImageView 		= (ImageView) convertView.findViewById(R.id.profileImageView);
			holder.premiumTag 				= (ImageView) convertView.findViewById(R.id.premiumTag);
			holder.profile_name_tag 		= (TextView) convertView.findViewById(R.id.profile_name_tag);
			holder.ageDetails 				= (TextView) convertView.findViewById(R.id.ageDetails);
			holder.inbox_messages 			= (TextView) convertView.findViewById(R.id.inbox_messages);
			holder.inbox_messages_part2 	= (TextView) convertView.findViewById(R.id.inbox_messages_part2);
			holder.timestamp                = (TextView) convertView.findViewById(R.id.timestamp);
			holder.inbox_detail_layout 		= (RelativeLayout) convertView.findViewById(R.id.inbox_detail_layout);
			holder.txtTopMsg 				= (TextView) convertView.findViewById(R.id.txtTopMsg);
			holder.txtBottomMsg 			= (TextView) convertView.findViewById(R.id.txtBottomMsg);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		//Logic for banner upgrade goes here
		if(miniProfileData.getContacts_status().equalsIgnoreCase("UPGRADE_CARD")){

			Gson gson = new Gson();
			UpgradeBannerData mData;
			// The count includes the banner item itself. With 3 items the banner_inbox_multiple
			// preference JSON is parsed, and with 2 items the banner_inbox_single one.
			if(getCount() > 2){
				mData = gson.fromJson(PreferenceUtil.getInstance(context).getPreference(AppConstants.UPGRADE_LISTING.banner_inbox_multiple.name()), UpgradeBannerData.class);
			}else{
				mData = gson.fromJson(PreferenceUtil.getInstance(context).getPreference(AppConstants.UPGRADE_LISTING.banner_inbox_single.name()), UpgradeBannerData.class);
			}
			// Each of title, subtitle, details and image is shown only when non-empty. In the
			// title, "#count#" is replaced by AppConstants.totalProfileCount, so "#count# new"
			// with a count of 12 becomes "12 new".
			if(!mData.getTitle().equalsIgnoreCase("")){
				holder.txtTopMsg.setVisibility(View.VISIBLE);
				holder.txtTopMsg.setText(mData.getTitle().replace("#count#", Integer.toString(AppConstants.totalProfileCount)));
			}else{
				holder.txtTopMsg.setVisibility(View.GONE);
			}

			if(!mData.getSubtitle().equalsIgnoreCase("")){
				holder.txtBottomPresentation.setVisibility(View.VISIBLE);
				holder.txtBottomPresentation.setText(mData.getSubtitle());
			}else{
				holder.txtBottomPresentation.setVisibility(View.GONE);
			}

			if(!mData.getDetails().equalsIgnoreCase("")){
				holder.txtBottomMsg.setVisibility(View.VISIBLE);
				holder.txtBottomMsg.setText(mData.getDetails().toString());
			}else{
				holder.txtBottomMsg.setVisibility(View.GONE);
			}

			// The value from getbannerImgHeight is used as the banner image width, and the height
			// is derived from it.
			float scWidth = ZalvaraUtils.getbannerImgHeight();

			if(!mData.getImg().equalsIgnoreCase("")){
				Picasso.with(context.getApplicationContext())
				.load(mData.getImg())
				.into(holder.card_upgrade);

				//Setting image width dynamically to scale in all devices
				//then setting image height to maintain aspect ratio
				holder.card_upgrade.getLayoutParams().width = (int) scWidth; 
				// The height is 0.85 of the width, so a width of 400 px gives a height of 340 px.
				holder.card_upgrade.getLayoutParams().height = (int) (scWidth * 0.85); 

			}else{
				holder.card_upgrade.setVisibility(View.GONE);
			}

			holder.card_upgrade.setVisibility(View.VISIBLE);  
			holder.card_upgrade_close.setVisibility(View.VISIBLE);
			// On close, the current time in milliseconds is saved under INBOX_UPGRADE_TIMER, then
			// the item captured at bind time is removed from the adapter.
			holder.card_upgrade_close.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					PreferenceUtil.getInstance(context).setPreference("INBOX_UPGRADE_TIMER", Long.valueOf(System.currentTimeMillis()));

					//removing inbox upgrade data
					remove(miniProfileData);
				}
			});

			// add to free upgrade
			holder.AddFreeUpgrade.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// Opens payment with the ad_upgrade source and no member login.
					ZalvaraUtils.showPaymentActivity(getContext(), PaymentConstant.PAYMENT_SOURCE.ad_upgrade.toString(),null);
				}
			});
			holder.card_upgrade.setVisibility(View.VISIBLE);
			holder.AddFreeUpgrade.setVisibility(View.VISIBLE);

			//making rest layout GONE
			holder.profileImageView.setVisibility(View.GONE);
			// A recycled view may last have shown a contact card, so every card widget is hidden
			// here.
			holder.premiumTag.setVisibility(View.GONE);
			holder.profile_name_tag.setVisibility(View.GONE);
			holder.ageDetails.setVisibility(View.GONE);
			holder.inbox_messages.setVisibility(View.GONE);
			holder.timestamp.setVisibility(View.GONE);
			holder.inbox_messages_part2.setVisibility(View.GONE);
		}else{
			//making banner GONE
			holder.txtBottomPresentation.setVisibility(View.GONE);
			// The reverse of the banner branch: banner widgets are hidden in case this view last
			// showed the banner.
			holder.txtTopMsg.setVisibility(View.GONE);
			holder.txtBottomMsg.setVisibility(View.GONE);

			holder.card_upgrade_close.setVisibility(View.GONE);
			holder.card_upgrade.setVisibility(View.GONE);
			holder.AddFreeUpgrade.setVisibility(View.GONE);

			holder.profileImageView.setVisibility(View.VISIBLE);
			holder.premiumTag.setVisibility(View.VISIBLE);
			holder.profile_name_tag.setVisibility(View.VISIBLE);
			holder.ageDetails.setVisibility(View.VISIBLE);

			// When both are present the title and display name are joined with a space. A null
			// name clears the text so a recycled row does not keep an old name.
			if (miniProfileData.getDisplay_name() != null) {
				if(miniProfileData.getContactstatus_title() != null){
					holder.profile_name_tag.setText(miniProfileData.getContactstatus_title()+" "+miniProfileData.getDisplay_name());
				} else {
					holder.profile_name_tag.setText(miniProfileData.getDisplay_name());
				}
			} else {
				holder.profile_name_tag.setText("");
			}
			// The line is hidden only when age, height and country are all null. Otherwise it is
			// ageAndHeight output, followed by " from " and the country only when the country is
			// present.
			if(miniProfileData.getAge() == null && miniProfileData.getHeight() == null && miniProfileData.getCountryofresidence() == null){
				holder.ageDetails.setVisibility(View.GONE);
			}else{
				holder.ageDetails.setText(ZalvaraUtils.ageAndHeight(miniProfileData.getAge(), miniProfileData.getHeight())
						+ (miniProfileData.getCountryofresidence() != null ? " from " + miniProfileData.getCountryofresidence() : ""));
			}

			// Cleared before the message branches so a recycled row never shows an earlier
			// message.
			holder.inbox_messages_part2.setText("");

			//Check for presence of msg in json to be displayed
			if(miniProfileData.getCustomMessage() != null){

				// With a message present there are three outcomes. Premium users, or a
				// "both_party_p" preference that is null or "A", see the message. The value "B"
				// shows an upgrade teaser, and any other value hides the message views.
				holder.inbox_detail_layout.setBackgroundResource(R.drawable.color_inbox_shadow);
				//Paid user or no two party pay restriction: show the message itself
				if((AppConstants.isPremium(getContext())) || (PreferenceUtil.getInstance(getContext()).getPreference("both_party_p") == null ) || PreferenceUtil.getInstance(getContext()).getPreference("both_party_p").equalsIgnoreCase("A")){
					// The message goes through maskNumberAndMail, then is shortened to
					// MAX_CHARACTER (80) with a read-more ending in the second view, which is
					// limited to two lines.
					holder.inbox_messages.setVisibility(View.GONE);
					holder.inbox_messages_part2.setMaxLines(2);
					holder.inbox_messages_part2.setBackgroundResource(R.drawable.color_inbox_shadow);
					ZalvaraUtils.addReadMoreAtTheEnd(context, holder.inbox_messages_part2, ZalvaraUtils.maskNumberAndMail(miniProfileData.getCustomMessage().getContactstatus_message()), MAX_CHARACTER);
				} else{
					// In the "B" case both message views get the member login as their tag and the
					// shared onclickPayment listener, so tapping either opens payment for that
					// member.
					if(PreferenceUtil.getInstance(getContext()).getPreference("both_party_p").equalsIgnoreCase("B")){
						holder.upgrade_bar.setVisibility(View.VISIBLE);

						String msg1;
						// Only an exact "Female" picks the She text; any other gender value gets
						// the He text.
						if(miniProfileData.getGender().equals("Female")){
							msg1 = "She  has sent you a message. Only Premium Members get to send & read messages.";
						} else {
							msg1 = "He  has sent you a message. Only Premium Members get to send & read messages.";
						}
						holder.inbox_messages.setText(Html.fromHtml(msg1));
						holder.inbox_messages.setMaxLines(2);
						holder.inbox_messages.setBackgroundColor(Color.parseColor("#ffffff"));
						holder.inbox_messages.setVisibility(View.VISIBLE);
						// onclickPayment reads this tag back with v.getTag().toString() as the
						// payment target.
						holder.inbox_messages.setTag(miniProfileData.getMemberlogin());
						holder.inbox_messages.setOnClickListener(onclickPayment);

						holder.inbox_messages_part2.setMaxLines(2);
						holder.inbox_messages_part2.setText(Html.fromHtml(ZalvaraUtils.getGenderUpgradeMessage(miniProfileData.getGender(), false)));
						holder.inbox_messages_part2.setVisibility(View.VISIBLE);
						holder.inbox_messages_part2.setTag(miniProfileData.getMemberlogin());
						holder.inbox_messages_part2.setOnClickListener(onclickPayment);

					} else {
						holder.inbox_messages.setVisibility(View.GONE);
						holder.inbox_messages_part2.setVisibility(View.GONE);
						// The other background drawable marks rows whose message is not shown.
						holder.inbox_detail_layout.setBackgroundResource(R.drawable.inbox_shadow_layou);
					}
				}

			} else {
				holder.inbox_messages.setVisibility(View.GONE);
				holder.inbox_messages_part2.setVisibility(View.GONE);
				holder.inbox_detail_layout.setBackgroundResource(R.drawable.inbox_shadow_layou);
			}

			/**
			 * Add premium tag
			 */
			ZalvaraUtils.setMemberShipTypeBagde(miniProfileData, holder.premiumTag);

			/**
			 * set timestamp
			 */
			if(ZalvaraUtils.checkIfNotNull(miniProfileData.getUnified_actiondate())){
				// Shown only when ZalvaraUtils.checkIfNotNull accepts the date, and hidden
				// otherwise so recycled rows lose old timestamps.
				holder.timestamp.setText(miniProfileData.getUnified_actiondate());
				holder.timestamp.setVisibility(View.VISIBLE);
			}else{
				holder.timestamp.setVisibility(View.GONE);
			}
			//Profile image

			holder.profileImageView.setImageDrawable(null);

			// The image was just cleared so a recycled avatar does not flash. A null gender leaves
			// it empty. A photo URL is loaded only when the status equals "show_photo" and the
			// path is non-null; otherwise the gender's default drawable is loaded. Each load is
			// resized to getPixels(60) square and rounded by the shared transformation.
			if(miniProfileData.getGender()!=null){
				if(miniProfileData.getPhotograph_status()!= null && miniProfileData.getPhotograph_status().equals("show_photo") && miniProfileData.getPhotograph_small_img_path()!=null){
					if(miniProfileData.getGender().equals("Female")){
						Picasso.with(context)
						.load(miniProfileData.getPhotograph_small_img_path())
						.placeholder(R.drawable.inbox_female)
						.error(R.drawable.inbox_female)
						.resize(ZalvaraUtils.getPixels(60), ZalvaraUtils.getPixels(60))
						.transform(transformation)
						.into(holder.profileImageView);
					}else{
						Picasso.with(context)
						.load(miniProfileData.getPhotograph_small_img_path())
						.placeholder(R.drawable.inbox_male)
						.error(R.drawable.inbox_male)
						.resize(ZalvaraUtils.getPixels(60), ZalvaraUtils.getPixels(60))
						.transform(transformation)
						.into(holder.profileImageView);
					}
				}else{
					if(miniProfileData.getGender().equals("Female")){
						Picasso.with(context)
						.load(R.drawable.inbox_female)
						.placeholder(R.drawable.inbox_female)
						.error(R.drawable.inbox_female)
						.resize(ZalvaraUtils.getPixels(60), ZalvaraUtils.getPixels(60))
						.transform(transformation)
						.into(holder.profileImageView);
					}else{
						Picasso.with(context)
						.load(R.drawable.inbox_male)
						.placeholder(R.drawable.inbox_male)
						.error(R.drawable.inbox_male)
						.resize(ZalvaraUtils.getPixels(60), ZalvaraUtils.getPixels(60))
						.transform(transformation)
						.into(holder.profileImageView);
					}
				}
			}
		
		}

		// The same view is returned whether it was inflated or recycled, with its holder still in
		// the tag.
		return convertView;
	}
    
    /**
     * Caches child views per inflated row; it holds references only and is set once, when the row
     * is created.
     */
    private class ViewHolder{
        private TextView profile_name_tag, ageDetails, inbox_messages, inbox_messages_part2, txtTopMsg, txtBottomMsg, txtBottomPresentation, AddFreeUpgrade,timestamp;
        private RelativeLayout inbox_detail_layout;
        private ImageView profileImageView,premiumTag,card_upgrade_close,card_upgrade;
        private View upgrade_bar;
    }

	/**
	 * The empty body means calls through this overload change nothing, and mHasMoreItems keeps its
	 * value.
	 */
	@Override
	public void setHasMore(boolean mHasMoreItems, String downloadStartsAtProfile) {
	}

	/**
	 * Shared by every row. It is attached only in the "B" branch, right after the member login is
	 * set as the view's tag, and passes that login to the payment screen with the
	 * two_party_pay_inbox source.
	 */
	View.OnClickListener onclickPayment = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			ZalvaraUtils.showPaymentActivity(getContext(), PaymentConstant.PAYMENT_SOURCE.two_party_pay_inbox.toString(),v.getTag().toString());
		}
	};
}
