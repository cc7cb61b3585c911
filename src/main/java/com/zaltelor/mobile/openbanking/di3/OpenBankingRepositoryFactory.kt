/*
 * Dagger-style factory for OpenBankingRepository: it keeps a Provider for each of the module
 * method's four inputs and resolves them only when get is called. create is the static entry point
 * that wraps the providers, and provideOpenBankingRepository forwards the resolved values to the
 * module and rejects a null result.
 */
package com.zaltelor.mobile.openbanking.di3

import com.zaltelor.mobile.core.provider.BuildInfoProvider
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.core.utils.colors.DensityProvider
import com.zaltelor.mobile.openbanking.api.OpenBankingRepository
import com.zaltelor.mobile.openbanking.api2.OpenBankingApi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class OpenBankingRepositoryFactory(
    private val module: OpenBankingModule,
    private val apiProvider: Provider<OpenBankingApi>,
    private val buildInfoProvider: Provider<BuildInfoProvider>,
    private val densityHelperProvider: Provider<DensityProvider>,
    private val schedulerProvider: Provider<SchedulerProvider>
) : Factory<OpenBankingRepository> {

    /**
     * Each call resolves all four providers anew, including the API, so the module builds a new
     * repository per call, and any reuse depends on those providers' scopes.
     */
    override fun get(): OpenBankingRepository = Creator.provideOpenBankingRepository(
        module,
        apiProvider.get(),
        buildInfoProvider.get(),
        densityHelperProvider.get(),
        schedulerProvider.get()
    )

    companion object Creator {
        // JvmStatic exposes create as a static method on the class for Java callers, not only
        // through the Creator companion.
        @JvmStatic
        fun create(
            module: OpenBankingModule,
            apiProvider: Provider<OpenBankingApi>,
            buildInfoProvider: Provider<BuildInfoProvider>,
            densityHelperProvider: Provider<DensityProvider>,
            schedulerProvider: Provider<SchedulerProvider>
        ): OpenBankingRepositoryFactory {
            return OpenBankingRepositoryFactory(
                module,
                apiProvider,
                buildInfoProvider,
                densityHelperProvider,
                schedulerProvider
            )
        }

        fun provideOpenBankingRepository(
            module: OpenBankingModule,
            api: OpenBankingApi,
            buildInfoProvider: BuildInfoProvider,
            densityHelper: DensityProvider,
            scheduler: SchedulerProvider
        ): OpenBankingRepository {
            return Preconditions.checkNotNull(
                module.provideOpenBankingRepository(
                    api,
                    buildInfoProvider,
                    densityHelper,
                    scheduler
                ),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
