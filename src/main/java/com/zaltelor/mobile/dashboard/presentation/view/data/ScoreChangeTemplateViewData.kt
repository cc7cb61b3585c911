/*
 * Flattens a score-change page into a Parcel and rebuilds it, with createFromParcel reading fields
 * in exactly the order writeToParcel writes them, since a Parcel keeps no field names. Beyond
 * labels and destination it carries the score text, whether the arrow shows and an arrowDrawable
 * int. After those come the nested draw settings and the two analytics maps, each written as a
 * count followed by key, value pairs.
 */
package com.zaltelor.mobile.dashboard.presentation.view.data

import android.os.Parcel
import android.os.Parcelable

data class ScoreChangeTemplateViewData(
    val pageIndex: Int,
    val primaryLabel: String,
    val secondaryLabel: String,
    val ctaLabel: String,
    val score: String,
    val arrowVisibility: Boolean,
    val arrowDrawable: Int,
    val destination: String,
    override val drawSettings: DefaultDonutDrawSettings,
    val clickAnalyticsData: Map<String, String>,
    override val viewAnalyticsData: Map<String, String>,
) : PrimaryDonutPage(), Parcelable {

    /**
     * Changing the order or set of writes here without the matching change in createFromParcel
     * shifts every later read onto the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pageIndex)
        parcel.writeString(primaryLabel)
        parcel.writeString(secondaryLabel)
        parcel.writeString(ctaLabel)
        parcel.writeString(score)
        // The Boolean goes out as an int, with true as 1 and false as 0; the reader treats any
        // nonzero value as true.
        parcel.writeInt(if (arrowVisibility) 1 else 0)
        parcel.writeInt(arrowDrawable)
        parcel.writeString(destination)
        // The settings object writes its own fields inline at this point, and
        // DefaultDonutDrawSettings.CREATOR reads them back from the same position.
        drawSettings.writeToParcel(parcel, 0)
        parcel.writeInt(clickAnalyticsData.size)
        clickAnalyticsData.forEach {
            parcel.writeString(it.key)
            parcel.writeString(it.value)
        }
        parcel.writeInt(viewAnalyticsData.size)
        viewAnalyticsData.forEach {
            parcel.writeString(it.key)
            parcel.writeString(it.value)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScoreChangeTemplateViewData> {
        /**
         * All five Strings must be non-null, and requireNotNull throws IllegalArgumentException if
         * one reads back null. Each map count drives a 1..n loop, so a count of 0 yields an empty
         * map, and LinkedHashMap keeps entries in the written order.
         */
        override fun createFromParcel(parcel: Parcel): ScoreChangeTemplateViewData {
            // Fields are read in the same order writeToParcel writes them
            return ScoreChangeTemplateViewData(
                pageIndex = parcel.readInt(),
                primaryLabel = requireNotNull(parcel.readString()),
                secondaryLabel = requireNotNull(parcel.readString()),
                ctaLabel = requireNotNull(parcel.readString()),
                score = requireNotNull(parcel.readString()),
                arrowVisibility = parcel.readInt() != 0,
                arrowDrawable = parcel.readInt(),
                destination = requireNotNull(parcel.readString()),
                drawSettings = requireNotNull(DefaultDonutDrawSettings.CREATOR.createFromParcel(parcel)),
                clickAnalyticsData = LinkedHashMap<String, String>().apply {
                    (1..parcel.readInt()).forEach { put(requireNotNull(parcel.readString()), requireNotNull(parcel.readString())) }
                },
                viewAnalyticsData = LinkedHashMap<String, String>().apply {
                    (1..parcel.readInt()).forEach { put(requireNotNull(parcel.readString()), requireNotNull(parcel.readString())) }
                },
            )
        }

        override fun newArray(size: Int): Array<ScoreChangeTemplateViewData?> {
            return arrayOfNulls(size)
        }
    }
}
