package com.zaltelor.mobile.dashboard.presentation.view.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Text component of tertiary donut
 */
data class TertiaryDonutTextViewData(
    val text: String,
    val destination: String,
    val clickAnalyticsData: Map<String, String>
) : TertiaryDonutPage(), Parcelable {

    /**
     * Fields must be read in exactly the order writeToParcel writes them: text, destination, map
     * size, then key/value pairs.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        // The map is read as its size followed by that many key/value pairs.
        // The new map is created with that size as capacity to prevent
        // unnecessary resizes since we know the size beforehand
        parcel.readInt().let { size ->
            LinkedHashMap<String, String>(size).also {
                // An empty map writes size 0, so no pairs are read.
                repeat(size) { _ ->
                    it[parcel.readString()!!] = parcel.readString()!!
                }
            }
        }
    )

    override fun describeContents(): Int = 0

    /**
     * Any change to this order must be mirrored in the parcel constructor, or the map is read from
     * shifted data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(text)
        writeString(destination)
        // In order to write a Map to a Parcel, we will first write total
        // number of pairs, followed by a sequence of key to value pairs
        writeInt(clickAnalyticsData.size)
        // The pairs are written in the map's iteration order, and the reader's LinkedHashMap keeps
        // that order.
        clickAnalyticsData
            .forEach { (key, value) ->
                writeString(key)
                writeString(value)
            }
    }

    companion object CREATOR : Parcelable.Creator<TertiaryDonutTextViewData> {
        override fun createFromParcel(parcel: Parcel): TertiaryDonutTextViewData {
            return TertiaryDonutTextViewData(parcel)
        }

        override fun newArray(size: Int): Array<TertiaryDonutTextViewData?> {
            return arrayOfNulls(size)
        }
    }
}
