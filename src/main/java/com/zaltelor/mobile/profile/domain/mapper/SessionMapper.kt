/*
 * Maps each device DTO to one session entry, keeping list order, and converts every nested device
 * meta through the private DeviceMetaDto overload of dtoToData, which the compiler picks by
 * parameter type.
 */
package com.zaltelor.mobile.profile.domain.mapper

import com.zaltelor.mobile.profile.domain.verification.DeviceData
import com.zaltelor.mobile.profile.domain.verification.SessionData
import com.zaltelor.mobile.profile.repository.model.DeviceDto
import com.zaltelor.mobile.profile.repository.model.DeviceMetaDto

class SessionMapper {
    private fun dtoToData(dto: DeviceMetaDto): DeviceData =
        DeviceData(dto.deviceType , dto.deviceName, dto.deviceIp, dto.deviceLocation)

    fun dtoToData(dto: List<DeviceDto>): List<SessionData> =
        dto.map {
            SessionData(it.grantId, it.deviceId, dtoToData(it.deviceMeta), it.updatedMs, it.currentDevice)
        }
}
