/*
 * Declares how the universal notifier pieces are built for Dagger. The API comes from the
 * user-scoped Retrofit, the repository wraps that API together with a scheduler provider, and the
 * use case combines the repository with a mapper. Separate bindings supply a dismissed-banner
 * store backed by user preferences and a URL builder backed by a UrlProvider. No method here
 * carries a scope annotation, so each request builds a new object.
 */
package com.zaltelor.mobile.notifier.di

import com.zaltelor.mobile.core.provider.PreferencesHolder
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.core.csapi.UrlProvider
import com.zaltelor.mobile.csapi.di.UserScopedMobileApi
import com.zaltelor.mobile.universalnotifier.repository.UniversalNotifierApi
import com.zaltelor.mobile.universalnotifier.repository.UniversalNotifierRepository
import com.zaltelor.mobile.universalnotifier.repository.UniversalNotifierRepositoryImpl
import com.zaltelor.mobile.universalnotifier.usecase.BaseUrlBuilder
import com.zaltelor.mobile.universalnotifier.usecase.DismissedBannerStore
import com.zaltelor.mobile.universalnotifier.usecase.GetBannerUseCase
import com.zaltelor.mobile.universalnotifier.usecase.GetBannerUseCaseImpl
import com.zaltelor.mobile.universalnotifier.usecase.PreferencesDismissedBannerStore
import com.zaltelor.mobile.universalnotifier.usecase.UrlBuilder
import com.zaltelor.mobile.universalnotifier.mapper.UniversalNotifierMapper
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class NotifierModule {

    /**
     * Only the holder's userPreferences are handed to the store, so the store is tied to that
     * preference set and not to the holder itself.
     */
    @Provides
    fun providePreferences(
        csUserPreferences: PreferencesHolder
    ): DismissedBannerStore =
        PreferencesDismissedBannerStore(csUserPreferences.userPreferences)

    @Provides
    fun provideUrls(urlProvider: UrlProvider): UrlBuilder = BaseUrlBuilder(urlProvider)

    @Provides
    fun provideInteractor(
        repository: UniversalNotifierRepository,
        mapper: UniversalNotifierMapper
    ): GetBannerUseCase =
        GetBannerUseCaseImpl(
            repository,
            mapper
        )

    /**
     * The API is created from the signed-in user's Retrofit, so it uses that instance's base URL,
     * converters and client.
     */
    @Provides
    fun provideApi(@UserScopedMobileApi retrofit: Retrofit): UniversalNotifierApi =
        retrofit.create(UniversalNotifierApi::class.java)

    /**
     * The mapper has no dependencies, so a fresh instance is created for every request.
     */
    @Provides
    fun provideMapper(): UniversalNotifierMapper = UniversalNotifierMapper()

    @Provides
    fun provideRepository(
        universalNotifierApi: UniversalNotifierApi,
        schedulerProvider: SchedulerProvider
    ): UniversalNotifierRepository {
        return UniversalNotifierRepositoryImpl(
            universalNotifierApi,
            schedulerProvider = schedulerProvider
        )
    }
}
