/*
 * Checks the running app version against the server. It sends platform, version and a user id
 * through the repository. If the response carries a block reason, it fails the stream. Otherwise
 * it stores the soft-update flag and maps the response. Because the repository may answer from its
 * cache, the flag is written again on every successful execute.
 */
package com.zaltelor.mobile.versionsupport.usecase

import com.zaltelor.mobile.core.binding.extractSemanticVersion
import com.zaltelor.mobile.core.provider.BuildInfoProvider
import com.zaltelor.mobile.i.analytics.label.Labeled
import com.zaltelor.mobile.i.identity.NamedProvider
import com.zaltelor.mobile.versionsupport.VersionNoLongerSupported
import com.zaltelor.mobile.versionsupport.domain.mapper.VersionSupportMapper
import com.zaltelor.mobile.versionsupport.repository.VersionSupportRepository
import com.zaltelor.mobile.versionsupport.usecase.model.VersionSupportData
import io.reactivex.Single

class VersionSupportUseCaseImpl(
    private val versionSupportRepository: VersionSupportRepository,
    private val mapper: VersionSupportMapper,
    private val getAnonymousUserIdUseCase: Labeled,
    private val getUserIdUseCaseProvider: NamedProvider,
    private val setSoftUpdateAvailableUseCase: SetSoftUpdateAvailableUseCase,
    buildInfoProvider: BuildInfoProvider
) : VersionSupportUseCase {

    private val platform = "android"
    /**
     * Computed once when the use case is built, so every execute sends the same version.
     */
    private val appVersion = buildInfoProvider.versionName.extractSemanticVersion()

    // Falls back to the anonymous id when no user id is available
    private val userId: String
        get() = getUserIdUseCaseProvider.labelProvider?.label ?: getAnonymousUserIdUseCase.label

    /**
     * userId is read when execute is called, not when the returned Single is subscribed.
     */
    override fun execute(): Single<VersionSupportData> {
        return versionSupportRepository.getVersionSupport(
            platform,
            appVersion,
            userId
        ).map {
            // Throwing inside map ends the Single with a VersionNoLongerSupported error, and the
            // stored soft-update flag is then left unchanged.
            if (it.blockReason != null) {
                throw VersionNoLongerSupported()
            }
            setSoftUpdateAvailableUseCase.setSoftUpdateAvailable(it.updateAvailable)
            mapper.dtoToVersionSupportResponse(it)
        }
    }
}
