/*
 * Bundles a header, a details kind and two entry lists, and makes the whole tree parcelable by
 * delegating to each entry's own writeToParcel and CREATOR. The parcel layout is header, enum
 * name, then the count and entries of the description list, then the count and entries of the
 * icon-label list. createFromParcel must consume the fields in that same sequence, because a
 * Parcel has no field markers.
 */
package com.zaltelor.mobile.offers.details.presentation.data

import android.os.Parcel
import android.os.Parcelable

data class PartnerInfoAdditionalInfoViewData(
    val header: String,
    val additionalDetailsType: AdditionalDetailsType,
    val featureListWithDescription: List<FeatureListWithDescriptionViewData>,
    val featureListWithIconLabelPairs: List<FeatureListWithIconLabelPairsViewData>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
        // Storing the name ties the parcel to constant names: renaming a constant breaks reading
        // of parcels written before the rename, and valueOf throws IllegalArgumentException for an
        // unknown name.
        parcel.writeString(additionalDetailsType.name)
        // Both lists are always written, whatever additionalDetailsType says, so an unused list
        // costs only a zero count.
        parcel.writeInt(featureListWithDescription.size)
        featureListWithDescription.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(featureListWithIconLabelPairs.size)
        featureListWithIconLabelPairs.forEach { it.writeToParcel(parcel, 0) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PartnerInfoAdditionalInfoViewData> = PartnerInfoAdditionalInfoCreator()
    }

    class PartnerInfoAdditionalInfoCreator : Parcelable.Creator<PartnerInfoAdditionalInfoViewData> {

        override fun createFromParcel(parcel: Parcel): PartnerInfoAdditionalInfoViewData {
            val header = parcel.readString()!!
            val additionalDetailsType = AdditionalDetailsType.valueOf(parcel.readString()!!)
            val featureListWithDescriptionSize = parcel.readInt()
            val featureListWithDescription = ArrayList<FeatureListWithDescriptionViewData>(featureListWithDescriptionSize)
            // Declared here but assigned only after the first list is read, because its count sits
            // behind those entries in the parcel.
            val featureListWithIconLabelPairsSize: Int
            val featureListWithIconLabelPairs: MutableList<FeatureListWithIconLabelPairsViewData>

            repeat(featureListWithDescriptionSize) {
                featureListWithDescription.add(FeatureListWithDescriptionViewData.CREATOR.createFromParcel(parcel))
            }

            featureListWithIconLabelPairsSize = parcel.readInt()
            featureListWithIconLabelPairs = ArrayList(featureListWithIconLabelPairsSize)
            repeat(featureListWithIconLabelPairsSize) {
                featureListWithIconLabelPairs.add(FeatureListWithIconLabelPairsViewData.CREATOR.createFromParcel(parcel))
            }

            return PartnerInfoAdditionalInfoViewData(
                header = header,
                additionalDetailsType = additionalDetailsType,
                featureListWithDescription = featureListWithDescription,
                featureListWithIconLabelPairs = featureListWithIconLabelPairs
            )
        }

        override fun newArray(size: Int): Array<out PartnerInfoAdditionalInfoViewData?> = arrayOfNulls(size)
    }
}
