/*
 * Two method types, serialized as "sm" and "app", which the init and enable DTOs share.
 */
package com.zaltelor.mobile.account.twofactorauth.repository.model

import com.google.gson.annotations.SerializedName

internal enum class TwoFactorAuthenticationTypeDto {
    @SerializedName("sm")
    SM,

    @SerializedName("app")
    APP,
}
