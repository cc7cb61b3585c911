/*
 * Gson fills externalJourneyUrl from the JSON key tullyRegistrationUrl; a missing key leaves it
 * null.
 */
package com.zaltelor.mobile.diagnosis.dto

import com.google.gson.annotations.SerializedName

data class TullyDto(
    @field:SerializedName("tullyRegistrationUrl")
    val externalJourneyUrl: String?
)
