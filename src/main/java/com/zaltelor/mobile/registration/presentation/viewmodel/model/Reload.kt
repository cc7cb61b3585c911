package com.zaltelor.mobile.registration.presentation.viewmodel.model

/**
 * Singleton RegistrationEvent holding no data, and all references share one instance.
 */
object Reload : RegistrationEvent()
