/*
 * Carries the transfer screen's content (images, texts, countdown duration, destination and offer
 * data) through a Bundle as a Parcelable. writeToParcel and CREATOR.createFromParcel must keep the
 * same field order and types, because Parcel values are read back by position and not by name.
 */
package com.zaltelor.mobile.offers.transfer.presentation.data

import android.os.Parcel
import android.os.Parcelable

import com.zaltelor.mobile.core.offers.WebOfferData

class TransferFragmentParcel(
    val primaryImage: String,
    val description: String,
    val duration: Int,
    val secondaryImage: String?,
    val disclaimer: String?,
    val destination: String,
    val destinationTitle: String,
    val offerData: WebOfferData
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each write here must match the read at the same position in createFromParcel; secondaryImage
     * and disclaimer may be written as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(primaryImage)
        parcel.writeString(description)
        parcel.writeInt(duration)
        parcel.writeString(secondaryImage)
        parcel.writeString(disclaimer)
        parcel.writeString(destination)
        parcel.writeString(destinationTitle)
        parcel.writeParcelable(offerData, flags)
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<TransferFragmentParcel> = object : Parcelable.Creator<TransferFragmentParcel>{
            override fun createFromParcel(source: Parcel): TransferFragmentParcel {
                // Reads fields in the exact order they were written; the !! on the non-null fields
                // throws NullPointerException if a parcel holds null there. The class's own class
                // loader is passed so WebOfferData can be resolved.
                return TransferFragmentParcel(
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt(),
                    source.readString(),
                    source.readString(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readParcelable<WebOfferData>(TransferFragmentParcel::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<TransferFragmentParcel?> {
                return arrayOfNulls(size)
            }

        }
    }
}
