/*
 * Yields ChangePasswordUseCase for Dagger from a ProfileSettingsDataSource via
 * ProfileDomainModule.provideProfileDataUseCase. get resolves the data source provider and calls
 * provideRepository. create builds a factory around the same module and provider.
 */
package com.zaltelor.mobile.di.factories

import com.zaltelor.mobile.profile.domain.ChangePasswordUseCase
import com.zaltelor.mobile.profile.data.ProfileSettingsDataSource
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class RepositoryFactory(
    private val module: ProfileDomainModule,
    private val configProvider: Provider<ProfileSettingsDataSource>,
) : Factory<ChangePasswordUseCase> {
    /**
     * The provider is consulted on every get, so the data source handed to the module is whatever
     * its binding supplies at that time.
     */
    override fun get(): ChangePasswordUseCase = provideRepository(module, configProvider.get())

    companion object {
        @JvmStatic
        fun create(
            module: ProfileDomainModule,
            configProvider: Provider<ProfileSettingsDataSource>,
        ): RepositoryFactory {
            return RepositoryFactory(module, configProvider)
        }

        // Turns a null from provideProfileDataUseCase into a NullPointerException with the fixed
        // message, so a non-null ChangePasswordUseCase is always returned.
        fun provideRepository(
            module: ProfileDomainModule,
            dataSource: ProfileSettingsDataSource,
        ): ChangePasswordUseCase = Preconditions.checkNotNull(module.provideProfileDataUseCase(dataSource), "Cannot return null from a non-@Nullable @Provides method")
    }
}
