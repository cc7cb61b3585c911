/*
 * A Parcelable description of one file-upload question: ids, target URL, document type, optional
 * size limits in KB and an optional chosen FileItem. Each nullable field is written as an int
 * flag, 1 if present or 0 if absent. The value follows the flag only when it is present, and the
 * creator reads them back in exactly this order.
 */
package com.zaltelor.mobile.forms.ui

import android.os.Parcel
import android.os.Parcelable

data class FileUploadItem(val questionId:String, val createUrl:String, val documentType:String, val minSizeKb:Int?, val maxSizeKb:Int?, val fileItem: FileItem? = null) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(questionId)
        parcel.writeString(createUrl)
        parcel.writeString(documentType)
        if (minSizeKb != null) {
            parcel.writeInt(1)
            parcel.writeInt(minSizeKb)
        } else {
            parcel.writeInt(0)
        }
        if (maxSizeKb != null) {
            parcel.writeInt(1)
            parcel.writeInt(maxSizeKb)
        } else {
            parcel.writeInt(0)
        }
        if (fileItem != null) {
            parcel.writeInt(1)
            // The FileItem is written inline with no class name, so the reader must rebuild it
            // through FileItem.CREATOR directly.
            fileItem.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    class FileUploadItemCreator : Parcelable.Creator<FileUploadItem> {
        /**
         * Each flag is read before its value, and any nonzero flag means present. For example,
         * flags 1 then 0 give a set minSizeKb and a null maxSizeKb.
         */
        override fun createFromParcel(`in`: Parcel): FileUploadItem =
            FileUploadItem(`in`.readString().orEmpty(),
                                                   `in`.readString().orEmpty(),
                                                   `in`.readString().orEmpty(),
                                                   if (`in`.readInt() != 0) `in`.readInt() else null,
                                                   if (`in`.readInt() != 0) `in`.readInt() else null,
                                                   if (`in`.readInt() != 0) FileItem.CREATOR.createFromParcel(`in`) else null)

        override fun newArray(size: Int): Array<FileUploadItem?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FileUploadItem> = FileUploadItemCreator()
    }
}
