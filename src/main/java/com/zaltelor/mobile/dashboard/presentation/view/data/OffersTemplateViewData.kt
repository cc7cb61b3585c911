/*
 * Flattens an offers page (index, labels, destination, image URL, nested draw settings and two
 * analytics maps) into a Parcel and rebuilds it. A Parcel holds no field names, so
 * createFromParcel must read fields in exactly the order writeToParcel writes them. The draw
 * settings are written inline and read back at the same spot by DefaultDonutDrawSettings.CREATOR.
 */
package com.zaltelor.mobile.dashboard.presentation.view.data

import android.os.Parcel
import android.os.Parcelable

data class OffersTemplateViewData(
    val pageIndex: Int,
    val primaryLabel: String,
    val ctaLabel: String,
    val destination: String,
    val imageUrl: String,
    override val drawSettings: DefaultDonutDrawSettings = DefaultDonutDrawSettings(),
    val clickAnalyticsData: Map<String, String>,
    override val viewAnalyticsData: Map<String, String>,
) : PrimaryDonutPage(), Parcelable {

    /**
     * This order of writes is the wire format; any change here needs the same change in
     * createFromParcel, or every later read lands on the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pageIndex)
        parcel.writeString(primaryLabel)
        parcel.writeString(ctaLabel)
        parcel.writeString(destination)
        parcel.writeString(imageUrl)
        drawSettings.writeToParcel(parcel, 0)
        // Each map goes out as its size followed by key, value pairs, so two entries give 2, k1,
        // v1, k2, v2.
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

    companion object CREATOR : Parcelable.Creator<OffersTemplateViewData> {
        /**
         * requireNotNull makes any null String throw IllegalArgumentException. A map count of 0
         * gives the empty range 1..0 and leaves the map empty, and LinkedHashMap keeps entries in
         * the order they were written.
         */
        override fun createFromParcel(parcel: Parcel): OffersTemplateViewData {
            // Fields are read in the same order writeToParcel writes them
            return OffersTemplateViewData(
                pageIndex = parcel.readInt(),
                primaryLabel = requireNotNull(parcel.readString()),
                ctaLabel = requireNotNull(parcel.readString()),
                destination = requireNotNull(parcel.readString()),
                imageUrl = requireNotNull(parcel.readString()),
                drawSettings = requireNotNull(DefaultDonutDrawSettings.CREATOR.createFromParcel(parcel)),
                clickAnalyticsData = LinkedHashMap<String, String>().apply {
                    (1..parcel.readInt()).forEach { put(requireNotNull(parcel.readString()), requireNotNull(parcel.readString())) }
                },
                viewAnalyticsData = LinkedHashMap<String, String>().apply {
                    (1..parcel.readInt()).forEach { put(requireNotNull(parcel.readString()), requireNotNull(parcel.readString())) }
                },
            )
        }

        /**
         * Returns an empty typed array of the requested size, as the Parcelable.Creator contract
         * requires when arrays of pages are unparcelled.
         */
        override fun newArray(size: Int): Array<OffersTemplateViewData?> {
            return arrayOfNulls(size)
        }
    }
}
