/*
 * Singleton result marking that a verification request has started.
 */
package com.zaltelor.mobile.verification.result

object VerificationInProgress : VerificationResult()
