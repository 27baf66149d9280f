/*
 * Holds the data the premium bottom navigation uses and carries it across Android component
 * boundaries as a Parcelable. writeToParcel and createFromParcel must visit the fields in the same
 * order and with the same encodings, because a Parcel is read in sequence and stores no field
 * names. Booleans become 0 or 1 ints, lists are preceded by their size, and the nullable userType
 * and trackParams are preceded by an int flag. mapToOrderSummaryScreenData turns the data into the
 * input for the order summary screen.
 */
package com.zalvara.android.feature.premium_bottom_nav.data.models

import android.os.Parcel
import android.os.Parcelable
import com.zalvara.android.data.network.soa_api.pages.premiumbanner.model.ZalvaraCareData
import com.zalvara.android.feature.payment.presentation.order_summary_bottom_sheet_dialog.fragment.OrderSummaryScreenData
import com.zalvara.android.feature.payment.presentation.order_summary_bottom_sheet_dialog.fragment.SourceScreenType
import com.zalvara.android.feature.premium_bottom_nav.constants.MembershipType
import com.zalvara.android.feature.premium_bottom_nav.constants.UserType
import com.zalvara.android.feature.premium_bottom_nav.data.network.model.BannerDetail
import com.zalvara.android.feature.premium_bottom_nav.data.network.model.Contacts
import com.zalvara.android.feature.premium_bottom_nav.data.network.model.FutureMembershipInfo
import com.zalvara.android.feature.premium_bottom_nav.data.network.model.MembershipInfo
import com.zalvara.android.feature.premium_bottom_nav.data.network.model.TrackParams

data class PremiumBottomNavData (
    val isPTP: Boolean,
    val userType: UserType?,
    val membershipType:MembershipType,
    val bannerDetails: List<BannerDetail>,
    val contacts: Contacts,
    val headerImage: String,
    val isVipRenewalRequested: Boolean,
    val membershipData: MembershipInfo,
    val futureMembershipInfo: List<FutureMembershipInfo>,
    val sequence: List<String>,
    val trackParams: TrackParams?,
    val zalvaraCaresData: ZalvaraCareData? = null,
    val isZalvaraCareDefault: Boolean,
    val refundTooltip:String,
    val showLoading: Boolean = false
): Parcelable {
    /**
     * Product details come from ProductData.map, the care data is passed through unchanged, and
     * the source type is always PremiumBottomNav.
     */
    fun mapToOrderSummaryScreenData(paymentReferral:String): OrderSummaryScreenData {
        return OrderSummaryScreenData(
            ProductData.map(this),
            zalvaraCaresData,
            SourceScreenType.PremiumBottomNav,
            paymentReferral
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            // Booleans are stored as 1 or 0 ints and read back with readInt() != 0, so any nonzero
            // value counts as true.
            writeInt((if(isPTP)1 else 0))
            // A flag of 1 is followed by the enum name and a flag of 0 by nothing, so the reader
            // has to check the flag before it reads a string.
            if(userType!=null){
                writeInt(1)
                writeString(userType.name)
            } else{
                writeInt(0)
            }
            writeString(membershipType.name)
            // The count comes first so the reader knows how many BannerDetail entries to create;
            // for example, a count of 2 leads to two createFromParcel calls.
            writeInt(bannerDetails.size)
            bannerDetails.forEach { it.writeToParcel(this,0) }
            contacts.writeToParcel(this,0)
            writeString(headerImage)
            writeInt((if(isVipRenewalRequested)1 else 0))
            membershipData.writeToParcel(this,0)
            writeInt(futureMembershipInfo.size)
            futureMembershipInfo.forEach { it.writeToParcel(this,0) }
            writeStringList(sequence)
            if(trackParams!=null){
                writeInt(1)
                trackParams.writeToParcel(this,0)
            } else{
                writeInt(0)
            }
            // writeParcelable records null by itself, so unlike userType and trackParams, no
            // separate flag is written here.
            writeParcelable(zalvaraCaresData,flags)
            writeInt((if(isZalvaraCareDefault)1 else 0))
            writeString(refundTooltip)
            writeInt((if(showLoading)1 else 0))
        }
    }

    companion object CREATOR : Parcelable.Creator<PremiumBottomNavData> {
        override fun createFromParcel(parcel: Parcel): PremiumBottomNavData {
            // Each argument reads the parcel in the order the writer wrote it, because Kotlin
            // evaluates arguments from left to right, so moving one field breaks every read after
            // it.
            return PremiumBottomNavData(
                parcel.readInt() != 0,
                if(parcel.readInt() != 0){
                    // The !! and valueOf throw if the parcel is out of step or holds an unknown
                    // name.
                    UserType.valueOf(parcel.readString()!!)
                } else{
                    null
                },
                MembershipType.valueOf(parcel.readString()!!),
                ArrayList<BannerDetail>().apply { repeat(parcel.readInt()) { add(BannerDetail.CREATOR.createFromParcel(parcel)) } },
                Contacts.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt() != 0,
                MembershipInfo.CREATOR.createFromParcel(parcel),
                ArrayList<FutureMembershipInfo>().apply { repeat(parcel.readInt()) { add(FutureMembershipInfo.CREATOR.createFromParcel(parcel)) } },
                parcel.createStringArrayList()!!,
                if(parcel.readInt() != 0){
                    TrackParams.CREATOR.createFromParcel(parcel)
                } else{
                    null
                },
                parcel.readParcelable<ZalvaraCareData>(PremiumBottomNavData::class.java.classLoader),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PremiumBottomNavData?> {
            return arrayOfNulls(size)
        }
    }
}
