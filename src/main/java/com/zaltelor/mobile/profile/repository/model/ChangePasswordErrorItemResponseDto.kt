/*
 * One password-change error read from "code"; as a Throwable it can be thrown.
 */
package com.zaltelor.mobile.profile.repository.model

import com.google.gson.annotations.SerializedName

data class ChangePasswordErrorItemResponseDto(
    @SerializedName("code")
    val error: ChangePasswordErrorDto?,
) : Throwable()
