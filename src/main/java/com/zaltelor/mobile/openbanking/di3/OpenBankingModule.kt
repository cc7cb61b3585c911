/*
 * Dagger module that gathers the open banking bindings: it includes the feature's other modules so
 * that one graph installs them all, and it provides OpenBankingApi and OpenBankingRepository
 * itself. The API is built by Retrofit from the user-scoped instance, and the repository receives
 * that API, so asking for the repository first resolves the API through the first provider.
 * Neither provides method carries a scope annotation here, so Dagger calls it again for each
 * injection.
 */
package com.zaltelor.mobile.openbanking.di3

import com.zaltelor.mobile.core.provider.BuildInfoProvider
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.core.utils.colors.DensityProvider
import com.zaltelor.mobile.openbanking.api.OpenBankingRepository
import com.zaltelor.mobile.openbanking.api.OpenBankingRepositoryImpl
import com.zaltelor.mobile.openbanking.api2.OpenBankingApi
import com.zaltelor.mobile.csapi.di.UserScopedMobileApi
import com.zaltelor.mobile.open_banking.accounts.di.ManageBankAccountsModule
import com.zaltelor.mobile.openbanking.accounts.di.OpenBankingAccountsModule
import com.zaltelor.mobile.openbanking.analytics.di.OpenBankingAnalyticsModule
import com.zaltelor.mobile.openbanking.bankaccounts.di.BankAccountsModule
import com.zaltelor.mobile.openbanking.repository.di.OpenBankingRepositoryModule
import com.zaltelor.mobile.openbanking.di.OpenBankingModule as ConsentModule
import com.zaltelor.mobile.openbanking.di2.OpenBankingUseCaseModule
import com.zaltelor.mobile.openbanking.experian.di.ExperianPresenterModule
import com.zaltelor.mobile.openbanking.providerslist.di.OpenBankingPresenterModule
import com.zaltelor.mobile.openbanking.redirect.di.RedirectModule
import com.zaltelor.mobile.redirect.di.RedirectModule as RedirectParserModule
import com.zaltelor.mobile.openbankinginsights.feature.onboarding.di.OnBoardingModule
import com.zaltelor.mobile.openbanking.injection.UrlQuerySanitizerModule
import com.zaltelor.mobile.di.providers.DashboardModule
import com.zaltelor.mobile.insights.di.InsightsModule
import com.zaltelor.mobile.openbanking.di4.OpenBankingModule as DashboardDataModule
import com.zaltelor.mobile.openbankinginsights.di.components.OpenBankingAnalyticsModule as DashboardAnalyticsModule
import com.zaltelor.mobile.openbankinginsights.feature.feedback.di.FeedbackModule
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * The open banking bindings of the signed-in user's graph: the API and repositories here, the
 * screens' modules included.
 */
@Module(
    includes = [
        OpenBankingAccountsModule::class,
        ManageBankAccountsModule::class,
        BankAccountsModule::class,
        OpenBankingRepositoryModule::class,
        OpenBankingAnalyticsModule::class,
        OpenBankingPresenterModule::class,
        ConsentModule::class,
        ExperianPresenterModule::class,
        OpenBankingUseCaseModule::class,
        RedirectModule::class,
        RedirectParserModule::class,
        OnBoardingModule::class,
        UrlQuerySanitizerModule::class,
        DashboardDataModule::class,
        DashboardModule::class,
        DashboardAnalyticsModule::class,
        FeedbackModule::class,
        InsightsModule::class,
    ]
)
class OpenBankingModule {

    /**
     * Retrofit.create builds a dynamic proxy for the OpenBankingApi interface. The
     * UserScopedMobileApi qualifier selects which Retrofit binding Dagger injects, so the calls
     * use that instance's base URL and client.
     */
    @Provides
    fun provideOpenBankingApi(@UserScopedMobileApi retrofit: Retrofit): OpenBankingApi = retrofit.create(OpenBankingApi::class.java)

    /**
     * Returns the implementation typed as the OpenBankingRepository interface, so consumers are
     * injected with the interface and the implementation can be swapped here alone. The API it
     * receives comes from provideOpenBankingApi above.
     */
    @Provides
    fun provideOpenBankingRepository(
        api: OpenBankingApi,
        buildInfoProvider: BuildInfoProvider,
        densityHelper: DensityProvider,
        scheduler: SchedulerProvider,
    ): OpenBankingRepository = OpenBankingRepositoryImpl(api, scheduler)
}
