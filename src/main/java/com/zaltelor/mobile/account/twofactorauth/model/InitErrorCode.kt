/*
 * Reasons an init-enable request can fail, carried by InitEnable2FAErrorResponseData.
 */
package com.zaltelor.mobile.account.twofactorauth.model

enum class InitErrorCode {
    Unknown,
    RequestTooSoon,
    TempLocked,
    TooManyRequests,
    ChannelRejected,
    NotAllowed,
    RequestFailure
}
