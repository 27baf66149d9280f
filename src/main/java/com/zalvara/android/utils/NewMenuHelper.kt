/*
 * Holds the context and profile data for one popup menu and answers questions about its contact
 * status. The menu handler functions use those answers to remove or retitle items. menuHandler
 * must run before any predicate, because both fields are lateinit. It stores the fields, then
 * applies the shortlist, ignore, block and report handlers in that order.
 */
package com.zalvara.android.utils

import android.content.Context
import android.text.TextUtils

import androidx.appcompat.widget.PopupMenu

import com.zalvara.android.data.MiniProfileData

class NewMenuHelper {

    lateinit var context: Context
    lateinit var miniProfileData: MiniProfileData

    fun menuHandler(popup: PopupMenu, miniProfileData: MiniProfileData, context: Context) {
        this.context = context
        this.miniProfileData = miniProfileData
        shortlistMenuHandler(this, popup)
        ignoreMenuHandler(this, popup)
        blockedMenuHandler(this, popup)
        reportMenuHandler(this, popup)
    }

    private fun getContactsStatus(): String = miniProfileData.contacts_status
    /**
     * Compares ignoring case, unlike the == checks below; "NOT_CONTACTED" matches here but not in
     * isProfileNotContactedOrFilteredOrMemberFiltered.
     */
    private fun isProfileNotContactedAndFiltered() = (getContactsStatus().equals("not_contacted", true) || getContactsStatus().equals("member_filtered", true))
    fun getNoAction(): String = miniProfileData.no_action
    fun isMayBeAction() = "y".equals(miniProfileData.maybe_action, true)
    fun isMemberBlocked(): Boolean = (!TextUtils.isEmpty(getContactsStatus()) && getContactsStatus() == "member_blocked")
    fun isNoActionTaken(): Boolean = (!TextUtils.isEmpty(getNoAction()) && getNoAction().equals("N", true))

    fun isProfileBlockedOrDeclinedOrCancelledOrMemberBlocked(): Boolean {
        return ((!TextUtils.isEmpty(getContactsStatus()) && getContactsStatus() == "profile_blocked") || getContactsStatus() == "member_blocked" || getContactsStatus() == "profile_declined" || getContactsStatus() == "profile_cancelled")
    }

    /**
     * Example: status "not_contacted" and not hidden gives false; "member_blocked" gives true; an
     * empty status gives false.
     */
    fun isProfileContactedOrNotFilteredOrHidden(): Boolean = (!TextUtils.isEmpty(getContactsStatus()) && (!isProfileNotContactedAndFiltered() || isProfileHidden()))
    fun isProfileHidden(): Boolean = (ZalvaraUtils.isMemberHidden(context) || getContactsStatus().equals("member_hidden", true))
    fun isProfileNotContactedOrFilteredOrMemberFiltered(): Boolean {
        return ((!TextUtils.isEmpty(getContactsStatus()) && getContactsStatus() == "not_contacted") || getContactsStatus() == "profile_filtered" || getContactsStatus() == "member_filtered")
    }
}
