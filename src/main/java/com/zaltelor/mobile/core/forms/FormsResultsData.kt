/*
 * Carries a results request (URL, optional body, method) together with vertical, job, product,
 * filter and sort details, flattened to a Parcel. The field order in writeToParcel must match the
 * argument order in createFromParcel. Nullable strings are written directly, while the filter map
 * and the nested loading content each get a leading 1 or 0 presence flag.
 */
package com.zaltelor.mobile.core.forms

import android.os.Parcel
import android.os.Parcelable

data class FormsResultsData(
    val requestUrl: String,
    val requestBody: String?,
    val requestMethod: String,
    val verticalId: String,
    val verticalTitle: String,
    val jobId: String,
    val clearCache: Boolean,
    val productId: String?,
    val appliedFilters: Map<String, Any?>?,
    val sortCriterion: String?,
    val shouldUseLegacyResultsLoader: Boolean,
    val resultsLoadingContentData: ResultsLoadingContentData?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(requestUrl)
        // requestBody may be null; writeString accepts null, which is why it is read back without
        // !!.
        parcel.writeString(requestBody)
        parcel.writeString(requestMethod)
        parcel.writeString(verticalId)
        parcel.writeString(verticalTitle)
        parcel.writeString(jobId)
        // Encoded as 1 or 0; any non-zero int reads back as true.
        parcel.writeInt(if (clearCache) 1 else 0)
        parcel.writeString(productId)
        // Same map layout as in FormCreationData: flag, count, then each key followed by its
        // type-tagged value.
        appliedFilters?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { (key, value) ->
                parcel.writeString(key)
                parcel.writeValue(value)
            }
        } ?: parcel.writeInt(0)
        parcel.writeString(sortCriterion)
        parcel.writeInt(if (shouldUseLegacyResultsLoader) 1 else 0)
        resultsLoadingContentData?.let {
            parcel.writeInt(1)
            // Written inline, so the reader consumes the flag and then hands the same parcel to
            // ResultsLoadingContentData.CREATOR.
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<FormsResultsData> {
        override fun createFromParcel(parcel: Parcel): FormsResultsData {
            // Reads fields in write order; a !! on a required string throws if the parcel holds
            // null in that slot.
            return FormsResultsData(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    val appliedFilters = mutableMapOf<String, Any?>()
                    for (i in 0 until size) {
                        // The key is read before the value because the index expression is
                        // evaluated first.
                        appliedFilters[parcel.readString()!!] = parcel.readValue(Any::class.java.classLoader)
                    }
                    appliedFilters
                } else {
                    null
                },
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) ResultsLoadingContentData.CREATOR.createFromParcel(parcel)
                else null
            )
        }

        override fun newArray(size: Int): Array<FormsResultsData?> {
            return arrayOfNulls(size)
        }
    }
}
