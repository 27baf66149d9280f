/*
 * Renders a conversation list that mixes date headers with messages, telling them apart by
 * Item.isSection(). Every call inflates a new row rather than reusing convertView. A header shows
 * its title in upper case and has its click handling removed. For a message, the type chooses one
 * of two halves of chat_msgs_row: type 0 fills the from_ views with the partner's photo, while any
 * other type fills the me_ views with the user's image, the time and the tick state. The partner's
 * photo path and photo status are fixed at construction and shared by every type 0 row.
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

import com.zalvara.android.interfaces.Item;
import com.zalvara.android.model.ChatDateSectionItem;
import com.zalvara.android.model.MessagesModel;
import com.zalvara.android.utils.ImageUtils;
import com.zalvara.android.utils.ZalvaraUtils;
import com.squareup.picasso.Picasso;
import com.elnoro.android.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ChatMessagesAdapter extends ArrayAdapter<Item> {
    private final Activity context;
    /**
     * URL of the other participant's photo, downloaded for each type 0 message when the photo code
     * allows it.
     */
    private final String ImagePath;
    /**
     * Passed to showProfilePhoto to decide whether ImagePath is downloaded or a fallback image is
     * shown.
     */
    private final String ImageStatus;
    private final ImageUtils.RoundedTransformation transformation;

    public ChatMessagesAdapter(Activity context, List<Item> list, String ImagePath, String ImageStatus) {
        super(context, R.layout.chat_msgs_row, list);
        this.context = context;
        this.ImagePath = ImagePath;
        this.ImageStatus = ImageStatus;
        transformation = new ImageUtils.RoundedTransformation(ZalvaraUtils.getPixels(60), 0);
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        View row = null;
        Item item = getItem(position);
        LayoutInflater mInflater = LayoutInflater.from(context.getApplicationContext());

        // The cast assumes that every item reporting isSection() is a ChatDateSectionItem; any
        // other class would throw ClassCastException here.
        if (item.isSection()) {
            ChatDateSectionItem si = (ChatDateSectionItem) item;
            row = mInflater.inflate(R.layout.chat_message_section, null);
            row.setOnClickListener(null);
            row.setOnLongClickListener(null);
            // Removes both click listeners and turns off long clicks, so a long press on a date
            // header does nothing.
            row.setLongClickable(false);

            TextView sectionView = (TextView) row.findViewById(R.id.date_text);
            // Locale.ENGLISH makes the upper-casing independent of the device locale.
            sectionView.setText(si.getTitle().toUpperCase(Locale.ENGLISH));

        } else {
            // Every non-section item is assumed to be a MessagesModel.
            MessagesModel model = (MessagesModel) getItem(position);
            row = mInflater.inflate(R.layout.chat_msgs_row, null);
            ViewHolder holder = new ViewHolder();

            holder.label_from = (TextView) row.findViewById(R.id.label_from);
            holder.image_from = (ImageView) row.findViewById(R.id.image_from);
            holder.label_me = (TextView) row.findViewById(R.id.label_me);
            holder.image_me = (ImageView) row.findViewById(R.id.image_me);
            holder.me_relative = (RelativeLayout) row.findViewById(R.id.me_relative);
            holder.from_relative = (RelativeLayout) row.findViewById(R.id.from_relative);

            holder.time_me = (TextView) row.findViewById(R.id.time_me);
            holder.time_from = (TextView) row.findViewById(R.id.time_from);
            holder.tick1_me = (ImageView) row.findViewById(R.id.tick1_me);

            row.setTag(holder);

            // Type 0 shows from_relative and hides me_relative; every other type does the reverse,
            // so each row shows exactly one side.
            if (model.getType() == 0) {
                holder.from_relative.setVisibility(View.VISIBLE);
                holder.label_from.setText(model.getMessage());
                setChat_msg_img(ImagePath,holder.image_from);

                // ts is parsed as epoch milliseconds, and a non-numeric ts throws
                // NumberFormatException. "hh:mm a" gives 12-hour time: 14:05 becomes "02:05 PM".
                Date date = ZalvaraUtils.convertMillisToDate(Long.parseLong(model.getTs()),false);
                String dateStr = new SimpleDateFormat("hh:mm a").format(date);
                holder.time_from.setText(dateStr);

                holder.me_relative.setVisibility(View.GONE);
            } else {
                holder.me_relative.setVisibility(View.VISIBLE);
                holder.label_me.setText(model.getMessage());
                ZalvaraUtils.showLoggerImage(30, holder.image_me);

                // The read flag only changes the boolean passed to convertMillisToDate; the
                // formatting is identical in both branches.
                if(model.isFromRead()){
                    Date date = ZalvaraUtils.convertMillisToDate(Long.parseLong(model.getTs()),false);
                    String dateStr = new SimpleDateFormat("hh:mm a").format(date);
                    holder.time_me.setText(dateStr);
                }
                else{
                    Date date = ZalvaraUtils.convertMillisToDate(Long.parseLong(model.getTs()),true);
                    String dateStr = new SimpleDateFormat("hh:mm a").format(date);
                    holder.time_me.setText(dateStr);
                }

                // Both checks run in order, so a message marked single and double ends up showing
                // ticktwo. If neither flag is set, the icon keeps whatever the freshly inflated
                // layout provides.
                if(model.isSingleTick()){
                    holder.tick1_me.setImageResource(R.drawable.tickone);
                }
                if(model.isDoubleTick()){
                    holder.tick1_me.setImageResource(R.drawable.ticktwo);
                }
                holder.from_relative.setVisibility(View.GONE);
            }
        }
        return row;
    }


    /**
     * Code 2 downloads ImagePath, showing male_photo while it loads and if it fails; any other
     * code delegates to showStagPhotoForChat with 30.
     */
    private void setChat_msg_img(String ImagePath, ImageView img) {
        switch (ZalvaraUtils.showProfilePhoto(ImageStatus)) {
            case 2:
                Picasso.with(context.getApplicationContext()).load(ImagePath).
                        placeholder(R.drawable.male_photo)
                        .error(R.drawable.male_photo)
                        .resize(ZalvaraUtils.getPixels(60), ZalvaraUtils.getPixels(60)).transform(transformation).
                        into(img);
                break;
            default:
                ZalvaraUtils.showStagPhotoForChat(img, 30);
                break;
        }
    }

    /**
     * Filled for each message row and set as its tag; because rows are inflated fresh on every
     * call, getView never reads the tag back.
     */
    private class ViewHolder {
        TextView label_from;
        ImageView image_from;
        TextView label_me;
        ImageView image_me;
        RelativeLayout from_relative;
        RelativeLayout me_relative;
        TextView time_me,time_from;
        ImageView tick1_me;

    }
}
