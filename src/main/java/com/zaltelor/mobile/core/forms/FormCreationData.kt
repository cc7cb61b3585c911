/*
 * Holds the inputs for creating a form from a schema path and serializes them to a Parcel.
 * writeToParcel and CREATOR.createFromParcel must agree on one fixed field order. Each nullable
 * map and the nested loading content is preceded by an int flag, 1 for present and 0 for null, and
 * each map also by its entry count. A field added here must be written and read at the same
 * position in both methods.
 */
package com.zaltelor.mobile.core.forms

import android.os.Parcel
import android.os.Parcelable

data class FormCreationData(
    val schemaPath: String,
    val verticalId: String,
    val verticalTitle: String,
    val destinationId: Int,
    val source: String,
    val productId: String? = null,
    val deepLinkQueryParams: Map<String, String>? = null,
    val appliedFilters: Map<String, Any?>? = null,
    val sortCriterion: String? = null,
    val shouldUseLegacyResultsLoader: Boolean,
    val resultsLoadingContentData: ResultsLoadingContentData?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(schemaPath)
        parcel.writeString(verticalId)
        parcel.writeString(verticalTitle)
        parcel.writeInt(destinationId)
        parcel.writeString(source)
        parcel.writeString(productId)
        // Layout for a non-null map is flag 1, size, then key and value strings; for example {a=1}
        // writes 1, 1, "a", "1", while a null map writes only 0.
        deepLinkQueryParams?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { (key, value) ->
                parcel.writeString(key)
                parcel.writeString(value)
            }
        } ?: parcel.writeInt(0)
        appliedFilters?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { (key, value) ->
                parcel.writeString(key)
                // writeValue tags each value with its type, so a value must be a kind Parcel can
                // write or the write throws.
                parcel.writeValue(value)
            }
        } ?: parcel.writeInt(0)
        parcel.writeString(sortCriterion)
        // Stored as 1 or 0; the reader treats any non-zero int as true.
        parcel.writeInt(if (shouldUseLegacyResultsLoader) 1 else 0)
        resultsLoadingContentData?.let {
            parcel.writeInt(1)
            // Nested data is written inline into the same parcel, so the reader must call
            // ResultsLoadingContentData.CREATOR directly right after reading the flag.
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FormCreationData> {
        override fun createFromParcel(parcel: Parcel): FormCreationData {
            // Arguments are evaluated left to right, matching the write sequence; the required
            // strings use !!, so a null in any of those slots throws.
            return FormCreationData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    val deepLinkQueryParams = mutableMapOf<String, String>()
                    for (i in 0 until size) {
                        // The key is read before the value because the index expression is
                        // evaluated first; both must be non-null strings or !! throws.
                        deepLinkQueryParams[parcel.readString()!!] = parcel.readString()!!
                    }
                    deepLinkQueryParams
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    val appliedFilters = mutableMapOf<String, Any?>()
                    for (i in 0 until size) {
                        // readValue uses the type tag written by writeValue to rebuild each value,
                        // with the same key-before-value order as the map above.
                        appliedFilters[parcel.readString()!!] = parcel.readValue(Any::class.java.classLoader)
                    }
                    appliedFilters
                } else {
                    null
                },
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) ResultsLoadingContentData.CREATOR.createFromParcel(parcel)
                else null,
            )
        }

        override fun newArray(size: Int): Array<FormCreationData?> {
            return arrayOfNulls(size)
        }
    }
}
