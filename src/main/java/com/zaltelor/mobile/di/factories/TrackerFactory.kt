/*
 * Produces DevicesDeleter from a ProfileSettingsDataSource through
 * ProfileDomainModule.provideProfileCompletionUseCase. get resolves the data source provider and
 * delegates to provideTracker. create builds a factory from the given module and provider without
 * resolving anything.
 */
package com.zaltelor.mobile.di.factories

import com.zaltelor.mobile.profile.domain.DevicesDeleter
import com.zaltelor.mobile.profile.data.ProfileSettingsDataSource
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Used by Dagger to wire [ProfileDomainModule].
 */
class TrackerFactory(
    private val module: ProfileDomainModule,
    private val configProvider: Provider<ProfileSettingsDataSource>,
) : Factory<DevicesDeleter> {
    /**
     * The provider is resolved lazily here, on each get, not when the factory is created.
     */
    override fun get(): DevicesDeleter = provideTracker(
        module = module,
        dataSource = configProvider.get(),
    )

    companion object {
        @JvmStatic
        fun create(
            module: ProfileDomainModule,
            configProvider: Provider<ProfileSettingsDataSource>,
        ): TrackerFactory {
            return TrackerFactory(module, configProvider)
        }

        // Wraps the module call in Preconditions.checkNotNull, so a null return fails immediately
        // with a NullPointerException and the fixed message.
        fun provideTracker(
            module: ProfileDomainModule,
            dataSource: ProfileSettingsDataSource,
        ): DevicesDeleter = Preconditions.checkNotNull(module.provideProfileCompletionUseCase(dataSource), "Cannot return null from a non-@Nullable @Provides method")
    }
}
