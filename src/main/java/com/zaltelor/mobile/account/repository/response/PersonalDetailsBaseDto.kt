/*
 * Pairs a field id with an untyped value that Gson decodes generically.
 */
package com.zaltelor.mobile.account.repository.response

import com.google.gson.annotations.SerializedName

internal data class PersonalDetailsBaseDto(
    @SerializedName("id")
    val id: String?,
    @SerializedName("value")
    val value: Any?
)
