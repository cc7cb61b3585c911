/*
 * Flattens a score page (labels, score text, band color int, ticker-animation flag, optional
 * destination, nested draw settings and two analytics maps) into a Parcel and rebuilds it.
 * createFromParcel reads every field in the order writeToParcel writes it, because the Parcel
 * keeps only raw values. The draw settings are handled in place by their own writer and by
 * DefaultDonutDrawSettings.CREATOR.
 */
package com.zaltelor.mobile.dashboard.presentation.view.data

import android.os.Parcel
import android.os.Parcelable

data class ScoreTemplateViewData(
    val pageIndex: Int,
    val primaryLabel: String,
    val secondaryLabel: String,
    val tertiaryLabel: String,
    val score: String,
    val scoreBandColor: Int,
    val useTickerAnimation: Boolean,
    val destination: String?,
    override val drawSettings: DefaultDonutDrawSettings,
    val clickAnalyticsData: Map<String, String>,
    override val viewAnalyticsData: Map<String, String>,
) : PrimaryDonutPage(), Parcelable {

    /**
     * The sequence here must match createFromParcel one field at a time; a missing or extra write
     * misaligns everything read after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pageIndex)
        parcel.writeString(primaryLabel)
        parcel.writeString(secondaryLabel)
        parcel.writeString(tertiaryLabel)
        parcel.writeString(score)
        parcel.writeInt(scoreBandColor)
        // The flag is stored as 1 or 0 and read back as readInt() != 0.
        parcel.writeInt(if (useTickerAnimation) 1 else 0)
        // destination may be null. writeString records the null, and createFromParcel reads it
        // with plain readString rather than requireNotNull, so a missing destination survives the
        // round trip.
        parcel.writeString(destination)
        drawSettings.writeToParcel(parcel, 0)
        // The size comes before the pairs so the reader knows when to stop; one entry writes 1,
        // key, value.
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

    companion object CREATOR : Parcelable.Creator<ScoreTemplateViewData> {
        /**
         * A null read for primaryLabel, secondaryLabel, tertiaryLabel or score makes
         * requireNotNull throw IllegalArgumentException. A zero map count gives the empty range
         * 1..0 and an empty LinkedHashMap, which keeps insertion order.
         */
        override fun createFromParcel(parcel: Parcel): ScoreTemplateViewData {
            // Fields are read in the same order writeToParcel writes them
            return ScoreTemplateViewData(
                pageIndex = parcel.readInt(),
                primaryLabel = requireNotNull(parcel.readString()),
                secondaryLabel = requireNotNull(parcel.readString()),
                tertiaryLabel = requireNotNull(parcel.readString()),
                score = requireNotNull(parcel.readString()),
                scoreBandColor = parcel.readInt(),
                useTickerAnimation = parcel.readInt() != 0,
                destination = parcel.readString(),
                drawSettings = requireNotNull(DefaultDonutDrawSettings.CREATOR.createFromParcel(parcel)),
                clickAnalyticsData = LinkedHashMap<String, String>().apply {
                    (1..parcel.readInt()).forEach { put(requireNotNull(parcel.readString()), requireNotNull(parcel.readString())) }
                },
                viewAnalyticsData = LinkedHashMap<String, String>().apply {
                    (1..parcel.readInt()).forEach { put(requireNotNull(parcel.readString()), requireNotNull(parcel.readString())) }
                },
            )
        }

        override fun newArray(size: Int): Array<ScoreTemplateViewData?> {
            return arrayOfNulls(size)
        }
    }
}
