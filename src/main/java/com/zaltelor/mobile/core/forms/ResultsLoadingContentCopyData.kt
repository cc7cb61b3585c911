/*
 * Holds a title and description pair that implements ResultsLoadingCopy and is parcelled as two
 * strings, title first.
 */
package com.zaltelor.mobile.core.forms

import android.os.Parcel
import android.os.Parcelable

data class ResultsLoadingContentCopyData(
    override val title: String,
    override val description: String
) : ResultsLoadingCopy, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<ResultsLoadingContentCopyData> {
        override fun createFromParcel(parcel: Parcel): ResultsLoadingContentCopyData {
            // Both strings are required, so a null in either slot makes !! throw.
            return ResultsLoadingContentCopyData(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ResultsLoadingContentCopyData?> {
            return arrayOfNulls(size)
        }
    }
}
