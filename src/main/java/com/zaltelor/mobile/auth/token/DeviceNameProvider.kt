/*
 * Declares a provider of a readable device name string, returned synchronously.
 */
package com.zaltelor.mobile.auth.token

interface DeviceNameProvider {
    fun execute(): String
}
