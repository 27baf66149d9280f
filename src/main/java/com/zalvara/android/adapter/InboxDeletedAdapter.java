/*
 * Binds the rows of an inbox-style member list in which each item is either a premium-upgrade
 * banner or a member row. getView triggers the next page load through the parser when the last row
 * is bound, reuses member rows through a tagged ViewHolder, and rebuilds banner rows from scratch.
 * For member rows, the premium flag and the "both_party_p" preference decide between the
 * setBothPartyA and setBothPartyB branches. Both branches set the row's tap action and detail
 * lines, then hand off to setCommondata. setCommondata fills the photo, name, date and coloured
 * contact-status text. setHasMore(boolean) turns the paging trigger on or off from outside.
 */
package com.zalvara.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvara.android.ShowInboxCommunicationActivity;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.constants.PaymentConstant;
import com.zalvara.android.data.MiniProfileData;
import com.zalvara.android.interfaces.MatchesParser;
import com.zalvara.android.utils.ImageUtils;
import com.zalvara.android.utils.PreferenceUtil;
import com.zalvara.android.utils.ZalvaraUtils;
import com.squareup.picasso.Picasso;
import com.elnoro.android.R;

public class InboxDeletedAdapter extends ProfileActionBaseAdapter {
    private final MatchesParser parser;
    /**
     * Starts true, so binding the last row asks the parser for more until a caller passes false to
     * setHasMore.
     */
    private boolean mHasMoreItems = true;
    /**
     * Shared scratch flag that setBothPartyA and setBothPartyB reset and recompute for every bound
     * row; it is only read within the same call.
     */
    private Boolean isPorfileHidden = false;

    private final ImageUtils.RoundedTransformation transformation;
    /**
     * Character limit handed to ZalvaraUtils.addReadMoreAtTheEnd when showing a member's custom
     * message in setBothPartyA.
     */
    private final static int MAX_CHARACTER = 63;
    private final Context context;
    /**
     * Chooses the banner wording: when true, the "sent you a message" sentence is left out of the
     * upgrade text.
     */
    private boolean isDel = false;

    public InboxDeletedAdapter(Context context, MatchesParser matchesParser, int resourceId,boolean isDel) {
        super(context, resourceId);
        this.context = context;
        this.parser = matchesParser;
        // Rounded transformation sized with getPixels(60), the same value setCommondata uses to
        // resize loaded photos.
        transformation = new ImageUtils.RoundedTransformation(ZalvaraUtils.getPixels(60), 0);
        this.isDel = isDel;
    }

