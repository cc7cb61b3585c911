/*
 * Holds one provider's name, numeric id and logo string, and makes it Parcelable so it can be put
 * in bundles and stored inside ProvidersData. The private constructor must read the fields in the
 * order writeToParcel writes them: name, then id, then logo.
 */
package com.zaltelor.mobile.open_banking.providerslist.view.data

import android.os.Parcel
import android.os.Parcelable

data class ProviderDetailsData(
    val providerName: String,
    val providerId: Int,
    val providerLogo: String
) : Parcelable {

    /**
     * Both strings are asserted non-null, so a parcel with a null string in either slot throws
     * here.
     */
    private constructor(parcelIn: Parcel) : this(
        parcelIn.readString()!!,
        parcelIn.readInt(),
        parcelIn.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(providerName)
        parcel.writeInt(providerId)
        parcel.writeString(providerLogo)
    }

    companion object CREATOR : Parcelable.Creator<ProviderDetailsData> {

        override fun createFromParcel(parcel: Parcel): ProviderDetailsData {
            return ProviderDetailsData(parcel)
        }

        override fun newArray(size: Int): Array<ProviderDetailsData?> {
            return arrayOfNulls(size)
        }
    }
}
