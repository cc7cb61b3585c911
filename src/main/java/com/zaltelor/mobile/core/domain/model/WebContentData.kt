/*
 * Bundles a title resource id, two optional URLs and a WebContent kind so the value can be written
 * to a Parcel and rebuilt from it. The secondary constructor and writeToParcel must keep the same
 * field order.
 */
package com.zaltelor.mobile.core.domain.model

import android.os.Parcel
import android.os.Parcelable

data class WebContentData(
    val titleResourceId: Int,
    val url: String?,
    val externalUrl: String?,
    val webContent: WebContent
) : Parcelable {

    /**
     * Reads fields in the order writeToParcel writes them; the enum is rebuilt from its name, so a
     * null name makes !! throw and an unknown name makes valueOf throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        WebContent.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(titleResourceId)
        parcel.writeString(url)
        parcel.writeString(externalUrl)
        // Stored by name rather than ordinal, so reordering the constants does not change what is
        // read back.
        parcel.writeString(webContent.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WebContentData> {
        override fun createFromParcel(parcel: Parcel): WebContentData {
            return WebContentData(parcel)
        }

        override fun newArray(size: Int): Array<WebContentData?> {
            return arrayOfNulls(size)
        }
    }
}
