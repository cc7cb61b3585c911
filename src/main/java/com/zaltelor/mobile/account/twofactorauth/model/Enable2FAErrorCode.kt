/*
 * Error kinds carried by Enable2FAErrorResponseData when enabling two-factor authentication fails.
 */
package com.zaltelor.mobile.account.twofactorauth.model

internal enum class Enable2FAErrorCode {
    Unknown,
    TempLocked,
    InvalidCode,
    GeneralError
}
