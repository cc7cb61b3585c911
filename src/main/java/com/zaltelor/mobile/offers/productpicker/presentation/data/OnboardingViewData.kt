/*
 * Carries an onboarding flow's settings and its ordered screens, and writes them into a Parcel by
 * hand. The screen list is stored as a count followed by each screen's own fields.
 * createFromParcel reads back the same sequence and passes each screen to
 * OnboardingScreensViewData's creator.
 */
package com.zaltelor.mobile.offers.productpicker.presentation.data

import android.os.Parcel
import android.os.Parcelable

data class OnboardingViewData (
    val version: Int,
    val dismissCtaTitle: String,
    val screenDuration: Float,
    val screens: List<OnboardingScreensViewData>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(version)
        parcel.writeString(dismissCtaTitle)
        parcel.writeFloat(screenDuration)
        // The count comes first so the reader knows how many records follow, for example 3 and
        // then three screen records; an empty list writes only 0.
        parcel.writeInt(screens.size)
        screens.forEach { it.writeToParcel(parcel, 0) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OnboardingViewData> {
        override fun createFromParcel(parcel: Parcel): OnboardingViewData {
            val version = parcel.readInt()
            val dismissCtaTitle = parcel.readString()!!
            val screenDuration = parcel.readFloat()
            val size = parcel.readInt()
            // The list is pre-sized from the count, and each screen reads its five values in turn,
            // leaving the parcel just past the list.
            val screens = ArrayList<OnboardingScreensViewData>(size).apply {
                for (i in 0 until size) {
                    add(OnboardingScreensViewData.createFromParcel(parcel))
                }
            }
            return OnboardingViewData(version, dismissCtaTitle, screenDuration, screens)
        }

        override fun newArray(size: Int): Array<OnboardingViewData?> {
            return arrayOfNulls(size)
        }
    }
}
