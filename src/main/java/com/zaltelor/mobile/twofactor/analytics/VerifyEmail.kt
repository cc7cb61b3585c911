/*
 * Singleton Flow2 tagged verify_email; onMfaClicked gives it a null mfa_method.
 */
package com.zaltelor.mobile.twofactor.analytics

object VerifyEmail : Flow2("verify_email")
