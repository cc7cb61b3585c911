/*
 * Flow2 tagged get_started whose method supplies onMfaClicked's mfa_method.
 */
package com.zaltelor.mobile.twofactor.analytics

data class InitEnable(val method: MfaMethod) : Flow2("get_started")
