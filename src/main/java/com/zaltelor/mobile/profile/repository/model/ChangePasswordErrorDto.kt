/*
 * Error codes Gson maps from the password-change "code" string; a string matching no constant
 * becomes null.
 */
package com.zaltelor.mobile.profile.repository.model

import com.google.gson.annotations.SerializedName

enum class ChangePasswordErrorDto {
    @SerializedName("ChangePasswordVerification")
    ChangePasswordVerification,
    @SerializedName("IdenticalPasswords")
    IdenticalPasswords
}
