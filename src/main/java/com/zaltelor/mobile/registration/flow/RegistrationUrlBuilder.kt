/*
 * Declares the two registration URLs: the login step and a prospect's step.
 */
package com.zaltelor.mobile.registration.flow

interface RegistrationUrlBuilder {

    fun getLoginToRegistrationUrl(): String

    fun buildProspectUrl(prospect: String): String
}
