/*
 * A Parcelable record of a file's size, MIME type and full path. writeToParcel and FileItemCreator
 * must use the same order: a long, then two strings.
 */
package com.zaltelor.mobile.forms.ui

import android.os.Parcel
import android.os.Parcelable

data class FileItem(val fileSize: Long, val mimeType: String, val fullPath: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(fileSize)
        parcel.writeString(mimeType)
        parcel.writeString(fullPath)
    }

    class FileItemCreator : Parcelable.Creator<FileItem> {
        /**
         * Strings that read back as null become empty, so the non-null fields always hold a value.
         */
        override fun createFromParcel(`in`: Parcel): FileItem =
            FileItem(`in`.readLong(), `in`.readString().orEmpty(), `in`.readString().orEmpty())

        override fun newArray(size: Int): Array<FileItem?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FileItem> = FileItemCreator()
    }
}
