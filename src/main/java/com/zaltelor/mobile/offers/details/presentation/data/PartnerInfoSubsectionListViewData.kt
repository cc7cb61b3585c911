/*
 * One image URL and label pair, written and read as two strings in a fixed order;
 * FeatureListWithIconLabelPairsViewData parcels its list entries through these methods.
 */
package com.zaltelor.mobile.offers.details.presentation.data

import android.os.Parcel
import android.os.Parcelable

data class PartnerInfoSubsectionListViewData(
    val imageUrl: String,
    val label: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeString(label)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PartnerInfoSubsectionListViewData> = PartnerInfoSubsectionListCreator()
    }

    class PartnerInfoSubsectionListCreator : Parcelable.Creator<PartnerInfoSubsectionListViewData> {

        override fun createFromParcel(parcel: Parcel): PartnerInfoSubsectionListViewData {
            // Both fields are required; the !! assertions throw NullPointerException if the parcel
            // holds null where a string is expected.
            return PartnerInfoSubsectionListViewData(
                imageUrl = parcel.readString()!!,
                label = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<out PartnerInfoSubsectionListViewData?> = arrayOfNulls(size)
    }
}
