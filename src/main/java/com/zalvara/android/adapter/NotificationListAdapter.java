/*
 * Binds NotificationProfileData rows into a recycled layout holding an avatar, a name-plus-message
 * line and a timestamp. Read state picks the typeface: "Y" gives normal text with only the name
 * bold, and anything else bolds the whole line. ZalvaraUtils.showProfilePhoto maps the photo
 * status to a code that chooses between a Picasso load and a gender placeholder.
 */
package com.zalvara.android.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvara.android.data.NotificationProfileData;
import com.zalvara.android.utils.ImageUtils;
import com.zalvara.android.utils.ZalvaraUtils;
import com.squareup.picasso.Picasso;
import com.elnoro.android.R;

import java.util.List;

public class NotificationListAdapter extends ArrayAdapter<NotificationProfileData> {
	private final Context context;
	/**
	 * Built once and applied to every loaded avatar.
	 */
	private final ImageUtils.RoundedTransformation transformation;
	private class ViewHolder {
		ImageView imageView1;
		TextView txtname;
		TextView timestamp;
	}

	public NotificationListAdapter(Context context, int textViewResourceId,
			List<NotificationProfileData> items) {
		super(context, textViewResourceId, items);
		this.context = context;
		transformation = new ImageUtils.RoundedTransformation(
				ZalvaraUtils.getPixels(60), 0);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		// get the data item for this position
		NotificationProfileData rowItem = getItem(position);

		LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Child views are looked up only when a new row is inflated. The holder is then read from
		// the tag on every call, new or recycled.
		if (rowView == null) {
			rowView = mInflater.inflate(R.layout.notifications_list_, null);
			ViewHolder viewHolder = new ViewHolder();
			viewHolder.imageView1 = (ImageView) rowView
					.findViewById(R.id.imageView1);
			viewHolder.txtname = (TextView) rowView.findViewById(R.id.name);
			viewHolder.timestamp = (TextView) rowView.findViewById(R.id.timestamp);
			rowView.setTag(viewHolder);
		}
		ViewHolder holder = (ViewHolder) rowView.getTag();
		 
		// Rows without a display name are returned with the name, timestamp and avatar cleared.
		if(rowItem.getDisplay_name() != null) {
			
			// Only the exact string "Y" counts as read. The <b> tags bold the name through
			// Html.fromHtml, and the typeface sets the weight of the rest.
			if (rowItem.getNotified().equals("Y")) {
				holder.txtname.setTypeface(null, Typeface.NORMAL);
				holder.txtname.setText(Html.fromHtml("<b>"+rowItem.getDisplay_name()+"</b>"+rowItem.getNotification()));
			}
			else {
				holder.txtname.setTypeface(null, Typeface.BOLD);
				holder.txtname.setText(Html.fromHtml("<b>"+rowItem.getDisplay_name()+"</b> "+rowItem.getNotification()));
				}
			// An empty string replaces a null timestamp, so a reused row doesn't keep the old
			// time.
			if(rowItem.getRecorddate_ts() != null) {
			holder.timestamp.setText(rowItem.getRecorddate_ts());
			} else {
				holder.timestamp.setText("");
			}
		
			// 2 shows the photo, every other known state shows the gender placeholder
			switch(ZalvaraUtils.showProfilePhoto(rowItem.getPhotograph_status())) {
			case 0:
			case 1:
			case 3:
			case 4:
				// Gender must equal "Female" exactly, case included. The break inside the if stops
				// the male placeholder from overwriting it.
				if(rowItem.getGender() != null && rowItem.getGender().equals("Female")) {
					holder.imageView1.setImageResource(
							R.drawable.inbox_female);
					break;
				}
				holder.imageView1.setImageResource(
						R.drawable.inbox_male);
				break;
			case 2:
				// If the gender is null, the male placeholder is shown.
				if(rowItem.getGender() != null) {
					if(rowItem.getGender().equals("Female")) {
						Picasso.with(context).load(rowItem.getImage_path())
						.placeholder(R.drawable.inbox_female)
						.error(R.drawable.inbox_female).resize(ZalvaraUtils.getPixels(60), ZalvaraUtils.getPixels(60))
						.transform(transformation)
						.into(holder.imageView1);
						// Leaves the switch so the male load below doesn't replace the female one.
						break;
					}
					Picasso.with(context).load(rowItem.getImage_path())
					.placeholder(R.drawable.inbox_male)
					.error(R.drawable.inbox_male).resize(ZalvaraUtils.getPixels(60), ZalvaraUtils.getPixels(60))
					.transform(transformation)
					.into(holder.imageView1);
				} else {
					// Cancelling first keeps a load started for a former row from landing after
					// the placeholder is set.
					Picasso.with(context).cancelRequest(holder.imageView1);
					holder.imageView1.setImageResource(
							R.drawable.inbox_male);
				}
				break;
			// Any other code leaves the avatar as it was.
			default:
				break;
			}
		} else {
			holder.txtname.setText("");
			holder.timestamp.setText("");
			// Cancelling before clearing keeps a late load from filling the blank row.
			Picasso.with(context).cancelRequest(holder.imageView1);
			holder.imageView1.setImageDrawable(null);
		}
		return rowView;
	}
}
