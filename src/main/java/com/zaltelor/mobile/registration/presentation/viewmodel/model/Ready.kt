package com.zaltelor.mobile.registration.presentation.viewmodel.model

/**
 * Singleton RegistrationEvent carrying no data, with one shared instance.
 */
object Ready : RegistrationEvent()
