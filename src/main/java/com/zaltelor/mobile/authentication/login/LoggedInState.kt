/*
 * Singleton state WebAuthViewModel posts when the stored-credential check returns true.
 */
package com.zaltelor.mobile.authentication.login

internal object LoggedInState : LoginState()
