package com.zaltelor.mobile.registration.presentation.viewmodel.model

/**
 * Sealed base of all events, so `when` over it can be exhaustive.
 */
sealed class RegistrationEvent
