package com.zaltelor.mobile.profile.domain

import com.zaltelor.mobile.profile.domain.verification.SessionData2
import com.zaltelor.mobile.profile.repository.model.DeviceDto
import io.reactivex.functions.Function

/**
 * Lets the list mapper be passed to map as an RxJava Function.
 */
internal class SessionDtoFunctionAdapter(
    private val function: (List<DeviceDto>) -> List<SessionData2>
) : Function<List<DeviceDto>, List<SessionData2>> {
    override fun apply(o: List<DeviceDto>): List<SessionData2> = function(o)
}
