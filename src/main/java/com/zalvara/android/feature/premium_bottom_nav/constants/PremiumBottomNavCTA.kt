/*
 * Lists the call-to-action choices and parcels each one by its constant name, which is read back
 * through valueOf.
 */
package com.zalvara.android.feature.premium_bottom_nav.constants

import android.os.Parcel
import android.os.Parcelable

enum class PremiumBottomNavCTA : Parcelable {
    Renew,
    ViewPlans,
    PayNow;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<PremiumBottomNavCTA> {
        override fun createFromParcel(parcel: Parcel): PremiumBottomNavCTA {
            // Renaming a constant breaks the reading of parcels written with the old name, because
            // valueOf throws on an unknown string.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PremiumBottomNavCTA?> {
            return arrayOfNulls(size)
        }
    }
}
