/*
 * Declares saving nullable state; RegistrationStateWriterImpl keeps it in TemporaryFileStore.
 */
package com.zaltelor.mobile.registration.flow

interface SessionStore {
    fun saveState(state: String?)
}
