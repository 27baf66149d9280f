/*
 * Models the states of a user's subscription, parcels each state by its constant name, and maps
 * lowercase server strings to constants through fromValue.
 */
package com.zalvara.android.feature.premium_bottom_nav.constants

import android.os.Parcel
import android.os.Parcelable

enum class UserType : Parcelable {
    FREE,
    PREMIUM,
    LAPSED,
    ABOUT_TO_LAPSE;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        const val free_user = "free"
        const val premium_user = "premium"
        const val lapsed_user = "lapsed"
        const val renew_user = "renew"

        @JvmField
        val CREATOR: Parcelable.Creator<UserType> = object : Parcelable.Creator<UserType> {
            override fun createFromParcel(parcel: Parcel): UserType {
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<UserType?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Matching is exact and case-sensitive, so null or any other string, such as "Free", gives
         * null, and "renew" maps to ABOUT_TO_LAPSE rather than to a constant of the same name.
         */
        fun fromValue(value: String?) : UserType? {
            return when(value){
                free_user-> FREE
                premium_user-> PREMIUM
                lapsed_user-> LAPSED
                renew_user-> ABOUT_TO_LAPSE
                else ->null
            }
        }
    }

}
