/*
 * Singleton AuthorisationState returned when an auth deep link cannot be used.
 */
package com.zaltelor.mobile.auth.token

object ErrorResult : AuthorisationState()
