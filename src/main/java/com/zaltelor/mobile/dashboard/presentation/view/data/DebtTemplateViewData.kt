package com.zaltelor.mobile.dashboard.presentation.view.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt

/**
 * The view data relating to the debt donut dashboard template
 * @param pageIndex The graph's page index the information is sent to
 * @param primaryLabel The first piece of information displayed on the template
 * @param secondaryLabel The second piece of information displayed on the template
 * @param tertiaryLabel The third piece of information displayed on the template
 * @param debt The main piece of information displayed on the template (debt value)
 * @param debtColor The value color
 * @param tertiaryColor The tertiary label color
 * @param ctaLabel The call to action text
 * @param destination The screen to trigger from the CTA
 * @param drawSettings The settings that define how and which parts of the graph should be drawn
 * @param clickAnalyticsData Template specific data collected on click for analytical purposes
 * @param viewAnalyticsData Template specific data collected for analytical purposes
 */
data class DebtTemplateViewData(
    val pageIndex: Int,
    val primaryLabel: String,
    val secondaryLabel: String?,
    val tertiaryLabel: String,
    val debt: String,
    @ColorInt val debtColor: Int,
    @ColorInt val tertiaryColor: Int,
    val ctaLabel: String?,
    val destination: String?,
    override val drawSettings: DefaultDonutDrawSettings,
    val clickAnalyticsData: Map<String, String>,
    override val viewAnalyticsData: Map<String, String>
) : PrimaryDonutPage(), Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field must change both sides together, or every later read shifts and gets the wrong
     * value.
     */
    companion object CREATOR : Parcelable.Creator<DebtTemplateViewData> {
        override fun createFromParcel(parcel: Parcel): DebtTemplateViewData {
            return DebtTemplateViewData(
                pageIndex = parcel.readInt(),
                primaryLabel = parcel.readString()!!,
                secondaryLabel = parcel.readString(),
                tertiaryLabel = parcel.readString()!!,
                debt = parcel.readString()!!,
                debtColor = parcel.readInt(),
                tertiaryColor = parcel.readInt(),
                ctaLabel = parcel.readString(),
                destination = parcel.readString(),
                drawSettings = DefaultDonutDrawSettings.CREATOR.createFromParcel(parcel),
                clickAnalyticsData = mutableMapOf<String, String>().apply {
                    // The entry count is written before the pairs. An empty map writes 0, so
                    // nothing is read here and the map stays empty.
                    repeat(parcel.readInt()) {
                        // A null key or value fails checkNotNull and aborts reading the whole page
                        // instead of storing a partial map.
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
        override fun newArray(size: Int): Array<DebtTemplateViewData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Nullable labels are written as-is; readString gives null back for them. The non-null labels
     * rely on the !! in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pageIndex)
        parcel.writeString(primaryLabel)
        parcel.writeString(secondaryLabel)
        parcel.writeString(tertiaryLabel)
        parcel.writeString(debt)
        parcel.writeInt(debtColor)
        parcel.writeInt(tertiaryColor)
        parcel.writeString(ctaLabel)
        parcel.writeString(destination)
        // The settings are written inline, without a type marker, so the reader must call
        // DefaultDonutDrawSettings.CREATOR directly at the same position.
        drawSettings.writeToParcel(parcel, 0)
        // The size goes first so the reader knows how many key/value pairs follow.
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
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }
}
