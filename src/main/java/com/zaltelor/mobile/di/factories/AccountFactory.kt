/*
 * Supplies AddPhoneNumberUseCase instances for Dagger. It pulls a ProfileSettingsDataSource and a
 * SchedulerProvider from their providers and hands both to
 * ProfileDomainModule.provideProfileSyncUseCase. get resolves the providers and delegates to
 * provideAccount, which can also be called directly with values already resolved. create only
 * wraps the constructor.
 */
package com.zaltelor.mobile.di.factories

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.profile.domain.AddPhoneNumberUseCase
import com.zaltelor.mobile.profile.data.ProfileSettingsDataSource
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class AccountFactory(
    private val module: ProfileDomainModule,
    private val configProvider: Provider<ProfileSettingsDataSource>,
    private val resourceProvider: Provider<SchedulerProvider>,
) : Factory<AddPhoneNumberUseCase> {
    /**
     * Both providers are resolved on every call and nothing is cached here. Whether callers share
     * one use case depends on the bindings behind those providers.
     */
    override fun get(): AddPhoneNumberUseCase = provideAccount(
        module = module,
        dataSource = configProvider.get(),
        schedulerProvider = resourceProvider.get(),
    )

    companion object {
        @JvmStatic
        fun create(
            module: ProfileDomainModule,
            configProvider: Provider<ProfileSettingsDataSource>,
            resourceProvider: Provider<SchedulerProvider>,
        ): AccountFactory {
            return AccountFactory(
                module = module,
                configProvider = configProvider,
                resourceProvider = resourceProvider,
            )
        }

        // A null from the module fails here with a NullPointerException carrying the message
        // below. Callers of get therefore always receive a non-null use case.
        fun provideAccount(
            module: ProfileDomainModule,
            dataSource: ProfileSettingsDataSource,
            schedulerProvider: SchedulerProvider,
        ): AddPhoneNumberUseCase = Preconditions.checkNotNull(
            module.provideProfileSyncUseCase(
                dataSource = dataSource,
                schedulerProvider = schedulerProvider,
            ),
            "Cannot return null from a non-@Nullable @Provides method",
        )
    }
}
