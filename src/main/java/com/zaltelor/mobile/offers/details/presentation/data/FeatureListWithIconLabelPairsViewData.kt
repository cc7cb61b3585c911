/*
 * Carries a titled, optionally described list of icon-label pairs and writes it to a Parcel. The
 * layout is title, description, a count, then each pair written by its own writeToParcel. The
 * creator reads in exactly this order.
 */
package com.zaltelor.mobile.offers.details.presentation.data

import android.os.Parcel
import android.os.Parcelable

data class FeatureListWithIconLabelPairsViewData(
    val title: String,
    val description: String?,
    val list: List<PartnerInfoSubsectionListViewData>
) : AdditionalOffersSectionViewData(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // Description is nullable, and readString hands it back as null, so the reader applies no
        // !! to it.
        parcel.writeString(description)
        // The count comes before the items so the reader knows how many to read; an empty list
        // writes 0 and nothing after it.
        parcel.writeInt(list.size)
        list.forEach { it.writeToParcel(parcel, 0) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeatureListWithIconLabelPairsViewData> = FeatureListWithIconLabelPairsCreator()
    }

    class FeatureListWithIconLabelPairsCreator : Parcelable.Creator<FeatureListWithIconLabelPairsViewData> {

        override fun createFromParcel(parcel: Parcel): FeatureListWithIconLabelPairsViewData {
            val title = parcel.readString()!!
            val description = parcel.readString()
            val listSize = parcel.readInt()
            val list = ArrayList<PartnerInfoSubsectionListViewData>(listSize)

            repeat(listSize) {
                list.add(PartnerInfoSubsectionListViewData.CREATOR.createFromParcel(parcel))
            }

            return FeatureListWithIconLabelPairsViewData(
                title = title,
                description = description,
                list = list
            )
        }

        override fun newArray(size: Int): Array<out FeatureListWithIconLabelPairsViewData?> = arrayOfNulls(size)
    }
}
