package com.zaltelor.mobile.registration.presentation.viewmodel.model

/**
 * RegistrationEvent without data, and all uses share one object instance.
 */
object GoBack : RegistrationEvent()
