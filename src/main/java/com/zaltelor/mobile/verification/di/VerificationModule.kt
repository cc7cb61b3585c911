/*
 * Dagger module that assembles an EmailVerificationViewModel from SavePersonalDetailsUseCase,
 * GetPersonalDetailSectionUseCase, a DetailsSaver, the input-field mapper, the crash reporter and
 * the resource provider. Each one is passed by name to the view model's constructor, and a new
 * view model is built on every call.
 */
package com.zaltelor.mobile.verification.di

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.settings2.DetailsSaver
import com.zaltelor.mobile.settings2.GetPersonalDetailSectionUseCase
import com.zaltelor.mobile.settings2.SavePersonalDetailsUseCase
import com.zaltelor.mobile.account.inputfields.mapper.AccountInputFieldMapper
import com.zaltelor.mobile.feature.account.email.presentation.viewmodel.EmailVerificationViewModel
import com.zaltelor.mobile.analytics.CrashReporter
import dagger.Module
import dagger.Provides

@Module
class VerificationModule {
    /**
     * The SavePersonalDetailsUseCase is handed over as requestVerificationUseCase, so the view
     * model sees it only under that name.
     */
    @Provides
    fun provideVerificationViewModel(
        requestVerificationUseCase: SavePersonalDetailsUseCase,
        usecase: GetPersonalDetailSectionUseCase,
        updatePersonalDetailUseCase: DetailsSaver,
        mapper: AccountInputFieldMapper,
        analytics: CrashReporter,
        resourceProvider: ResourceProvider,
    ) = EmailVerificationViewModel(
        requestVerificationUseCase = requestVerificationUseCase,
        usecase = usecase,
        updatePersonalDetailUseCase = updatePersonalDetailUseCase,
        mapper = mapper,
        analytics = analytics,
        resourceProvider = resourceProvider,
    )
}
