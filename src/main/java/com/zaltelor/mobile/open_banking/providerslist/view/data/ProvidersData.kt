/*
 * Makes the provider list Parcelable by writing a count followed by each ProviderDetailsData in
 * list order, and rebuilding the list the same way on read.
 */
package com.zaltelor.mobile.open_banking.providerslist.view.data

import android.os.Parcel
import android.os.Parcelable

/**
 * [availableProviders] the list of available providers
 */
data class ProvidersData(val availableProviders: List<ProviderDetailsData>) : Parcelable {

    /**
     * Reads the count first, then that many providers through
     * ProviderDetailsData.createFromParcel. For two providers the parcel holds 2, then name, id
     * and logo twice. A count of 0 gives an empty list.
     */
    private constructor(parcelIn: Parcel) : this(
        mutableListOf<ProviderDetailsData>().also { providers ->
            parcelIn.readInt().also { balanceRegionLength ->
                repeat(balanceRegionLength) {
                    providers.add(ProviderDetailsData.createFromParcel(parcelIn))
                }
            }
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(availableProviders.size)
        availableProviders.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<ProvidersData> {

        override fun createFromParcel(parcel: Parcel): ProvidersData {
            return ProvidersData(parcel)
        }

        override fun newArray(size: Int): Array<ProvidersData?> {
            return arrayOfNulls(size)
        }
    }
}
