/*
 * Sealed base for authorisation states, so when expressions over it can be exhaustive.
 */
package com.zaltelor.mobile.auth.token

sealed class AuthorisationState
