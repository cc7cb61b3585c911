/*
 * Event carrying one url string, and equality compares that url.
 */
package com.zaltelor.mobile.registration.presentation.viewmodel.model

data class DisplayExternalUrl(
    val url: String
) : RegistrationEvent()
