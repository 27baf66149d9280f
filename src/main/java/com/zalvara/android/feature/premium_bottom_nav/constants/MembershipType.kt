/*
 * Defines the membership tiers and makes each one Parcelable by writing its constant name as a
 * string and restoring it by name lookup.
 */
package com.zalvara.android.feature.premium_bottom_nav.constants

import android.os.Parcel
import android.os.Parcelable

enum class MembershipType : Parcelable {
    Silver,VIP,Other;
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }
    companion object CREATOR : Parcelable.Creator<MembershipType> {
        override fun createFromParcel(parcel: Parcel): MembershipType {
            // valueOf throws if the string is missing or names no constant, so the reader must get
            // exactly what writeToParcel wrote.
            return MembershipType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MembershipType?> {
            return arrayOfNulls(size)
        }
    }
}
