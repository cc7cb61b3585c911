package com.zaltelor.mobile.registration.presentation.viewmodel.model

/**
 * Event carrying one url string, and equal urls give equal events.
 */
data class LoadUrl(
    val url: String
) : RegistrationEvent()
