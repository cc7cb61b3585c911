package com.zaltelor.mobile.registration.presentation.viewmodel.model

/**
 * Declares no members, so its instances carry no state or behavior.
 */
class RegistrationEvents {

}
