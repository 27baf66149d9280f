/*
 * Groups the view references of one profile list item as public fields, so other code can look the
 * views up once and then read or set them directly. The class has no methods, and every field is
 * null until something assigns it.
 */
package com.zalvara.android.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds the views of a profile item.
 */
public class ViewHolder {

    /**
     * First block: the item's images, message and status texts, and its outer layout roots.
     */
    public ImageView imgProfile;
    public ImageView imgShortList;
    public ImageView line;
    public ImageView membershiptag;
    public ImageView lock_img;
    public ImageView ivOnlineNow;
    public ImageView messga_re;
    public RelativeLayout shortlistBg;
    public RelativeLayout rootMiniProfile;
    public RelativeLayout parentLayout;
    public LinearLayout rootProfileImgNStat;
    public RelativeLayout rootProfileTop;
    public TextView txtTopMsg;
    public TextView txtBottomMsg;
    public TextView imgStatus;
    public TextView txtShortlistMes;
    public TextView txtProfPersonName;
    public TextView txtPromotionalSubtitle;
    public TextView messageForActionONListView;
    public TextView password_requested;
    public TextView requestPhoto;
    public TextView AddFreeUpgrade;
    public TextView image_count_profile_page;
    public View miniprofileView;

    /**
     * Status block: two layout containers, header, body and clickable texts, and three TextViews
     * used as action buttons.
     */
    public LinearLayout statusButtonLayouts;
    public RelativeLayout statusTextLayouts;
    public TextView profileStatusHeader;
    public TextView profileStatusBody;
    public TextView profileStatusClickableText;
    public TextView actionButton1;
    public TextView actionButton2;
    public TextView actionButton3;

    /**
     * Remaining references: an image background and top layout, an accepted-buttons root, and a
     * TextView that pairs with the ImageView ivOnlineNow.
     */
    public RelativeLayout rl_ImageBackground;
    public RelativeLayout root_profile_top;
    public RelativeLayout accepted_root_btns;
    public TextView tvOnlineNow;
}
