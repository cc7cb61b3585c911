/*
 * Six error codes the init-enable step can return. Each is bound to its snake_case wire string by
 * SerializedName, so Gson reads it into InitEnable2FAErrorResponseDto.error.
 */
package com.zaltelor.mobile.account.twofactorauth.repository.model

import com.google.gson.annotations.SerializedName

internal enum class InitEnable2FAErrorDto {
    @SerializedName("request_too_soon")
    RequestTooSoon,

    @SerializedName("temp_locked")
    TempLocked,

    @SerializedName("too_many_requests")
    TooManyRequests,

    @SerializedName("channel_rejected")
    ChannelRejected,

    @SerializedName("not_allowed")
    NotAllowed,

    @SerializedName("request_failure")
    RequestFailure,
}
