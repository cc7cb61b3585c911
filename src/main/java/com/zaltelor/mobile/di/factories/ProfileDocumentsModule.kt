package com.zaltelor.mobile.di.factories

import com.zaltelor.mobile.profile.domain.AccountUpdateUseCase
import com.zaltelor.mobile.profile.domain.DocumentVersionPropertyUpdater
import com.zaltelor.mobile.profile.domain.LatestDocumentsVersionProvider
import com.zaltelor.mobile.profile.domain.ProfileDocumentVersionProvider
import com.zaltelor.mobile.profile.domain.ProfileUseCase
import com.zaltelor.mobile.profile.domain.SyncProfileUseCase
import dagger.Module
import dagger.Provides

/**
 * The terms documents' version bindings of ProfileDomainModule (which stays out of the build until
 * its settings repository and interactors exist): both rest on ProfileModule's ProfileUseCase and
 * AccountUpdateUseCase, so this module sits beside ProfileModule in the user's component. Drop it
 * when ProfileDomainModule joins that component.
 */
@Module
class ProfileDocumentsModule {

    @Provides
    fun provideLatestDocumentsVersionUseCase(
        getProfileUseCase: ProfileUseCase
    ): LatestDocumentsVersionProvider {
        return ProfileDocumentVersionProvider(getProfileUseCase)
    }

    @Provides
    fun provideDocumentsVersionTrackingUseCase(
        getLatestDocumentsVersionUseCase: LatestDocumentsVersionProvider,
        setProfilePropertyUseCase: AccountUpdateUseCase
    ): SyncProfileUseCase {
        return DocumentVersionPropertyUpdater(
            getLatestDocumentsVersionUseCase,
            setProfilePropertyUseCase
        )
    }
}
