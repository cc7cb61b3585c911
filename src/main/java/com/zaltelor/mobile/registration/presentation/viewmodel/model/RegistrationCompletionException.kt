package com.zaltelor.mobile.registration.presentation.viewmodel.model

/**
 * Unchecked exception built from a message and the Throwable that caused it.
 */
class RegistrationCompletionException(
    message: String,
    throwable: Throwable
) : RuntimeException(message, throwable)
