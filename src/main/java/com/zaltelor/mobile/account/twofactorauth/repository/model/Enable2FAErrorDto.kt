/*
 * Gson maps each error code string from the enable step onto one of these three constants through
 * its SerializedName.
 */
package com.zaltelor.mobile.account.twofactorauth.repository.model

import com.google.gson.annotations.SerializedName

internal enum class Enable2FAErrorDto {
    @SerializedName("temp_locked")
    TempLocked,

    @SerializedName("invalid_code")
    InvalidCode,

    @SerializedName("general_error")
    GeneralError,
}
