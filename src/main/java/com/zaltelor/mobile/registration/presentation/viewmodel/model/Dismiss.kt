/*
 * Data-free RegistrationEvent, and every reference shares one object instance.
 */
package com.zaltelor.mobile.registration.presentation.viewmodel.model

object Dismiss : RegistrationEvent()
