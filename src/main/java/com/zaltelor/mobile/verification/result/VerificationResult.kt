/*
 * Sealed root, so the verification results are limited to its declared subclasses.
 */
package com.zaltelor.mobile.verification.result

sealed class VerificationResult
