@file:JvmName("NewMenuHelperKt")

package com.zalvara.android.utils

import android.view.MenuItem

import androidx.appcompat.widget.PopupMenu

import com.zalvara.android.MyApplication
import com.elnoro.android.R

/** Blocked menu handler **/
fun blockedMenuHandler(helper: NewMenuHelper, popup: PopupMenu) {
    if (helper.isProfileBlockedOrDeclinedOrCancelledOrMemberBlocked()) {
        popup.menu.removeItem(R.id.menu_block)
    }
}

/**
 * Ignore stays only when the profile is not hidden, the status is not_contacted, profile_filtered
 * or member_filtered, and no_action is not "N".
 */
fun ignoreMenuHandler(helper: NewMenuHelper, popup: PopupMenu) {
    // If profile is hidden, remove the menu option of Ignore.
    if (helper.isProfileHidden()) {
        popup.menu.removeItem(R.id.menu_ignore)
    } else if (helper.isProfileNotContactedOrFilteredOrMemberFiltered()) {
        if (helper.isNoActionTaken()) {
            popup.menu.removeItem(R.id.menu_ignore)
        }
    } else {
        // If it's any other state remove the ignore option.
        popup.menu.removeItem(R.id.menu_ignore)
    }
}

/** Report Misuse MenuHandler**/
fun reportMenuHandler(helper: NewMenuHelper, popup: PopupMenu) {
    // if blocked, then change menu name
    if (helper.isMemberBlocked()) {
        // The menu must contain menu_report_misuse. Otherwise findItem returns null and this
        // assignment throws.
        val menuItem: MenuItem = popup.menu.findItem(R.id.menu_report_misuse)
        menuItem.title = MyApplication.getInstance().getString(R.string.cta_event_unblock_him_her, PreferenceManager.getHimHerPartner(helper.context))
    }
}

// Removes the shortlist option or sets its title depending on the contact status
fun shortlistMenuHandler(helper: NewMenuHelper, popup: PopupMenu) {

    // Checks that remove the item come first, so findItem below only runs while the item is still
    // present.
    if (helper.isProfileContactedOrNotFilteredOrHidden()) {
        popup.menu.removeItem(R.id.menu_shortlist)
    } else if (helper.isMayBeAction()) {
        // maybe_action "y" gets the shortlist label; any other value gets the remove-shortlist
        // label.
        val menuItem: MenuItem = popup.menu.findItem(R.id.menu_shortlist)
        menuItem.title = MyApplication.getInstance().getString(R.string.cta_shortlist_menu_option)
    } else {
        val menuItem: MenuItem = popup.menu.findItem(R.id.menu_shortlist)
        menuItem.title = MyApplication.getInstance().getString(R.string.cta_remove_shortlist)
    }

    // Runs after the title is set and can still remove that same item when no_action is "N".
    if (helper.isProfileNotContactedOrFilteredOrMemberFiltered()) {
        if (helper.isNoActionTaken()) {
            popup.menu.removeItem(R.id.menu_shortlist)
        }
    }

}
