/*
 * Binds each recent chat member to a list row showing the last message, the name, the time, a
 * device status and an avatar. Rows are reused through a ViewHolder stored as the view's tag. The
 * last message is bold when it is marked missed. The status label and icon come from the first
 * non-empty list among online, away and offline. The avatar is either a gender drawable or a
 * remote photo loaded with Picasso at 60 pixels and rounded.
 */
package com.zalvara.android.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvara.android.model.RecentChatsModel;
import com.zalvara.android.utils.ImageUtils;
import com.zalvara.android.utils.ZalvaraUtils;
import com.squareup.picasso.Picasso;
import com.elnoro.android.R;

import java.util.List;

public class RecentChatListAdapter extends ArrayAdapter<RecentChatsModel.Members> {

	private final Context context;
	/**
	 * Rebuilt on every getView call and used by that row's Picasso request.
	 */
	private ImageUtils.RoundedTransformation transformation;

	@SuppressWarnings("unchecked")
    public RecentChatListAdapter(Context context, int textViewResourceId,
			List<RecentChatsModel.Members> items) {
		super(context, textViewResourceId, items);
		this.context = context;
	}

	private static class ViewHolder {
		TextView txtAge;
		TextView txtname;
		TextView status;
		ImageView img;
		ImageView chat_status_icon;
		TextView timestamp;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		final RecentChatsModel.Members rowItem = getItem(position);
		transformation = new ImageUtils.RoundedTransformation(ZalvaraUtils
				.getPixels(60), 0);

		LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Only a fresh row looks up its child views; a recycled row reuses the holder saved in its
		// tag. Fields not set below therefore keep the values of the row the view showed before.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.recent_chats_list_, null);
			holder = new ViewHolder();
			holder.txtAge = (TextView) convertView.findViewById(R.id.age);
			holder.txtname = (TextView) convertView.findViewById(R.id.name);
			holder.status = (TextView) convertView.findViewById(R.id.status);
			holder.img = (ImageView) convertView
					.findViewById(R.id.imageView1);
			holder.chat_status_icon=(ImageView)convertView.findViewById(R.id.chat_status_icon);
			holder.timestamp = (TextView)convertView.findViewById(R.id.timestamp);
			convertView.setTag(holder);
		} else {

			holder = (ViewHolder) convertView.getTag();
		}


		holder.txtAge.setText(rowItem.getLast_message().getMessage());

		// A null missed flag counts as not missed. The typeface is set back to normal in that case
		// because a recycled row may still be bold.
		if(rowItem.getLast_message().getMissed()!=null&&rowItem.getLast_message().getMissed().equalsIgnoreCase("Y")){
			holder.txtAge.setTypeface(Typeface.create(holder.txtAge.getTypeface(), Typeface.BOLD));
		}else{
			holder.txtAge.setTypeface(Typeface.create(holder.txtAge.getTypeface(), Typeface.NORMAL));
		}
		holder.txtname.setText(rowItem.getProfile().getDisplay_name());
		// The timestamp string is parsed as a long before formatting; a null or non-numeric value
		// throws NumberFormatException.
		holder.timestamp.setText(ZalvaraUtils.convertMillis(Long.parseLong(rowItem.getLast_message().getTs())));

		// Collects each status followed by a comma and space; for example, statuses desktop and
		// mobile give "desktop, mobile, ", which contains mobile and so shows MOBILE.
		StringBuffer statusBuffer = new StringBuffer();
		// Online takes precedence over away, and away over offline; only the first non-empty list
		// is read. If all three are empty, the label and icon are cleared.
		if(rowItem.getChat_status().getOnline().size()>0){
			for (RecentChatsModel.Online status : rowItem.getChat_status().getOnline()) {
				statusBuffer.append(status.getStatus()+", ");

			}
		// This is a case-sensitive substring test: any status containing mobile picks MOBILE, and
		// every other value shows DESKTOP.
		if(statusBuffer.toString().contains("mobile")){
			holder.status.setText("MOBILE");
			holder.chat_status_icon.setImageResource(R.drawable.chat_mobile);

		}else{
			holder.status.setText("DESKTOP");
			holder.chat_status_icon.setImageResource(R.drawable.chat_desktop);
		}

		}else if(rowItem.getChat_status().getAway().size()>0){
			for (RecentChatsModel.Away status : rowItem.getChat_status().getAway()) {
				statusBuffer.append(status.getStatus()+", ");

			}
			if(statusBuffer.toString().contains("mobile")){
				holder.status.setText("MOBILE");
				holder.chat_status_icon.setImageResource(R.drawable.chat_mobile);
			}else{
				holder.status.setText("DESKTOP");
				holder.chat_status_icon.setImageResource(R.drawable.chat_desktop);
			}
		}else if(rowItem.getChat_status().getOffline().size()>0){
			for (RecentChatsModel.Offline status : rowItem.getChat_status().getOffline()) {
				statusBuffer.append(status.getStatus()+", ");

			}
			if(statusBuffer.toString().contains("mobile")){
				holder.status.setText("MOBILE");
				holder.chat_status_icon.setImageResource(R.drawable.chat_mobile);
			}else{
				holder.status.setText("DESKTOP");
				holder.chat_status_icon.setImageResource(R.drawable.chat_desktop);
			}
		}else{
			holder.status.setText("");
			holder.chat_status_icon.setImageDrawable(null);
		}
		// Only result 2 loads the remote photo. Results 0, 1, 3 and 4 show a gender drawable, and
		// any other result leaves the image as it was. A null gender clears the image.
		switch (ZalvaraUtils.showProfilePhoto(rowItem.getProfile()
				.getPhotograph_status())) {
		case 0:
		case 1:
		case 3:
		case 4:
			// Cancels any pending photo load for this recycled view so a late download cannot
			// replace the drawable set below.
			Picasso.with(context).cancelRequest(holder.img);
			if(rowItem.getProfile().getGender()!=null){
				if(rowItem.getProfile().getGender().equalsIgnoreCase("Female")){

					holder.img.setImageResource(R.drawable.inbox_female);
				}else{

					holder.img.setImageResource(R.drawable.inbox_male);
				}
			}else{
				holder.img.setImageDrawable(null);
			}

			break;

		case 2:
			// Gender only chooses the placeholder and error drawable; the photo itself is resized
			// to 60 by 60 pixels and rounded by the transformation.
			if(rowItem.getProfile().getGender()!=null){
				if(rowItem.getProfile().getGender().equalsIgnoreCase("Female")){
					Picasso.with(context)
					.load(rowItem.getProfile().getImage_path())
					.placeholder(R.drawable.inbox_female)
					.error(R.drawable.inbox_female)
					.resize(ZalvaraUtils.getPixels(60),
							ZalvaraUtils.getPixels(60))
					.transform(transformation).into(
							holder.img);
				}else{
					Picasso.with(context)
					.load(rowItem.getProfile().getImage_path())
					.placeholder(R.drawable.inbox_male)
					.error(R.drawable.inbox_male)
					.resize(ZalvaraUtils.getPixels(60),
							ZalvaraUtils.getPixels(60))
					.transform(transformation).into(
							holder.img);
				}
			}else{
				// Without a gender no placeholder is chosen, so any pending load is cancelled and
				// the image is cleared.
				Picasso.with(context).cancelRequest(holder.img);
				holder.img.setImageDrawable(null);
			}
			break;
		}

		return convertView;
	}

}
