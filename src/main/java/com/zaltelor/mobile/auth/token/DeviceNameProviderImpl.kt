/*
 * Builds the device name once, lazily, and returns that same string on every call.
 */
package com.zaltelor.mobile.auth.token

import android.os.Build

class DeviceNameProviderImpl : DeviceNameProvider {
    private val deviceName by lazy {
        val model = Build.MODEL
        // A null or blank manufacturer is dropped; otherwise, for example, acme and X1 give Acme -
        // X1.
        val manufacturer = Build.MANUFACTURER.takeUnless { it.isNullOrBlank() }?.capitalize()
        listOfNotNull(manufacturer, model).joinToString(" - ")
    }

    override fun execute(): String = deviceName
}
