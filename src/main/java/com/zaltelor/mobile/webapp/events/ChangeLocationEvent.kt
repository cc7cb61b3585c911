/*
 * Lists the web-app routes the native side can move to, as bridge events that each carry a path.
 * Fixed routes are singleton objects with a set path. The last three cases take their path when
 * built, so any string passes through unchecked.
 */
package com.zaltelor.mobile.webapp.events

sealed class ChangeLocationEvent(open val path: String) : NativeBridgeEvent() {
    object Dashboard : ChangeLocationEvent("/")
    object Login : ChangeLocationEvent("/login")
    object Report : ChangeLocationEvent("/report")
    object Protect : ChangeLocationEvent("/protect")
    object ProtectBenefits : ChangeLocationEvent("/protect/benefits")
    object OpenBankingDashboard : ChangeLocationEvent("/open-banking-dashboard")
    object MyAccount : ChangeLocationEvent("/my-account")
    object MyAccountPersonalDetails : ChangeLocationEvent("/my-account/personal-details")
    data class MyAccountProtect(override val path: String) : ChangeLocationEvent(path)
    data class Coaching(override val path: String) : ChangeLocationEvent(path)
    data class Offers(override val path: String) : ChangeLocationEvent(path)
}
