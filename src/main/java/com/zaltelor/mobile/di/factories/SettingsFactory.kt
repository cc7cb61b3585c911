/*
 * Supplies ProfileClearer by resolving a ProfileSettingsDataSource and handing it to
 * ProfileDomainModule.provideProfileWithoutFileUseCase. get delegates to the static
 * provideSettings, which can also be used with an already-resolved data source. create only
 * constructs the factory.
 */
package com.zaltelor.mobile.di.factories

import com.zaltelor.mobile.profile.domain.ProfileClearer
import com.zaltelor.mobile.profile.data.ProfileSettingsDataSource
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class SettingsFactory(
    private val module: ProfileDomainModule,
    private val configProvider: Provider<ProfileSettingsDataSource>,
) : Factory<ProfileClearer> {
    /**
     * Queries the provider on each call and keeps no result, so every get runs the module method
     * again.
     */
    override fun get(): ProfileClearer = provideSettings(
        module = module,
        dataSource = configProvider.get(),
    )

    companion object {
        @JvmStatic
        fun create(
            module: ProfileDomainModule,
            configProvider: Provider<ProfileSettingsDataSource>,
        ): SettingsFactory {
            return SettingsFactory(
                module = module,
                configProvider = configProvider,
            )
        }

        // A null from the module triggers a NullPointerException with the message below, so a
        // non-null ProfileClearer is always returned.
        fun provideSettings(
            module: ProfileDomainModule,
            dataSource: ProfileSettingsDataSource,
        ): ProfileClearer = Preconditions.checkNotNull(module.provideProfileWithoutFileUseCase(dataSource), "Cannot return null from a non-@Nullable @Provides method")
    }
}
