/*
 * Error for an unparsable error body; its cause is attached afterwards.
 */
package com.zaltelor.mobile.twofactorauth.repository.remote

data class TwoFactorAuthenticationRepositoryParseErrorException(override val message: String?) : Throwable()
