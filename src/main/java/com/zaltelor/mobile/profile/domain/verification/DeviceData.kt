/*
 * Device details held by SessionData; only IP and location may be null.
 */
package com.zaltelor.mobile.profile.domain.verification

data class DeviceData(val deviceType: String, val deviceName: String, val deviceIp: String?, val deviceLocation: String?)
