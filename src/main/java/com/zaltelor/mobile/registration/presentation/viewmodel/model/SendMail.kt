package com.zaltelor.mobile.registration.presentation.viewmodel.model

/**
 * Event carrying one mailSchema string, compared by value as data.
 */
data class SendMail(
    val mailSchema: String
) : RegistrationEvent()
