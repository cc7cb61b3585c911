package com.zaltelor.mobile.dashboard.presentation.view.data

import android.os.Parcel
import android.os.Parcelable

/**
 * The view data for the next report date template
 * @param pageIndex The graph's page index the information is sent to
 * @param primaryLabel The first piece of information displayed on the template
 * @param secondaryLabel The second piece of information displayed on the template
 * @param countdown The main piece of information displayed on the template, describing the countdown
 * @param drawSettings The settings that define how and which parts of the graph should be drawn
 * @param clickAnalyticsData Template specific data collected on click for analytical purposes
 * @param viewAnalyticsData Template specific data collected for analytical purposes
 */
data class NextReportTemplateViewData(
    val pageIndex: Int,
    val primaryLabel: String,
    val secondaryLabel: String,
    val countdown: String,
    override val drawSettings: DefaultDonutDrawSettings,
    val clickAnalyticsData: Map<String, String>,
    override val viewAnalyticsData: Map<String, String>
) : PrimaryDonutPage(), Parcelable {

    /**
     * The field order must mirror writeToParcel. All three labels are non-null, so a null string
     * read here throws through !!.
     */
    companion object CREATOR : Parcelable.Creator<NextReportTemplateViewData> {
        override fun createFromParcel(parcel: Parcel): NextReportTemplateViewData {
            return NextReportTemplateViewData(
                pageIndex = parcel.readInt(),
                primaryLabel = parcel.readString()!!,
                secondaryLabel = parcel.readString()!!,
                countdown = parcel.readString()!!,
                drawSettings = DefaultDonutDrawSettings.CREATOR.createFromParcel(parcel),
                clickAnalyticsData = mutableMapOf<String, String>().apply {
                    // The count comes first. A count of 0 leaves the map empty; a null key or
                    // value fails checkNotNull.
                    repeat(parcel.readInt()) {
                        put(
                            checkNotNull(parcel.readString()),
                            checkNotNull(parcel.readString())
                        )
                    }
                },
                viewAnalyticsData = mutableMapOf<String, String>().apply {
                    repeat(parcel.readInt()) {
                        put(
                            checkNotNull(parcel.readString()),
                            checkNotNull(parcel.readString())
                        )
                    }
                }
            )
        }

        /**
         * Entries start as null, as Parcelable.Creator arrays expect.
         */
        override fun newArray(size: Int): Array<NextReportTemplateViewData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The settings are written inline after the labels, and each map is written as a size followed
     * by key/value pairs.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pageIndex)
        parcel.writeString(primaryLabel)
        parcel.writeString(secondaryLabel)
        parcel.writeString(countdown)
        // Flags are passed as 0, so the nested write uses no special write flags.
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

    /**
     * No file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }
}
