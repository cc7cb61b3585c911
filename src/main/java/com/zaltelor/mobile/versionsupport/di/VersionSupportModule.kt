/*
 * A Dagger module that wires the version support feature together. The Retrofit-built API feeds
 * the repository. The repository, mapper, the two user-id sources, build info and the soft update
 * use case then feed VersionSupportUseCaseImpl. The soft update use case is built only from the
 * userPreferences of a PreferencesHolder. No method here carries a scope annotation, so Dagger
 * calls the method on each request and builds a new object.
 */
package com.zaltelor.mobile.versionsupport.di

import com.zaltelor.mobile.core.provider.BuildInfoProvider
import com.zaltelor.mobile.core.provider.PreferencesHolder
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.i.analytics.label.Labeled
import com.zaltelor.mobile.i.identity.NamedProvider
import com.zaltelor.mobile.versionsupport.domain.mapper.VersionSupportMapper
import com.zaltelor.mobile.versionsupport.repository.VersionSupportApi
import com.zaltelor.mobile.versionsupport.repository.VersionSupportRepository
import com.zaltelor.mobile.versionsupport.repository.VersionSupportRepositoryImpl
import com.zaltelor.mobile.versionsupport.usecase.SetSoftUpdateAvailableUseCase
import com.zaltelor.mobile.versionsupport.usecase.VersionSupportUseCase
import com.zaltelor.mobile.versionsupport.usecase.VersionSupportUseCaseImpl
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class VersionSupportModule {

  @Provides
  fun versionSupportRepository(
    versionSupportApi: VersionSupportApi,
    schedulerProvider: SchedulerProvider
  ): VersionSupportRepository =
    VersionSupportRepositoryImpl(schedulerProvider).also {
      // The API is set as a property after construction. Because also runs before the value is
      // returned, callers always receive a repository with the API already assigned.
      it.versionSupportApi = versionSupportApi
    }

  @Provides
  fun versionSupportApi(retrofit: Retrofit): VersionSupportApi =
    retrofit.create(VersionSupportApi::class.java)

  /**
   * In the call below, setSoftUpdateAvailableUseCase is the fifth argument and buildInfoProvider
   * the sixth, which is the reverse of this method's parameter list. Check the constructor's order
   * before changing either.
   */
  @Provides
  fun versionSupportUseCase(
    repository: VersionSupportRepository,
    mapper: VersionSupportMapper,
    getAnonymousUserIdUseCase: Labeled,
    getUserIdUseCaseProvider: NamedProvider,
    buildInfoProvider: BuildInfoProvider,
    setSoftUpdateAvailableUseCase: SetSoftUpdateAvailableUseCase
  ): VersionSupportUseCase =
    VersionSupportUseCaseImpl(
      repository,
      mapper,
      getAnonymousUserIdUseCase,
      getUserIdUseCaseProvider,
      setSoftUpdateAvailableUseCase,
      buildInfoProvider
    )

  /**
   * The mapper takes no constructor arguments, and a new one is built per request.
   */
  @Provides
  fun versionSupportMapper(): VersionSupportMapper = VersionSupportMapper()

  /**
   * Only the userPreferences of the holder reach the use case; the rest of PreferencesHolder is
   * not passed on.
   */
  @Provides
  fun setSoftUpdateAvailableUseCase(
    csUserPreferences: PreferencesHolder
  ): SetSoftUpdateAvailableUseCase = SetSoftUpdateAvailableUseCase(csUserPreferences.userPreferences)

}
