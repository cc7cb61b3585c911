/*
 * Dagger factory that produces a MarketingConsentUpdater by passing a ProfileDataSource to
 * NotificationsModule.provideProfileSyncUseCase. create stores the module and the provider. get()
 * resolves the provider on every call, and provide turns a null module result into a
 * NullPointerException.
 */
package com.zaltelor.mobile.account.di

import com.zaltelor.mobile.settings2.MarketingConsentUpdater
import com.zaltelor.mobile.profile.data.ProfileDataSource
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

internal class ProfileSettingsFactory(
    private val module: NotificationsModule,
    private val profileDataSourceProvider: Provider<ProfileDataSource>
) : Factory<MarketingConsentUpdater> {

    /**
     * The provider is resolved here on each call, not when the factory is created.
     */
    override fun get(): MarketingConsentUpdater = provide(
        module,
        profileDataSourceProvider.get()
    )

    companion object {
        @JvmStatic
        fun create(
            module: NotificationsModule,
            profileDataSourceProvider: Provider<ProfileDataSource>
        ): ProfileSettingsFactory = ProfileSettingsFactory(
            module,
            profileDataSourceProvider
        )

        fun provide(
            module: NotificationsModule,
            profileDataSource: ProfileDataSource
        ): MarketingConsentUpdater = Preconditions.checkNotNull(
            module.provideProfileSyncUseCase(
                profileDataSource
            ),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
