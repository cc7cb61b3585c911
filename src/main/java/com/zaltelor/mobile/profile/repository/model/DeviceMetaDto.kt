package com.zaltelor.mobile.profile.repository.model

import com.google.gson.u.c

data class DeviceMetaDto(
    @c("device-type")
    val deviceType: String,
    @c("device-name")
    val deviceName: String,
    @c("device-ip")
    val deviceIp: String?,
    @c("device-location")
    val deviceLocation: String?,
)
