/*
 * Describes how a screen is shown fullscreen: whether the bottom bar hides, whether content draws
 * behind the status bar, an optional status bar color and nested bottom bar colors. It writes
 * itself to a Parcel as ints, with the nested configuration appended last, and createFromParcel
 * reads the values back in exactly that order.
 */
package com.zaltelor.mobile.core.utils.navigation

import android.os.Parcel
import android.os.Parcelable

data class FullscreenConfig(
    val hidesBottomNavigationBar: Boolean = true,
    val drawsBehindStatusbar: Boolean = true,
    val statusbarColor: Int? = null,
    val bottomNavigationBarConfiguration: BottomNavigationConfiguration = BottomNavigationConfiguration()
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (hidesBottomNavigationBar) 1 else 0)
        parcel.writeInt(if (drawsBehindStatusbar) 1 else 0)

        // A nullable Int gets a presence flag first: color 5 writes 1 then 5, null writes only 0,
        // so the reader knows whether another int follows.
        if (statusbarColor != null) {
            parcel.writeInt(1)
            parcel.writeInt(statusbarColor)
        } else {
            parcel.writeInt(0)
        }
        // The nested configuration writes straight into the same parcel, so its creator must be
        // called at the matching position when reading.
        bottomNavigationBarConfiguration.writeToParcel(parcel, 0)
    }

    companion object CREATOR : Parcelable.Creator<FullscreenConfig> {
        override fun createFromParcel(parcel: Parcel) = FullscreenConfig(
            parcel.readInt() != 0, parcel.readInt() != 0, if (parcel.readInt() != 0) {
                parcel.readInt()
            } else null, BottomNavigationConfiguration.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<FullscreenConfig?> {
            return arrayOfNulls(size)
        }
    }
}
