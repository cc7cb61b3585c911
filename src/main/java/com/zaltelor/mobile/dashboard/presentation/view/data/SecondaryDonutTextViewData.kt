package com.zaltelor.mobile.dashboard.presentation.view.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Text component of secondary donut
 */
data class SecondaryDonutTextViewData(
    val text: String,
    val destination: String,
    val clickAnalyticsData: Map<String, String>,
    override val isAnimated: Boolean
) : SecondaryDonutPage(), Parcelable {

    /**
     * Fields must be read in exactly the order writeToParcel writes them: text, destination, map
     * size, key/value pairs, then the animated flag.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        // The map is read as its size followed by that many key/value pairs.
        // The new map is created with that size as capacity to prevent
        // unnecessary resizes since we know the size beforehand
        parcel.readInt().let { size ->
            LinkedHashMap<String, String>(size).also {
                // A duplicate key would overwrite the earlier value, but the written map cannot
                // hold duplicates.
                repeat(size) { _ ->
                    it[parcel.readString()!!] = parcel.readString()!!
                }
            }
        },
        parcel.readInt() != 0
    )

    override fun describeContents(): Int = 0

    /**
     * Any change to this order must be mirrored in the parcel constructor, or later fields read
     * shifted data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(text)
        writeString(destination)
        // In order to write a Map to a Parcel, we will first write total
        // number of pairs, followed by a sequence of key to value pairs
        writeInt(clickAnalyticsData.size)
        clickAnalyticsData
            .forEach { (key, value) ->
                writeString(key)
                writeString(value)
            }
        // Booleans travel as an Int; the reader treats any non-zero value as true.
        writeInt(if (isAnimated) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<SecondaryDonutTextViewData> {
        override fun createFromParcel(parcel: Parcel): SecondaryDonutTextViewData {
            return SecondaryDonutTextViewData(parcel)
        }

        override fun newArray(size: Int): Array<SecondaryDonutTextViewData?> {
            return arrayOfNulls(size)
        }
    }
}
