package com.zaltelor.mobile.authentication.domain.data.exception

/**
 * Base of the authorisation failures in this package; each subclass passes its own message.
 */
abstract class AuthoriseException(message: String) : RuntimeException(message)
