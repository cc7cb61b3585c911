/*
 * Failure result that carries the localized message shown to the user.
 */
package com.zaltelor.mobile.verification.result

data class VerificationError(val message: String) : VerificationResult()
