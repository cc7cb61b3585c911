/*
 * A Parcelable pair of an id and a display label, written and read back as two strings in that
 * order.
 */
package com.zaltelor.mobile.forms.ui

import android.os.Parcel
import android.os.Parcelable

data class NameValuePair(val id: String, val label: String) : Parcelable {

    override fun describeContents(): Int { return 0}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(label)
    }

    class NameValuePairCreator : Parcelable.Creator<NameValuePair> {
        override fun createFromParcel(`in`: Parcel): NameValuePair {
            // Strings that read back as null become empty, so both fields are always non-null.
            return NameValuePair(`in`.readString().orEmpty(), `in`.readString().orEmpty())
        }

        override fun newArray(size: Int): Array<out NameValuePair?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NameValuePair> = NameValuePairCreator()
    }
}
