/*
 * Turns a list of member records into chat-list rows, each showing age and height, name, place of
 * residence, a chat status label with its icon, and a profile picture. getView recycles inflated
 * rows through a ViewHolder kept in the view's tag. Before it refills a row it clears the picture,
 * the pending download, the status text and the icon, so nothing from the row's earlier member
 * remains. The status comes from the first non-empty list among online, away and offline. The
 * picture depends on the code returned by ZalvaraUtils.showProfilePhoto and on the member's
 * gender.
 */
package com.zalvara.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvara.android.model.LoadSettingsModel;
import com.zalvara.android.utils.ImageUtils;
import com.zalvara.android.utils.ZalvaraUtils;
import com.squareup.picasso.Picasso;
import com.elnoro.android.R;

import java.util.List;

public class ChatListAdapter extends ArrayAdapter<LoadSettingsModel.Members> {

    /**
     * Built once in the constructor and reused for every Picasso load in getView, so a new
     * transformation is not created per row.
     */
    private final ImageUtils.RoundedTransformation transformation;
    private final LayoutInflater mInflater;
    private final Context context;

    public ChatListAdapter(Context context, int resourceId,
                           List<LoadSettingsModel.Members> items) {
        super(context, resourceId, items);
        this.context = context;
        // Fetched once from the system service and reused whenever a row has to be inflated.
        this.mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        transformation = new ImageUtils.RoundedTransformation(ZalvaraUtils.getPixels(60), 0);

    }

    /*private view holder class*/
    private class ViewHolder {
        /**
         * Caches a row's child views after one findViewById pass, so recycled rows are refilled
         * without searching the layout again.
         */
        TextView txtAge;
        TextView txtname;
        ImageView img;
        TextView from;
        TextView status;
        ImageView chat_status_icon;
    }

