/*
 * Maps drawable resource names to the int IDs that Android's resource system uses to find packaged
 * drawables, for passing to resource lookups such as getDrawable or setImageResource. The class
 * holds no state and no behaviour beyond its 148 static final int fields, so no call order or
 * setup applies. Each value is larger than the one declared above it, no two are equal, and every
 * value has the same upper 16 bits, 0x7F08. Under the standard Android ID layout, that puts every
 * entry in one package and one resource type, and the low 16 bits pick the entry.
 */
package com.chuckerteam.chucker;

/**
 * Being final, the class cannot be subclassed, and with its only constructor private it acts
 * purely as a namespace for the constants below; code reads the fields statically and never needs
 * an instance.
 */
public final class R$drawable {
    /**
     * Worked example: 2131230803 minus 2130706432 (0x7F000000) is 524371, which is 0x80053, so the
     * ID is 0x7F080053 with entry index 0x0053. Because each field is a static final int with a
     * constant initializer, Java copies the number into every class that reads it at compile time.
     * Changing a value here without recompiling those readers leaves them holding the old number.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230803;
    public static final int abc_action_bar_item_background_material = 2131230804;
    public static final int abc_btn_borderless_material = 2131230805;
    public static final int abc_btn_check_material = 2131230806;
    public static final int abc_btn_check_material_anim = 2131230807;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230808;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230809;
    public static final int abc_btn_colored_material = 2131230810;
    public static final int abc_btn_default_mtrl_shape = 2131230811;
    public static final int abc_btn_radio_material = 2131230812;
    public static final int abc_btn_radio_material_anim = 2131230813;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230814;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230815;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230816;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230817;
    public static final int abc_cab_background_internal_bg = 2131230818;
    public static final int abc_cab_background_top_material = 2131230819;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230820;
    public static final int abc_control_background_material = 2131230821;
    public static final int abc_dialog_material_background = 2131230822;
    public static final int abc_edit_text_material = 2131230823;
    public static final int abc_ic_ab_back_material = 2131230824;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230825;
    public static final int abc_ic_clear_material = 2131230826;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230827;
    public static final int abc_ic_go_search_api_material = 2131230828;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230829;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230830;
    public static final int abc_ic_menu_overflow_material = 2131230831;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230832;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230833;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230834;
    public static final int abc_ic_search_api_material = 2131230835;
    public static final int abc_ic_star_black_16dp = 2131230836;
    public static final int abc_ic_star_black_36dp = 2131230837;
    public static final int abc_ic_star_black_48dp = 2131230838;
    public static final int abc_ic_star_half_black_16dp = 2131230839;
    public static final int abc_ic_star_half_black_36dp = 2131230840;
    public static final int abc_ic_star_half_black_48dp = 2131230841;
    public static final int abc_ic_voice_search_api_material = 2131230842;
    public static final int abc_item_background_holo_dark = 2131230843;
    public static final int abc_item_background_holo_light = 2131230844;
    public static final int abc_list_divider_material = 2131230845;
    public static final int abc_list_divider_mtrl_alpha = 2131230846;
    public static final int abc_list_focused_holo = 2131230847;
    public static final int abc_list_longpressed_holo = 2131230848;
    public static final int abc_list_pressed_holo_dark = 2131230849;
    public static final int abc_list_pressed_holo_light = 2131230850;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230851;
    public static final int abc_list_selector_background_transition_holo_light = 2131230852;
    public static final int abc_list_selector_disabled_holo_dark = 2131230853;
    public static final int abc_list_selector_disabled_holo_light = 2131230854;
    public static final int abc_list_selector_holo_dark = 2131230855;
    public static final int abc_list_selector_holo_light = 2131230856;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230857;
    public static final int abc_popup_background_mtrl_mult = 2131230858;
    public static final int abc_ratingbar_indicator_material = 2131230859;
    public static final int abc_ratingbar_material = 2131230860;
    public static final int abc_ratingbar_small_material = 2131230861;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230862;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230863;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230864;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230865;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230866;
    public static final int abc_seekbar_thumb_material = 2131230867;
    public static final int abc_seekbar_tick_mark_material = 2131230868;
    public static final int abc_seekbar_track_material = 2131230869;
    public static final int abc_spinner_mtrl_am_alpha = 2131230870;
    public static final int abc_spinner_textfield_background_material = 2131230871;
    public static final int abc_switch_thumb_material = 2131230872;
    public static final int abc_switch_track_mtrl_alpha = 2131230873;
    public static final int abc_tab_indicator_material = 2131230874;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230875;
    public static final int abc_text_cursor_material = 2131230876;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230877;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230878;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230879;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230880;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230881;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230882;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230883;
    public static final int abc_textfield_default_mtrl_alpha = 2131230884;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230885;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230886;
    public static final int abc_textfield_search_material = 2131230887;
    /**
     * The run from 2131230803 down to here is consecutive, 86 IDs for the 86 abc_ fields, ending
     * at entry 0x00A8. The next field jumps by 53 to 2131230941, so any ID in between belongs to
     * no field of this class and must not be assumed free or valid.
     */
    public static final int abc_vector_test = 2131230888;
    /**
     * 2131230941 is 0x7F0800DD, which is 0x00A8 plus 0x35, the 53-step gap. The two avd_ entries
     * that follow are adjacent, 0x00DD and 0x00DE, and the btn_ group resumes at 2131231059,
     * another gap.
     */
    public static final int avd_hide_password = 2131230941;
    public static final int avd_show_password = 2131230942;
    public static final int btn_checkbox_checked_mtrl = 2131231059;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231060;
    public static final int btn_checkbox_unchecked_mtrl = 2131231061;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231062;
    public static final int btn_radio_off_mtrl = 2131231063;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231064;
    public static final int btn_radio_on_mtrl = 2131231065;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231066;
    /**
     * The chucker_ drawables occupy ten consecutive IDs, 2131231185 through 2131231194, following
     * a gap after 2131231066. Code that refers to these icons should use the field names, not the
     * literal numbers, since the numbers carry no meaning beyond their position in the resource
     * table.
     */
    public static final int chucker_ic_decoded_url_white = 2131231185;
    public static final int chucker_ic_delete_white = 2131231186;
    public static final int chucker_ic_encoded_url_white = 2131231187;
    public static final int chucker_ic_error_notifications = 2131231188;
    public static final int chucker_ic_http = 2131231189;
    public static final int chucker_ic_https = 2131231190;
    public static final int chucker_ic_save_white = 2131231191;
    public static final int chucker_ic_search_white = 2131231192;
    public static final int chucker_ic_share_white = 2131231193;
    public static final int chucker_ic_transaction_notification = 2131231194;
    public static final int design_bottom_navigation_item_background = 2131231319;
    public static final int design_fab_background = 2131231320;
    public static final int design_ic_visibility = 2131231321;
    public static final int design_ic_visibility_off = 2131231322;
    public static final int design_password_eye = 2131231323;
    public static final int design_snackbar_background = 2131231324;
    /**
     * Unlike the earlier groups, the ic_ entries are mostly not adjacent: 2131231509, 2131231549,
     * 2131231601 and so on, with short consecutive runs only at 1671–1672, 1718–1719 and
     * 1727–1730. Code must not compute one ID from another by adding an offset, because the step
     * between neighbours varies.
     */
    public static final int ic_calendar_black_24dp = 2131231509;
    public static final int ic_clear_black_24dp = 2131231549;
    public static final int ic_edit_black_24dp = 2131231601;
    public static final int ic_keyboard_arrow_left_black_24dp = 2131231671;
    public static final int ic_keyboard_arrow_right_black_24dp = 2131231672;
    public static final int ic_menu_arrow_down_black_24dp = 2131231718;
    public static final int ic_menu_arrow_up_black_24dp = 2131231719;
    public static final int ic_mtrl_checked_circle = 2131231727;
    public static final int ic_mtrl_chip_checked_black = 2131231728;
    public static final int ic_mtrl_chip_checked_circle = 2131231729;
    public static final int ic_mtrl_chip_close_circle = 2131231730;
    /**
     * The mtrl_ group is consecutive again, nine IDs from 2131232160 to 2131232168, after a gap of
     * over 400 from the previous field.
     */
    public static final int mtrl_dialog_background = 2131232160;
    public static final int mtrl_dropdown_arrow = 2131232161;
    public static final int mtrl_ic_arrow_drop_down = 2131232162;
    public static final int mtrl_ic_arrow_drop_up = 2131232163;
    public static final int mtrl_ic_cancel = 2131232164;
    public static final int mtrl_ic_error = 2131232165;
    public static final int mtrl_popupmenu_background = 2131232166;
    public static final int mtrl_popupmenu_background_dark = 2131232167;
    public static final int mtrl_tabs_default_indicator = 2131232168;
    public static final int navigation_empty_icon = 2131232189;
    /**
     * The notification_ and notify_ fields form a twelve-entry consecutive run, 2131232197 through
     * 2131232208, so their entry indices run from 0x0745 to 0x0750.
     */
    public static final int notification_action_background = 2131232197;
    public static final int notification_bg = 2131232198;
    public static final int notification_bg_low = 2131232199;
    public static final int notification_bg_low_normal = 2131232200;
    public static final int notification_bg_low_pressed = 2131232201;
    public static final int notification_bg_normal = 2131232202;
    public static final int notification_bg_normal_pressed = 2131232203;
    public static final int notification_icon_background = 2131232204;
    public static final int notification_template_icon_bg = 2131232205;
    public static final int notification_template_icon_low_bg = 2131232206;
    public static final int notification_tile_bg = 2131232207;
    public static final int notify_panel_notification_icon_bg = 2131232208;
    /**
     * This ID, 2131232624, follows the largest gap in the class, 416 above the previous field at
     * 2131232208, and the remaining two fields sit just above it.
     */
    public static final int test_custom_background = 2131232624;
    public static final int tooltip_frame_dark = 2131232658;
    /**
     * The last and highest value, 2131232659, is 0x7F080793. Every field in the class therefore
     * lies between 0x7F080053 and 0x7F080793, and all share the 0x7F08 high half.
     */
    public static final int tooltip_frame_light = 2131232659;

    /**
     * Private, so only code inside this class could create an instance, and none does. The
     * constants are reached only as R$drawable.name.
     */
    private R$drawable() {
    }
}
