/*
 * Holds the description and call-to-action title shown for a field's verification request.
 */
package com.zaltelor.mobile.account.repository.response

import com.google.gson.annotations.SerializedName

internal data class PersonalDetailsFieldVerificationRequest(
    @SerializedName("description")
    var description: String?,
    @SerializedName("cta_title")
    var ctaTitle: String?
)
