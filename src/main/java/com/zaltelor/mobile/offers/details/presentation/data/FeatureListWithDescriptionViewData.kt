/*
 * Carries one image, title and description entry and lets it cross Android parcels. writeToParcel
 * writes the three strings in order, and the creator reads them back in that same order, so the
 * two must change together.
 */
package com.zaltelor.mobile.offers.details.presentation.data

import android.os.Parcel
import android.os.Parcelable

data class FeatureListWithDescriptionViewData(
    val imageUrl: String,
    val title: String,
    val description: String
) : AdditionalOffersSectionViewData(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeString(title)
        parcel.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeatureListWithDescriptionViewData> = FeatureListWithDescriptionCreator()
    }

    class FeatureListWithDescriptionCreator : Parcelable.Creator<FeatureListWithDescriptionViewData> {

        override fun createFromParcel(parcel: Parcel): FeatureListWithDescriptionViewData {
            // Reads in write order; each !! throws NullPointerException if the parcel holds null
            // at that position.
            return FeatureListWithDescriptionViewData(
                imageUrl = parcel.readString()!!,
                title = parcel.readString()!!,
                description = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<out FeatureListWithDescriptionViewData?> = arrayOfNulls(size)
    }
}
