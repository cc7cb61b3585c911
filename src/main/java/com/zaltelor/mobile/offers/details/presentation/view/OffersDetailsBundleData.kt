/*
 * Carries six string values for the offer details screen through Android Parcel serialization.
 * writeToParcel writes the strings in declaration order, and CREATOR reads them back in the same
 * order. Adding, removing or reordering a property therefore needs the same change in both places,
 * or values land in the wrong fields.
 */
package com.zaltelor.mobile.offers.details.presentation.view

import android.os.Parcel
import android.os.Parcelable

data class OffersDetailsBundleData(
    val offerId: String,
    val offersPath: String,
    val verticalId: String,
    val overseerVerticalId: String,
    val verticalTitle: String,
    val jobId: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<OffersDetailsBundleData> {
        /**
         * Each readString result is asserted non-null, so a null string read from the parcel
         * throws instead of producing an object.
         */
        override fun createFromParcel(parcel: Parcel): OffersDetailsBundleData =
            OffersDetailsBundleData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

        /**
         * Returns a typed array of nulls of the requested size, which the Parcelable contract
         * requires for array unmarshalling.
         */
        override fun newArray(size: Int): Array<OffersDetailsBundleData?> = arrayOfNulls(size)
    }

    /**
     * Returning 0 declares that no file descriptors are among the parcelled contents.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(offerId)
        parcel.writeString(offersPath)
        parcel.writeString(verticalId)
        parcel.writeString(overseerVerticalId)
        parcel.writeString(verticalTitle)
        parcel.writeString(jobId)
    }
}
