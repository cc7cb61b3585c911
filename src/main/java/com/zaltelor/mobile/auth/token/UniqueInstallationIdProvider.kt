/*
 * Declares a source of a per-installation identifier string, read synchronously.
 */
package com.zaltelor.mobile.auth.token

interface UniqueInstallationIdProvider {
    fun execute(): String
}
