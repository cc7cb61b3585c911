/*
 * Carries one linked bank account's display details between Android components by flattening them
 * into a Parcel and rebuilding them in the same field order. writeToParcel emits each field in
 * declaration order, and CREATOR.createFromParcel reads them back in exactly that order, so both
 * sides must change together. Nullable Int and Boolean fields travel as a presence flag followed
 * by the value. Nullable strings rely on Parcel's own null handling.
 */
package com.zaltelor.mobile.open_banking.accounts.view.data

import android.os.Parcel
import android.os.Parcelable

data class BankAccountData(
    val providerName: String,
    val providerId: Int?,
    val providerLogo: String,
    val isLoaded: Boolean? = null,
    val transactionsLoaded: Boolean? = null,
    val type: String? = null,
    val accountNumber: String? = null,
    val balance: String? = null,
    val updatedDate: String? = null,
    val hexColor: Int? = null,
    val linkedDate: String? = null,
    val dueToExpire: Boolean? = null,
    val dateExpires: String? = null,
    val description: String? = null,
    val alreadyLinked: Boolean? = null,
    val detail: String? = null,
    val expired: Boolean? = null,
): Parcelable {

    /**
     * Booleans are written as 1 or 0 ints: expired = false becomes the pair 1, 0, while expired =
     * null becomes a single 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(providerName)
        // The presence flag comes first because the reader uses it to decide whether a second int
        // follows; leaving it out would shift every later read.
        if (providerId != null) {
            parcel.writeInt(1)
            parcel.writeInt(providerId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(providerLogo)
        if (isLoaded != null) {
            parcel.writeInt(1)
            parcel.writeInt(if(isLoaded) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (transactionsLoaded != null) {
            parcel.writeInt(1)
            parcel.writeInt(if(transactionsLoaded) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(type)
        parcel.writeString(accountNumber)
        parcel.writeString(balance)
        parcel.writeString(updatedDate)
        if (hexColor != null) {
            parcel.writeInt(1)
            parcel.writeInt(hexColor as Int)
        }else {
            parcel.writeInt(0)
        }
        parcel.writeString(linkedDate)
        if (dueToExpire != null) {
            parcel.writeInt(1)
            parcel.writeInt(if(dueToExpire) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(dateExpires)
        parcel.writeString(description)
        if (alreadyLinked != null) {
            parcel.writeInt(1)
            parcel.writeInt(if(alreadyLinked) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(detail)
        if (expired != null) {
            parcel.writeInt(1)
            parcel.writeInt(if(expired) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Only strings and ints are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is the name the Android Parcelable
         * machinery looks up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BankAccountData> = object : Parcelable.Creator<BankAccountData> {
            // Constructor arguments are positional and evaluated left to right, matching the write
            // order. providerName and providerLogo use !!, so a null string in either slot throws
            // NullPointerException.
            override fun createFromParcel(parcel: Parcel): BankAccountData {
                return BankAccountData(
                    parcel.readString()!!,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString()!!,
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                )
            }

            // Returns a null-filled array for typed Parcelable array creation.
            override fun newArray(size: Int): Array<BankAccountData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
