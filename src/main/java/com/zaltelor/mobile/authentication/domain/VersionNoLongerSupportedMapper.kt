package com.zaltelor.mobile.authentication.domain

import com.zaltelor.mobile.versionsupport.VersionNoLongerSupported
import com.zaltelor.mobile.versionsupport.usecase.model.VersionSupportData
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

// Only an unsupported version stops the flow; any other version check error falls back to default data.
internal object VersionNoLongerSupportedMapper : Function<Throwable, SingleSource<out VersionSupportData>> {
    /**
     * Returns default VersionSupportData, letting flatMap proceed to the token refresh.
     */
    override fun apply(it: Throwable): SingleSource<out VersionSupportData> =
        when (it) {
            is VersionNoLongerSupported -> Single.error(it)
            else -> Single.just(VersionSupportData())
        }
}
