/*
 * Dagger module that constructs the session list and session detail view models and the two
 * mappers they use. Each view model receives its mapper from the mapper bindings here, and both
 * share the SessionProvider binding.
 */
package com.zaltelor.mobile.sessions.di

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.managedevices.viewmodel.ActiveSessionDetailViewModel
import com.zaltelor.mobile.managedevices.viewmodel.DeviceDetailsMapper
import com.zaltelor.mobile.managedevices.viewmodel.DeviceSessionMapper
import com.zaltelor.mobile.managedevices.viewmodel.SessionsViewModel
import com.zaltelor.mobile.profile.domain.DeviceDeleter
import com.zaltelor.mobile.profile.domain.DevicesDeleter
import com.zaltelor.mobile.profile.domain.SessionProvider
import dagger.Module
import dagger.Provides

@Module
internal class SessionsModule {

    /**
     * There is no scope annotation, so every injection builds a new view model. The detail screen
     * gets the single-device DeviceDeleter.
     */
    @Provides
    fun provideSessionDetailViewModel(
        resourceProvider: ResourceProvider,
        getSessionsUseCase: SessionProvider,
        endSessionUseCase: DeviceDeleter,
        sessionDetailViewModelMapper: DeviceDetailsMapper
    ) =
        ActiveSessionDetailViewModel(
            resourceProvider,
            getSessionsUseCase,
            endSessionUseCase,
            sessionDetailViewModelMapper
        )

    /**
     * The list screen receives DevicesDeleter instead.
     */
    @Provides
    fun provideSessionsViewModel(
        resourceProvider: ResourceProvider,
        getSessionsUseCase: SessionProvider,
        endAllSessionsUseCase: DevicesDeleter,
        sessionViewModelMapper: DeviceSessionMapper
    ) =
        SessionsViewModel(
            resourceProvider,
            getSessionsUseCase,
            endAllSessionsUseCase,
            sessionViewModelMapper
        )

    /**
     * The return type is inferred as DeviceDetailsMapper, and that inferred type is the key Dagger
     * binds it under.
     */
    @Provides
    fun provideSessionDetailViewModelMapper(resourceProvider: ResourceProvider) =
        DeviceDetailsMapper(resourceProvider)

    @Provides
    fun provideSessionViewModelMapper(resourceProvider: ResourceProvider): DeviceSessionMapper =
        DeviceSessionMapper(resourceProvider)
}
