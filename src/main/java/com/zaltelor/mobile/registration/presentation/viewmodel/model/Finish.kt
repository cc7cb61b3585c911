/*
 * Singleton RegistrationEvent with no payload, shared by every reference.
 */
package com.zaltelor.mobile.registration.presentation.viewmodel.model

object Finish : RegistrationEvent()
