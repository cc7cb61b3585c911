/*
 * An error state with no dialog text; it carries only the reason for logging out.
 */
package com.zaltelor.mobile.authentication.presentation.view.lock

data class Logout(val logoutReason: LogoutReason) : ErrorState()
