/*
 * Carries one missed-payment account between screens as a Parcelable, writing its five strings in
 * declaration order and reading them back in that same order through the CREATOR companion. The
 * parcel holds values by position, so the writes and reads must stay in matching order.
 */
package com.zaltelor.mobile.resolve.missedpayments.view.data

import android.os.Parcel
import android.os.Parcelable

data class ResolveMissedPayments(
    val accountNo : String,
    val bankName : String,
    val type : String,
    val logoUrl : String,
    val numberMissedPaymentsLabel : String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountNo)
        parcel.writeString(bankName)
        parcel.writeString(type)
        parcel.writeString(logoUrl)
        parcel.writeString(numberMissedPaymentsLabel)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResolveMissedPayments> {
        override fun createFromParcel(parcel: Parcel): ResolveMissedPayments {
            // Only the label may be null; the other four reads use !!, so a null in any of the
            // first four positions throws a NullPointerException here.
            return ResolveMissedPayments(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<ResolveMissedPayments?> {
            return arrayOfNulls(size)
        }
    }
}
