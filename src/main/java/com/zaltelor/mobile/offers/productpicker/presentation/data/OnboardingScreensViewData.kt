/*
 * Carries one onboarding screen's text, image URLs and color theme, and writes them into a Parcel
 * by hand. writeToParcel and createFromParcel handle the fields in the same order, and the theme
 * travels as its enum constant name.
 */
package com.zaltelor.mobile.offers.productpicker.presentation.data

import android.os.Parcel
import android.os.Parcelable

data class OnboardingScreensViewData (
    val title: String,
    val description: String,
    val backgroundUrl: String,
    val iconUrl: String,
    val theme: ColorScheme
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(backgroundUrl)
        parcel.writeString(iconUrl)
        // On reading, valueOf throws if this name matches no ColorScheme constant.
        parcel.writeString(theme.name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OnboardingScreensViewData> {
        override fun createFromParcel(parcel: Parcel): OnboardingScreensViewData {
            // Reads must match the write order exactly, and a null string fails its non-null
            // assertion.
            return OnboardingScreensViewData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                ColorScheme.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<OnboardingScreensViewData?> {
            return arrayOfNulls(size)
        }
    }
}
