/*
 * One device grant with its metadata, flagging whether it is the current device.
 */
package com.zaltelor.mobile.profile.repository.model

data class DeviceDto(
    val grantId: String,
    val deviceId: String,
    val deviceMeta: DeviceMetaDto,
    val createdMs: Long,
    val updatedMs: Long,
    val currentDevice: Boolean,
)
