/*
 * Parcelable wrapper for a nullable link outcome, sent as a presence flag followed by a 0 or 1
 * value.
 */
package com.zaltelor.mobile.open_banking.accounts.view.data

import android.os.Parcel
import android.os.Parcelable

data class LinkResultData(
    val linkResult: Boolean?
): Parcelable {

    /**
     * The three states map to int sequences: true gives 1, 1; false gives 1, 0; null gives just 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (linkResult != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (linkResult) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LinkResultData> = object : Parcelable.Creator<LinkResultData> {
            // Reads the presence flag first, and reads the second int only when that flag is
            // non-zero.
            override fun createFromParcel(parcel: Parcel): LinkResultData {
                return LinkResultData(
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                )
            }

            override fun newArray(size: Int): Array<LinkResultData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
