package com.zaltelor.mobile.dashboard.presentation.view.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Describes the No File displayed on the dashboard
 *
 * @property pageIndex Page number of the donut page
 * @property maxScore Upper limit for the score display
 * @property scoreText Score to display
 * @property contentSize Size of the page content
 * @property drawSettings Settings that define how the graph is drawn
 */
data class NoFileScoreDonutPageViewData(
    val pageIndex: Int,
    val maxScore: String,
    val scoreText: String,
    val contentSize: DonutSize = DonutSize.NORMAL,
    override val drawSettings: DefaultDonutDrawSettings = DefaultDonutDrawSettings(),
) : PrimaryDonutPage(), Parcelable {

    /**
     * The enum is stored by its name, so renaming a DonutSize constant breaks reading parcels
     * written with the old name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pageIndex)
        parcel.writeString(maxScore)
        parcel.writeString(scoreText)
        parcel.writeString(contentSize.name)
        drawSettings.writeToParcel(parcel, 0)
    }

    /**
     * No file descriptors are written.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NoFileScoreDonutPageViewData> {
        /**
         * Positional arguments follow the write order. An unknown size name makes valueOf throw,
         * and a null string throws through !!.
         */
        override fun createFromParcel(parcel: Parcel) = NoFileScoreDonutPageViewData(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            DonutSize.valueOf(parcel.readString()!!),
            DefaultDonutDrawSettings.CREATOR.createFromParcel(parcel)
        )

        /**
         * Entries start as null, as Parcelable.Creator arrays expect.
         */
        override fun newArray(size: Int): Array<NoFileScoreDonutPageViewData?> {
            return arrayOfNulls(size)
        }
    }
}
