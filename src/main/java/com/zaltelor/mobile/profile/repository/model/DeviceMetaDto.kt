/*
 * Device details mapped from hyphenated JSON keys; IP and location are nullable, so either may be
 * missing.
 */
package com.zaltelor.mobile.profile.repository.model

import com.google.gson.annotations.SerializedName

data class DeviceMetaDto(
    @SerializedName("device-type")
    val deviceType: String,
    @SerializedName("device-name")
    val deviceName: String,
    @SerializedName("device-ip")
    val deviceIp: String?,
    @SerializedName("device-location")
    val deviceLocation: String?,
)
