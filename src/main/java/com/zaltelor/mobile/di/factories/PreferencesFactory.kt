/*
 * Supplies PhoneNumberSubmitter by resolving a ProfileSettingsDataSource and passing it to
 * ProfileDomainModule.provideProfileStatusUseCase. get and the static providePreferences follow
 * the same route, and create is only a static way to build the factory. The module and provider
 * are fixed at construction and never reassigned.
 */
package com.zaltelor.mobile.di.factories

import com.zaltelor.mobile.profile.domain.PhoneNumberSubmitter
import com.zaltelor.mobile.profile.data.ProfileSettingsDataSource
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class PreferencesFactory(
    private val module: ProfileDomainModule,
    private val configProvider: Provider<ProfileSettingsDataSource>,
) : Factory<PhoneNumberSubmitter> {
    /**
     * Named arguments only make the delegation explicit, and the provider is queried once per
     * call.
     */
    override fun get(): PhoneNumberSubmitter = providePreferences(
        module = module,
        dataSource = configProvider.get(),
    )

    companion object {
        @JvmStatic
        fun create(
            module: ProfileDomainModule,
            configProvider: Provider<ProfileSettingsDataSource>,
        ): PreferencesFactory {
            return PreferencesFactory(
                module = module,
                configProvider = configProvider,
            )
        }

        // Guards the module result with Preconditions.checkNotNull, so a null return surfaces as a
        // NullPointerException at injection time rather than later.
        fun providePreferences(
            module: ProfileDomainModule,
            dataSource: ProfileSettingsDataSource,
        ): PhoneNumberSubmitter = Preconditions.checkNotNull(
            module.provideProfileStatusUseCase(dataSource),
            "Cannot return null from a non-@Nullable @Provides method",
        )
    }
}
