/*
 * Password-change error envelope; errors is null when the JSON omits that key.
 */
package com.zaltelor.mobile.profile.repository.model

import com.google.gson.annotations.SerializedName

data class ChangePasswordErrorResponseDto(
    @SerializedName("errors")
    val errors: List<ChangePasswordErrorItemResponseDto>?,
)
