/*
 * Success result that carries the localized confirmation message for display.
 */
package com.zaltelor.mobile.verification.result

data class VerificationSuccess(val message: String) : VerificationResult()
