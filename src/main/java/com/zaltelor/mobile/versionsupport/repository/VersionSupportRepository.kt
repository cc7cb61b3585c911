/*
 * Abstraction over fetching the version support response, so callers do not see caching or the
 * API.
 */
package com.zaltelor.mobile.versionsupport.repository

import com.zaltelor.mobile.versionsupport.repository.dto.VersionSupportDto
import io.reactivex.Single

interface VersionSupportRepository {

    fun getVersionSupport(
        platform: String,
        version: String,
        trackingId: String
    ): Single<VersionSupportDto>
}
