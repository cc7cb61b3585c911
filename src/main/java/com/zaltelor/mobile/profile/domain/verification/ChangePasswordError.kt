/*
 * Kinds of password-change failure, which ChangePasswordErrorItemResponseData carries.
 */
package com.zaltelor.mobile.profile.domain.verification

enum class ChangePasswordError {
    Unknown, ChangePasswordVerification, IdenticalPasswords
}
