/*
 * Declares the Dagger bindings for the redirect flow: a use case built from the parser and the
 * repository, two RoundedImageLoadingProvider bindings told apart by name, and a RedirectViewModel
 * that takes all of them plus analytics, account data and schedulers. No method carries a scope
 * annotation, so each request builds a new object.
 */
package com.zaltelor.mobile.openbanking.redirect.di

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.design.loading.rounded.RoundedImageLoadingProvider
import com.zaltelor.mobile.openbanking.analytics.OpenBankingAnalytics
import com.zaltelor.mobile.open_banking.accounts.ViewDataSource
import com.zaltelor.mobile.open_banking.redirect.viewmodel.PollingSuccessViewDataProvider
import com.zaltelor.mobile.open_banking.redirect.viewmodel.PostAssociateFragmentsUseCase
import com.zaltelor.mobile.open_banking.redirect.viewmodel.RedirectLoadingViewDataProvider
import com.zaltelor.mobile.open_banking.redirect.viewmodel.RedirectViewModel
import com.zaltelor.mobile.openbanking.api.OpenBankingRepository
import com.zaltelor.mobile.redirect.RedirectParser
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class RedirectModule {

    /**
     * The use case constructor takes the repository before the parser, the reverse of this
     * method's parameter order.
     */
    @Provides
    fun providePostAssociateFragmentsUseCase(
        redirectBodyDtoMapper: RedirectParser,
        openBankingRepository: OpenBankingRepository
    ): PostAssociateFragmentsUseCase =
        PostAssociateFragmentsUseCase(openBankingRepository, redirectBodyDtoMapper)

    /**
     * Bound under RESULT_VIEW_DATA, so any injection point that wants this copy must carry that
     * name; it builds a PollingSuccessViewDataProvider.
     */
    @Provides
    @Named(RESULT_VIEW_DATA)
    fun providePollingErrorViewData(
        resourceProvider: ResourceProvider
    ): RoundedImageLoadingProvider =
        PollingSuccessViewDataProvider(resourceProvider)

    @Provides
    @Named(LOADING_VIEW_DATA)
    fun provideLoadingViewData(resourceProvider: ResourceProvider): RoundedImageLoadingProvider =
        RedirectLoadingViewDataProvider(resourceProvider)

    /**
     * Named arguments route the RESULT_VIEW_DATA copy to resultViewDataProvider and the
     * LOADING_VIEW_DATA copy to loadingDataProvider; without the qualifiers Dagger could not tell
     * the two apart.
     */
    @Provides
    fun provideRedirectViewModel(
        postAssociateFragmentsUseCase: PostAssociateFragmentsUseCase,
        @Named(RESULT_VIEW_DATA) getPollingErrorViewData: RoundedImageLoadingProvider,
        @Named(LOADING_VIEW_DATA) getLoadingViewDataUseCase: RoundedImageLoadingProvider,
        openBankingAnalytics: OpenBankingAnalytics,
        getBankAccountsDataUseCase: ViewDataSource,
        schedulerProvider: SchedulerProvider
    ): RedirectViewModel = RedirectViewModel(
        postAssociateFragmentsUseCase = postAssociateFragmentsUseCase,
        loadingDataProvider = getLoadingViewDataUseCase,
        analytics = openBankingAnalytics,
        dataSource = getBankAccountsDataUseCase,
        resultViewDataProvider = getPollingErrorViewData,
        schedulerProvider = schedulerProvider
    )

    private companion object {
        /** The redirect's two loading copies share a type, so each has its own name. */
        const val LOADING_VIEW_DATA = "redirectLoadingViewData"
        // Must differ from LOADING_VIEW_DATA, since equal names would give Dagger two bindings for
        // one key and fail the build.
        const val RESULT_VIEW_DATA = "redirectResultViewData"
    }
}
