/*
 * Title and body pair passed through a Parcel for the flux monitor list. Both strings are written
 * and read in the same order. The !! holds because only non-null strings are written.
 */
package com.zaltelor.mobile.webapp.debug

import android.os.Parcel
import android.os.Parcelable

data class ItemViewData(
    val title: String,
    val body: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(body)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ItemViewData> {
        override fun createFromParcel(parcel: Parcel): ItemViewData {
            return ItemViewData(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ItemViewData?> {
            return arrayOfNulls(size)
        }
    }
}
