/*
 * Wraps a ChangePasswordError in a Throwable so it can be thrown.
 */
package com.zaltelor.mobile.profile.domain.verification

data class ChangePasswordErrorItemResponseData(val error: ChangePasswordError) : Throwable()
