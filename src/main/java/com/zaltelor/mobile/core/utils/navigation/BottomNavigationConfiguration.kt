/*
 * Carries two color resource ids for the bottom navigation bar and writes them to a Parcel as two
 * ints, background first. createFromParcel reads them back in that same order, so the write and
 * read sequences must stay aligned.
 */
package com.zaltelor.mobile.core.utils.navigation

import android.os.Parcel
import android.os.Parcelable
import com.zaltelor.mobile.resources6.R

data class BottomNavigationConfiguration(
    val backgroundColor: Int = R.color.white,
    val tintColor: Int = R.color.pickled_bluewood
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(backgroundColor)
        parcel.writeInt(tintColor)
    }

    companion object CREATOR : Parcelable.Creator<BottomNavigationConfiguration> {
        override fun createFromParcel(parcel: Parcel) = BottomNavigationConfiguration(
            parcel.readInt(),
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<BottomNavigationConfiguration?> {
            return arrayOfNulls(size)
        }
    }
}
