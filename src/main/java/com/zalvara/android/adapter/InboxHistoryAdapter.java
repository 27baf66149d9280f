/*
 * Renders a chat history list that mixes date section headers with message bubbles. getView
 * inflates a new layout on every call rather than reusing convertView. A tofrom of 0 fills the
 * left-hand "from" bubble with the other party's message and photo. Any other value fills the
 * right-hand "me" bubble with the user's own avatar. Each bubble shows its timestamp as a 12-hour
 * time. The logged-in user's gender, read once in the constructor, picks the placeholder shown for
 * the other party.
 */
package com.zalvara.android.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvara.android.data.MessagesDetails;
import com.zalvara.android.interfaces.Item;
import com.zalvara.android.model.ChatDateSectionItem;
import com.zalvara.android.utils.ImageUtils;
import com.zalvara.android.utils.PreferenceUtil;
import com.zalvara.android.utils.ZalvaraUtils;
import com.squareup.picasso.Picasso;
import com.elnoro.android.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class InboxHistoryAdapter extends ArrayAdapter<Item> {
	private final Activity context;
	private final ImageUtils.RoundedTransformation transformation;
	private boolean isMale;
	public InboxHistoryAdapter(Activity _context, List<Item> itemList) {
		super(_context, R.layout.chat_msgs_row, itemList);
		this.context = _context;
		transformation = new ImageUtils.RoundedTransformation(ZalvaraUtils.getPixels(60), 0);
		// Requires the "logger_gender" preference to be set; exactly "Female" makes isMale false,
		// and any other value counts as male.
		if(PreferenceUtil.getInstance(_context.getApplicationContext()).getPreference("logger_gender").equals("Female")){
			isMale = false;
		}else{
			isMale = true;
		}

	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		Item i = getItem(position);
		LayoutInflater mInflater = LayoutInflater.from(context);
		// Section rows get no click or long-click handling, so date headers are inert.
		if (i.isSection()) {

			ChatDateSectionItem si = (ChatDateSectionItem) i;
			convertView = mInflater.inflate(R.layout.chat_message_section, null);
			convertView.setOnClickListener(null);
			convertView.setOnLongClickListener(null);
			convertView.setLongClickable(false);

			final TextView sectionView = (TextView) convertView.findViewById(R.id.date_text);
			sectionView.setText(si.getTitle().toUpperCase());

		} else {

			MessagesDetails model = (MessagesDetails) getItem(position);
			convertView = mInflater.inflate(R.layout.chat_msgs_row, null);
			ViewHolder holder = new ViewHolder();
			holder.label_from = (TextView) convertView.findViewById(R.id.label_from);
			holder.image_from = (ImageView) convertView.findViewById(R.id.image_from);
			holder.label_me = (TextView) convertView.findViewById(R.id.label_me);
			holder.image_me = (ImageView) convertView.findViewById(R.id.image_me);
			holder.me_relative = (RelativeLayout) convertView.findViewById(R.id.me_relative);
			holder.from_relative = (RelativeLayout) convertView.findViewById(R.id.from_relative);
			holder.time_me = (TextView) convertView.findViewById(R.id.time_me);
			holder.time_from = (TextView) convertView.findViewById(R.id.time_from);
			holder.tick1_me = (ImageView) convertView.findViewById(R.id.tick1_me);
			convertView.setTag(holder);
			// A tofrom of 0 marks an incoming message and hides the own-message bubble; every
			// other value is treated as sent by the user.
			if (model.getTofrom() == 0) {
				holder.from_relative.setVisibility(View.VISIBLE);
				holder.label_from.setText(model.getMessage());
				// The photo status and path come from static fields in ZalvaraUtils, so they apply
				// to the whole conversation. The status must be non-null.
				if(ZalvaraUtils.inboxCommunicationImagestatus
						.equalsIgnoreCase("show_photo")){
					// The placeholder and error image show the gender opposite the logged-in user,
					// so a female user sees the male image while the photo loads.
					if(!isMale){
						Picasso.with(context.getApplicationContext())
								.load(ZalvaraUtils.inboxCommunicationImagePath)
								.placeholder(R.drawable.inbox_male)
								.error(R.drawable.inbox_male)
								.resize(ZalvaraUtils.getPixels(60), ZalvaraUtils.getPixels(60))
								.transform(transformation).into(holder.image_from);
					}else{
						Picasso.with(context.getApplicationContext())
								.load(ZalvaraUtils.inboxCommunicationImagePath)
								.placeholder(R.drawable.inbox_female)
								.error(R.drawable.inbox_female)
								.resize(ZalvaraUtils.getPixels(60), ZalvaraUtils.getPixels(60))
								.transform(transformation).into(holder.image_from);
					}

				}else{
					// With no photo to show, the same opposite-gender rule applies: a male user
					// sees the female image.
					if(isMale){
						holder.image_from.setImageDrawable(context.getApplicationContext().getResources().getDrawable(R.drawable.inbox_female));
					}
					else{

						holder.image_from.setImageDrawable(context.getApplicationContext().getResources().getDrawable(R.drawable.inbox_male));
					}

				}


				// recorddate_ts must be a numeric millisecond string, or Long.parseLong throws
				// NumberFormatException.
				Date date = ZalvaraUtils.convertMillisToDate(Long.parseLong(model.getRecorddate_ts()),false);
				// "hh:mm a" is 12-hour time with an AM/PM marker, so 21:05 is shown as "09:05 PM".
				SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");
				String dateStr = sdf.format(date);
				holder.time_from.setText(dateStr);

				holder.me_relative.setVisibility(View.GONE);
			} else {
				holder.me_relative.setVisibility(View.VISIBLE);
				holder.label_me.setText(model.getMessage());
				// The user's own avatar is drawn by ZalvaraUtils at size 30.
				ZalvaraUtils.showLoggerImage(30, holder.image_me);
				
				
				Date date = ZalvaraUtils.convertMillisToDate(Long.parseLong(model.getRecorddate_ts()),false);
				SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");
				String dateStr = sdf.format(date);
				holder.time_me.setText(dateStr);
				
				holder.from_relative.setVisibility(View.GONE);
			}

		}
		return convertView;

	}

	private static class ViewHolder {
		protected TextView label_from, label_me;
		protected ImageView image_from,image_me,tick1_me;
		protected RelativeLayout me_relative, from_relative;
        protected TextView time_me, time_from;

	}
	

}
