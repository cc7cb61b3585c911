/*
 * Holds an optional currency string and amount and lets them cross Android parcels. writeToParcel
 * and CREATOR.createFromParcel must keep the same field order, or values read back will be
 * misaligned.
 */
package com.zaltelor.mobile.dashboard.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Domain currency amount.
 */
data class CurrencyAmount(
    val currency: String? = null,
    val amount: Long? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CurrencyAmount> {
            override fun createFromParcel(input: Parcel): CurrencyAmount {
                val currency = input.readString()
                // A flag of 0 means writeToParcel wrote no long, so reading one here would shift
                // every later read; amount then comes back null.
                val amount = if (input.readInt() != 0) input.readLong() else null
                return CurrencyAmount(currency = currency, amount = amount)
            }

            override fun newArray(size: Int): Array<CurrencyAmount?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currency)
        if (amount != null) {
            parcel.writeInt(1)
            parcel.writeLong(amount)
        } else {
            parcel.writeInt(0)
        }
    }
}
