/*
 * Holds a market's code together with its icon and title resource ids, and implements Parcelable
 * by hand so that lists of them can be stored in a Bundle. createFromParcel must read in the same
 * order that writeToParcel writes: code, then drawableRes, then titleRes.
 */
package com.zaltelor.mobile.signup.view.data

import android.os.Parcel
import android.os.Parcelable

data class MarketViewData(
    val code: String,
    val drawableRes: Int,
    val titleRes: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeInt(drawableRes)
        parcel.writeInt(titleRes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MarketViewData> {
        override fun createFromParcel(parcel: Parcel): MarketViewData {
            return MarketViewData(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MarketViewData?> {
            return arrayOfNulls(size)
        }
    }
}
