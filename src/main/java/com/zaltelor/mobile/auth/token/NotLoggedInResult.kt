/*
 * Singleton AuthorisationState for a prospect link when no refresh token is stored.
 */
package com.zaltelor.mobile.auth.token

object NotLoggedInResult : AuthorisationState()
