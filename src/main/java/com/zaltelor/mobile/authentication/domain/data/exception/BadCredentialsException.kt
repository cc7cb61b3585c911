/*
 * Signals rejected credentials, optionally flagging that one attempt remains.
 */
package com.zaltelor.mobile.authentication.domain.data.exception

class BadCredentialsException(val oneAttemptRemaining: Boolean = false) : AuthoriseException("BadCredentialsException (oneAttemptRemaining: $oneAttemptRemaining)")
