/*
 * Pairs an image URL with an ordered list of copy entries and parcels them as the URL, the list
 * size, then each entry inline. Because entries carry no class marker of their own, the reader
 * relies on the count to know how many ResultsLoadingContentCopyData records follow.
 */
package com.zaltelor.mobile.core.forms

import android.os.Parcel
import android.os.Parcelable

data class ResultsLoadingContentData(
    val imageUrl: String,
    val copyList: List<ResultsLoadingContentCopyData>,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        copyList.let { list ->
            parcel.writeInt(list.size)
            // Each entry appends its title and description, so two entries add four strings after
            // the size.
            list.forEach { it.writeToParcel(parcel, 0) }
        }
    }

    companion object CREATOR : Parcelable.Creator<ResultsLoadingContentData> {
        override fun createFromParcel(parcel: Parcel): ResultsLoadingContentData {
            val imageUrl = parcel.readString()!!
            val size = parcel.readInt()
            val copyList = mutableListOf<ResultsLoadingContentCopyData>()
            // An empty list writes size 0, so repeat runs zero times and an empty list is rebuilt.
            repeat(size) {
                copyList.add(ResultsLoadingContentCopyData.CREATOR.createFromParcel(parcel))
            }
            return ResultsLoadingContentData(
                imageUrl,
                copyList
            )
        }

        override fun newArray(size: Int): Array<ResultsLoadingContentData?> {
            return arrayOfNulls(size)
        }
    }
}
