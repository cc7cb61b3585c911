/*
 * Builds DeviceDeleter for Dagger from a ProfileSettingsDataSource via
 * ProfileDomainModule.provideProfileExistenceUseCase. The instance get and the static
 * provideConfig share one path: get only resolves the data source provider and delegates. create
 * is a plain constructor wrapper exposed as a static entry point.
 */
package com.zaltelor.mobile.di.factories

import com.zaltelor.mobile.profile.domain.DeviceDeleter
import com.zaltelor.mobile.profile.data.ProfileSettingsDataSource
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ConfigFactory(
    private val module: ProfileDomainModule,
    private val configProvider: Provider<ProfileSettingsDataSource>,
) : Factory<DeviceDeleter> {
    /**
     * Resolves the data source again on each call, keeping no state beyond the module and the
     * provider.
     */
    override fun get(): DeviceDeleter = provideConfig(
        module = module,
        dataSource = configProvider.get(),
    )

    companion object {
        @JvmStatic
        fun create(
            module: ProfileDomainModule,
            configProvider: Provider<ProfileSettingsDataSource>,
        ): ConfigFactory {
            return ConfigFactory(
                module = module,
                configProvider = configProvider,
            )
        }

        // The module method creates the deleter, and a null from it fails here with a
        // NullPointerException instead of reaching the caller.
        fun provideConfig(
            module: ProfileDomainModule,
            dataSource: ProfileSettingsDataSource,
        ): DeviceDeleter = Preconditions.checkNotNull(module.provideProfileExistenceUseCase(dataSource), "Cannot return null from a non-@Nullable @Provides method")
    }
}
