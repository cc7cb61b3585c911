package com.zaltelor.mobile.registration.presentation.viewmodel.model

/**
 * Unchecked exception that keeps a message together with its causing Throwable.
 */
class RegistrationInitialUrlException(message: String, throwable: Throwable) : RuntimeException(message, throwable)
