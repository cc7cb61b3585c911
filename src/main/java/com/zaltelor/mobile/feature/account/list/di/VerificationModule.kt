/*
 * Dagger module that builds an AccountListInputFieldPresenter from the personal-detail use case,
 * saver, mapper, crash reporter and resource provider.
 */
package com.zaltelor.mobile.feature.account.list.di

import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.account.inputfields.mapper.AccountInputFieldMapper
import com.zaltelor.mobile.account.presenter.AccountListInputFieldPresenter
import com.zaltelor.mobile.settings2.DetailsSaver
import com.zaltelor.mobile.settings2.GetPersonalDetailSectionUseCase
import dagger.Module
import dagger.Provides

@Module
internal class VerificationModule {

    /**
     * The method has no scope annotation, so Dagger calls it, and builds a new presenter, each
     * time one is requested.
     */
    @Provides
    fun provideEmailVerificationViewModel(
        usecase: GetPersonalDetailSectionUseCase,
        updatePersonalDetailUseCase: DetailsSaver,
        mapper: AccountInputFieldMapper,
        analytics: CrashReporter,
        resourceProvider: ResourceProvider
    ): AccountListInputFieldPresenter {
        return AccountListInputFieldPresenter(
            usecase = usecase,
            updatePersonalDetailUseCase = updatePersonalDetailUseCase,
            mapper = mapper,
            analytics = analytics,
            resourceProvider = resourceProvider
        )
    }
}
