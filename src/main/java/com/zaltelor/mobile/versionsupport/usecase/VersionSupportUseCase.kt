/*
 * Contract for checking whether the running app version is still supported.
 */
package com.zaltelor.mobile.versionsupport.usecase

import com.zaltelor.mobile.versionsupport.usecase.model.VersionSupportData
import io.reactivex.Single

interface VersionSupportUseCase {
    fun execute(): Single<VersionSupportData>
}
