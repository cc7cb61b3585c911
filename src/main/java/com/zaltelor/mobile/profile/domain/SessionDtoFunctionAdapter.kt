/*
 * Wraps a lambda that maps a DeviceDto list to a SessionData list as an RxJava Function, so map on
 * the devices Single can take it.
 */
package com.zaltelor.mobile.profile.domain

import com.zaltelor.mobile.profile.domain.verification.SessionData
import com.zaltelor.mobile.profile.repository.model.DeviceDto
import io.reactivex.functions.Function

internal class SessionDtoFunctionAdapter(
    private val function: (List<DeviceDto>) -> List<SessionData>
) : Function<List<DeviceDto>, List<SessionData>> {
    override fun apply(o: List<DeviceDto>): List<SessionData> = function(o)
}