    @Override
    public void setHasMore(boolean hasMore) {
        this.mHasMoreItems = hasMore;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final MiniProfileData customMiniProfileData = (MiniProfileData) getItem(position);
        // Pagination trigger. With 20 items, binding position 19 calls parseProfileAPI each time
        // while mHasMoreItems is true, unless that last item is an upgrade banner.
        if ((position == getCount() - 1) && (mHasMoreItems) && (!customMiniProfileData.isThisUpgradeData())) {
            parser.parseProfileAPI();
        }

        if (!customMiniProfileData.isThisUpgradeData()) {
            final ViewHolder myHolder;
            // Banner rows are inflated without a tag, so a recycled banner view fails this check
            // and a fresh member layout is inflated instead of casting a missing holder.
            if (convertView == null || convertView.getTag() == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.inbox_delete_email_view, null);
                myHolder = new ViewHolder();
                myHolder.separator = convertView.findViewById(R.id.separator);
                myHolder.profileImage = (ImageView) convertView.findViewById(R.id.profileImage);
                myHolder.profilename = (TextView) convertView.findViewById(R.id.profilename);
                myHolder.tv_age_height = (TextView) convertView.findViewById(R.id.tv_age_height);
                myHolder.tv_user_geo_detail = (TextView) convertView.findViewById(R.id.tv_user_geo_detail);
                myHolder.ll_view_email = (LinearLayout) convertView.findViewById(R.id.ll_view_email);
                myHolder.time = (TextView) convertView.findViewById(R.id.time);
                myHolder.contactmsg = (TextView) convertView.findViewById(R.id.contactmsg);

                myHolder.separator.setVisibility(View.GONE);

                convertView.setTag(myHolder);
            } else {
                myHolder = (ViewHolder) convertView.getTag();
            }



            // The separator is hidden only on the row right after a leading upgrade banner. It is
            // reset on every bind because recycled views keep the previous row's visibility.
            if (position == 1 && getItem(0).isThisUpgradeData()) {
                myHolder.separator.setVisibility(View.GONE);
            } else {
                myHolder.separator.setVisibility(View.VISIBLE);
            }

            // Non-premium members with the "B" both-party preference get the upgrade use case
            if (AppConstants.isPremium(getContext()) || PreferenceUtil.getInstance(getContext()).getPreference("both_party_p") == null || !(PreferenceUtil.getInstance(getContext()).getPreference("both_party_p").equalsIgnoreCase("B"))) {
                // Reached when the user is premium, the preference is absent, or its value is
                // anything other than "B" in any letter case; the null check keeps
                // equalsIgnoreCase from running on a missing value.
                setBothPartyA(customMiniProfileData, convertView, myHolder);
            } else {
                setBothPartyB(customMiniProfileData, convertView, myHolder);
            }

        } else {
            // Banner rows are never recycled: a new layout is inflated on every bind and no tag is
            // set, which the reuse check above depends on.
            convertView = LayoutInflater.from(context).inflate(R.layout.inbox_email_upgrade, null);
            LinearLayout llUpgradeLayer = (LinearLayout) convertView.findViewById(R.id.ll_upgrade_layer);
            llUpgradeLayer.setVisibility(View.VISIBLE);
            TextView tvUpgradeMsg = (TextView) convertView.findViewById(R.id.tv_upgrade_message);
            llUpgradeLayer.setVisibility(View.VISIBLE);
            String msg = "";
            // When isDel is false, a null display name selects the plural wording and a present
            // one the singular; when isDel is true, msg stays empty and only the premium sentence
            // remains.
            if (isDel == false) {
                if (customMiniProfileData.getDisplay_name() == null) {
                    msg = "These members have sent you a message.<br> ";
                } else {
                    msg = "This member has sent you a message.<br> ";
                }

            }
            // Html.fromHtml turns the <br> tags into line breaks and renders the colour and bold
            // markup for the "Upgrade Now!" link text.
            tvUpgradeMsg.setText(Html.fromHtml(msg + "Only Premium Members get to send & read messages.<br>To start communicating,<font color=\"#6699cc\"><B> Upgrade Now!</B></font>"));
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The whole banner row opens the payment screen with the ad_upgrade source and
                    // no member id.
                    ZalvaraUtils.showPaymentActivity(getContext(), PaymentConstant.PAYMENT_SOURCE.ad_upgrade.toString(), null);
                }
            });
        }

        return convertView;

    }

    /***
     * Set the use case Both party friendly
     */
    private void setBothPartyB(final MiniProfileData customMiniProfileData, View convertView, ViewHolder myHolder) {
        isPorfileHidden = false;
        // Only a profilehidden value of "Y", in any case, counts as hidden; null or any other
        // value leaves the row tappable.
        if (customMiniProfileData.getProfilehidden() != null && customMiniProfileData.getProfilehidden().equalsIgnoreCase("Y")) {
            isPorfileHidden = true;
        }

        if (isPorfileHidden) {
            // Clearing the listener matters because a recycled view would otherwise keep the
            // previous row's tap action.
            convertView.setOnClickListener(null);
        } else {
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a visible member opens the payment screen with the two_party_upgrade
                    // source and that member's login.
                    ZalvaraUtils.showPaymentActivity(getContext(), PaymentConstant.PAYMENT_SOURCE.two_party_upgrade.toString(), customMiniProfileData.getMemberlogin());
                }
            });
        }

        // Builds the detail line from optional parts: age "28" with height "5'6" gives "28 / 5'6".
        // A height with no age gives " / 5'6". Neither part hides the view.
        StringBuffer containerData = new StringBuffer();
        if (customMiniProfileData.getAge() != null) {
            containerData.append(customMiniProfileData.getAge());
        }
        if (customMiniProfileData.getHeight() != null) {
            containerData.append(" / " + customMiniProfileData.getHeight());
        }
        if (containerData.length() > 0) {
            myHolder.tv_age_height.setText(containerData);
            myHolder.tv_age_height.setVisibility(View.VISIBLE);
        } else {
            myHolder.tv_age_height.setVisibility(View.GONE);
        }


        if (customMiniProfileData.getCountryofresidence() != null) {
            myHolder.tv_user_geo_detail.setText(customMiniProfileData.getCountryofresidence());
            myHolder.tv_user_geo_detail.setVisibility(View.VISIBLE);
        } else {
            myHolder.tv_user_geo_detail.setVisibility(View.GONE);
        }

        if (containerData.length() > 0) {
            myHolder.tv_age_height.setText(containerData);
        } else {
            myHolder.tv_age_height.setVisibility(View.GONE);
        }

        // Photo, name, time and contact status are shared with the other branch and filled last.
        setCommondata(customMiniProfileData, convertView, myHolder);
    }

    /**
     * set the use casee both party A
     */
    private void setBothPartyA(final MiniProfileData customMiniProfileData, View convertView, ViewHolder myHolder) {
        isPorfileHidden = false;
        // This branch never shows the view-email area, and it hides the geo line further down; it
        // reuses tv_age_height for the member's message instead.
        myHolder.ll_view_email.setVisibility(View.GONE);
        if (customMiniProfileData.getProfilehidden() != null && customMiniProfileData.getProfilehidden().equalsIgnoreCase("Y")) {
            isPorfileHidden = true;
        }
        if (isPorfileHidden) {
            convertView.setOnClickListener(null);
        } else {
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the conversation screen with the member's identifiers as extras. The
                    // chat image path goes into PreferenceUtil rather than the bundle, and it is
                    // written just before the activity starts.
                    Intent listIntent = new Intent(context, ShowInboxCommunicationActivity.class);
                    Bundle extras = new Bundle();
                    extras.putString("ShowPage", "FromMyInbox");
                    extras.putString("ubt", customMiniProfileData.getUbt());
                    extras.putString("profileid", customMiniProfileData.getMemberlogin());
                    extras.putString("display_name", customMiniProfileData.getDisplay_name());
                    extras.putString("username", customMiniProfileData.getUsername());
                    PreferenceUtil.getInstance(context).setPreference("chat_image_path", customMiniProfileData.getPhotograph_medium_img_path());
                    extras.putString("profile_contactStatus", customMiniProfileData.getContacts_status());

                    listIntent.putExtras(extras);
                    context.startActivity(listIntent);


                }
            });
        }

        if (customMiniProfileData.getCustomMessage() != null) {
            // Shows the custom message truncated to MAX_CHARACTER with a read-more ending, in the
            // age/height view; a null custom message hides that view.
            ZalvaraUtils.addReadMoreAtTheEnd(context,myHolder.tv_age_height,customMiniProfileData.getCustomMessage().getContactstatus_message(),MAX_CHARACTER);
            myHolder.tv_age_height.setVisibility(View.VISIBLE);

        } else{
            myHolder.tv_age_height.setVisibility(View.GONE);
        }
        myHolder.tv_user_geo_detail.setVisibility(View.GONE);
        setCommondata(customMiniProfileData, convertView, myHolder);
    }

    private void setCommondata(final MiniProfileData customMiniProfileData, View convertView, ViewHolder myHolder) {
        // Cancelling any pending Picasso load and clearing the drawable stops a recycled ImageView
        // from receiving the previous row's photo.
        Picasso.with(context).cancelRequest(myHolder.profileImage);
        myHolder.profileImage.setImageDrawable(null);
        if (customMiniProfileData.getPhotograph_status() != null) {
            if (customMiniProfileData.getPhotograph_status().equals("show_photo")) {
                // A photo loads only when the status is "show_photo" and both the small path and
                // the gender are set. It loads the small-image path at a 60-unit square with the
                // rounded transformation.
                if (customMiniProfileData.getPhotograph_small_img_path() != null && customMiniProfileData.getGender() != null) {
                    if (customMiniProfileData.getGender().equals("Female")) {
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

            } else {
                // A non-photo status shows a gender placeholder, with "Female" matched exactly and
                // any other non-null gender getting the male one. A null status leaves the image
                // cleared.
                if (customMiniProfileData.getGender() != null) {
                    if (customMiniProfileData.getGender().equals("Female")) {
                        myHolder.profileImage.setImageResource(R.drawable.inbox_female);
                    } else {
                        myHolder.profileImage.setImageResource(R.drawable.inbox_male);
                    }

                }
            }
        }

        if (customMiniProfileData.getDisplay_name() != null) {
            myHolder.profilename.setText(customMiniProfileData.getDisplay_name());
        } else {
            // An empty string rather than skipping, so a recycled view does not keep the previous
            // member's name.
            myHolder.profilename.setText("");
        }

        if (customMiniProfileData.getUnified_actiondate() != null) {
            myHolder.time.setText(customMiniProfileData.getUnified_actiondate());
            myHolder.time.setVisibility(View.VISIBLE);
        } else {
            myHolder.time.setVisibility(View.GONE);
        }

        if (customMiniProfileData.getContactstatus_message() != null) {
            // Assumes a status code is present whenever a status message is; the code picks green
            // for contact/accept/reminder statuses and red for cancel, decline, filtered, blocked
            // and profile_contacted.
            String contectStatus = customMiniProfileData.getContacts_status();
            myHolder.contactmsg.setVisibility(View.VISIBLE);
            if (contectStatus.equalsIgnoreCase("member_contacted") || contectStatus.equalsIgnoreCase("profile_accepted") || contectStatus.equalsIgnoreCase("member_accepted")
                    || contectStatus.equalsIgnoreCase("member_reminder_sent") || contectStatus.equalsIgnoreCase("member_contacted_today")) {
                myHolder.contactmsg.setTextColor(Color.parseColor("#598D11"));
            } else if (contectStatus.equalsIgnoreCase("member_cancelled") || contectStatus.equalsIgnoreCase("profile_cancelled")
                    || contectStatus.equalsIgnoreCase("member_declined") || contectStatus.equalsIgnoreCase("profile_declined")
                    || contectStatus.equalsIgnoreCase("profile_contacted") || contectStatus.equalsIgnoreCase("member_filtered_contacted")
                    || contectStatus.equalsIgnoreCase("profile_filtered_contacted") || contectStatus.equalsIgnoreCase("member_blocked") || contectStatus.equalsIgnoreCase("profile_blocked")) {
                myHolder.contactmsg.setTextColor(Color.parseColor("#f2623f"));
            }

            // A hidden profile forces the red colour, whatever the status code.
            if ("Y".equalsIgnoreCase(customMiniProfileData.getProfilehidden()))
                myHolder.contactmsg.setTextColor(Color.parseColor("#f2623f"));

            myHolder.contactmsg.setText(customMiniProfileData.getContactstatus_message());
        } else {
            myHolder.contactmsg.setVisibility(View.GONE);
        }

    }


    /**
     * The two-argument form is a no-op here; only setHasMore(boolean) changes paging.
     */
    @Override
    public void setHasMore(boolean hasMore, String downloadStartsAtProfile) {
    }


    /**
     * Caches the views found on inflation; it is stored as the row's default tag and read back
     * when the row is recycled.
     */
    public class ViewHolder {
        View separator;
        ImageView profileImage;
        TextView profilename;
        TextView tv_age_height;
        TextView tv_user_geo_detail;
        LinearLayout ll_view_email;
        TextView time;
        TextView contactmsg;
    }


}
