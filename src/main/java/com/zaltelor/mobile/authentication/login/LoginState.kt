/*
 * Sealed base type for login states; it declares no members itself.
 */
package com.zaltelor.mobile.authentication.login

sealed class LoginState