    /**
     * Reuses convertView when the list supplies one; otherwise it inflates chats_list_ and
     * attaches a new holder. It then overwrites every field of the row for the item at position.
     */
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        LoadSettingsModel.Members rowItem = getItem(position);

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.chats_list_, null);
            holder = new ViewHolder();
            holder.txtAge = (TextView) convertView.findViewById(R.id.age);
            holder.txtname = (TextView) convertView.findViewById(R.id.name);
            holder.from = (TextView) convertView.findViewById(R.id.from);
            holder.status = (TextView) convertView.findViewById(R.id.status);
            holder.img = (ImageView) convertView.findViewById(R.id.imageView1);
            holder.chat_status_icon = (ImageView) convertView.findViewById(R.id.chat_status_icon);

            // The holder is stored as the tag so that the else branch can get it back when this
            // view is recycled.
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        // Cancels any download still pending for this ImageView; otherwise a picture requested for
        // an earlier member could arrive after the row has been reused for another member.
        Picasso.with(context).cancelRequest(holder.img);
        // Resource 0 clears the picture, so a null gender or an unmatched photo code leaves the
        // image blank rather than stale.
        holder.img.setImageResource(0);
        // For example, age 30 and height "5'6" give "30 yrs, 5'6".
        holder.txtAge.setText(rowItem.getProfile().getAge() + " yrs, " + rowItem.getProfile().getHeight());
        holder.txtname.setText(rowItem.getProfile().getDisplay_name());
        holder.from.setText("from " + rowItem.getProfile().getCurrentresidence());

        // Collects each status string followed by ", " (for example "web, mobile, "). It serves
        // only the substring test below.
        StringBuffer statusBuffer = new StringBuffer();
        // Reset first so that a member whose three status lists are all empty shows no label and
        // no icon.
        holder.status.setText("");
        holder.chat_status_icon.setImageResource(0);
        // Only the first non-empty list is read: a member with entries in both online and away is
        // labelled from the online list alone.
        if (rowItem.getChat_status().getOnline().size() > 0) {
            for (LoadSettingsModel.Online status : rowItem.getChat_status().getOnline()) {
                statusBuffer.append(status.getStatus() + ", ");
            }
            // This is a case-sensitive substring test, so "mobile_app" counts as MOBILE but
            // "Mobile" and an empty status give DESKTOP.
            if (statusBuffer.toString().contains("mobile")) {
                holder.status.setText("MOBILE");
                holder.chat_status_icon.setImageResource(R.drawable.chat_mobile);
            } else {
                holder.status.setText("DESKTOP");
                holder.chat_status_icon.setImageResource(R.drawable.chat_desktop);
            }

        } else if (rowItem.getChat_status().getAway().size() > 0) {
            // Applies the same mobile/desktop labelling as the online branch, reached only when
            // the online list is empty.
            for (LoadSettingsModel.Away status : rowItem.getChat_status().getAway()) {
                statusBuffer.append(status.getStatus() + ", ");
            }
            if (statusBuffer.toString().contains("mobile")) {
                holder.status.setText("MOBILE");
                holder.chat_status_icon.setImageResource(R.drawable.chat_mobile);
            } else {
                holder.status.setText("DESKTOP");
                holder.chat_status_icon.setImageResource(R.drawable.chat_desktop);
            }

        } else if (rowItem.getChat_status().getOffline().size() > 0) {
            // Reached only when both the online and away lists are empty; it uses the same
            // labelling.
            for (LoadSettingsModel.Offline status : rowItem.getChat_status().getOffline()) {
                statusBuffer.append(status.getStatus() + ", ");
            }
            if (statusBuffer.toString().contains("mobile")) {
                holder.status.setText("MOBILE");
                holder.chat_status_icon.setImageResource(R.drawable.chat_mobile);
            } else {
                holder.status.setText("DESKTOP");
                holder.chat_status_icon.setImageResource(R.drawable.chat_desktop);
            }

        }

        // Only code 2 downloads the photo; codes 0, 1, 3 and 4 show a gender drawable, and any
        // other code leaves the cleared image.
        switch (ZalvaraUtils.showProfilePhoto(rowItem.getProfile().getPhotograph_status())) {
            case 0:
                // A null gender leaves the picture blank. Any value other than "Female" (compared
                // ignoring case) gets the male drawable.
                if (rowItem.getProfile().getGender() != null) {
                    if (rowItem.getProfile().getGender().equalsIgnoreCase("Female")) {
                        holder.img.setImageResource(R.drawable.inbox_female);
                    } else {
                        holder.img.setImageResource(R.drawable.inbox_male);
                    }
                }
                break;
            case 2:
                if (rowItem.getProfile().getGender() != null) {
                    if (rowItem.getProfile().getGender().equalsIgnoreCase("Female")) {
                        // The gender drawable is shown while loading and again if the load fails.
                        // The picture is resized to a square of getPixels(60) on each side before
                        // the shared transformation is applied.
                        Picasso.with(context)
                                .load(rowItem.getProfile().getImage_path())
                                .placeholder(R.drawable.inbox_female)
                                .error(R.drawable.inbox_female)
                                .resize(ZalvaraUtils.getPixels(60), ZalvaraUtils.getPixels(60))
                                .transform(transformation).into(holder.img);
                    } else {
                        Picasso.with(context)
                                .load(rowItem.getProfile().getImage_path())
                                .placeholder(R.drawable.inbox_male)
                                .error(R.drawable.inbox_male)
                                .resize(ZalvaraUtils.getPixels(60), ZalvaraUtils.getPixels(60))
                                .transform(transformation).into(holder.img);
                    }
                }
                break;
            case 1:
            case 3:
            case 4:
                if (rowItem.getProfile().getGender() != null) {
                    if (rowItem.getProfile().getGender().equalsIgnoreCase("Female")) {
                        holder.img.setImageResource(R.drawable.inbox_female);
                    } else {
                        holder.img.setImageResource(R.drawable.inbox_male);
                    }
                }
                break;
            default:
                break;
        }
        // Returns either the recycled view or the newly inflated one, now filled for this
        // position.
        return convertView;
    }
}
