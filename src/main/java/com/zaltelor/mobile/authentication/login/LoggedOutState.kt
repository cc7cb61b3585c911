/*
 * Singleton state posted when the credential check returns false or fails.
 */
package com.zaltelor.mobile.authentication.login

internal object LoggedOutState : LoginState()
