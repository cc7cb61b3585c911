/*
 * Carries the identifiers of a web offer across Android Parcel boundaries. writeToParcel and
 * ParcelCreator must use the same field order, and the CREATOR field exposes the creator that the
 * platform looks up by name.
 */
package com.zaltelor.mobile.core.offers

import android.os.Parcel
import android.os.Parcelable

data class WebOfferData(
    val issuer: String? = null,
    val offerId: String? = null,
    val productId: String? = null,
    val searchId: String,
    val verticalId: String
) : Parcelable {
    /**
     * The field order here must match createFromParcel, since changing the order or adding a field
     * on one side only shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(issuer)
        writeString(offerId)
        writeString(productId)
        writeString(searchId)
        writeString(verticalId)
    }

    override fun describeContents() = 0

    class ParcelCreator : Parcelable.Creator<WebOfferData> {
        override fun createFromParcel(parcel: Parcel) = WebOfferData(
            issuer = parcel.readString(),
            offerId = parcel.readString(),
            productId = parcel.readString(),
            searchId = parcel.readString()!!,
            verticalId = parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<WebOfferData>(size)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator()
    }
}
