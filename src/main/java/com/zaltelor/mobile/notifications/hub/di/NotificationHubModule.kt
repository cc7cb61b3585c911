/*
 * Declares how the notification hub's objects are built and linked. The qualified Retrofit yields
 * NotificationHubApi, and that API together with a SchedulerProvider forms the repository. The
 * repository backs both GetNotificationsUseCase and HasNewNotificationsUseCase, and
 * GetNotificationsUseCase also takes a mapper. None of these bindings carries a scope annotation,
 * so each injection calls the method again and builds fresh instances.
 */
package com.zaltelor.mobile.notifications.hub.di

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.notifications.data.NotificationHubApi
import com.zaltelor.mobile.notifications.data.NotificationHubRepository
import com.zaltelor.mobile.notifications.data.NotificationHubRepositoryImpl
import com.zaltelor.mobile.notifications.usecase.GetNotificationsUseCase
import com.zaltelor.mobile.notifications.usecase.GetNotificationsUseCaseImpl
import com.zaltelor.mobile.notifications.usecase.HasNewNotificationsUseCase
import com.zaltelor.mobile.notifications.usecase.HasNewNotificationsUseCaseImpl
import com.zaltelor.mobile.notifications.usecase.mapper.NotificationDtoMapper
import com.zaltelor.mobile.csapi.di.UserScopedMobileApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class NotificationHubModule {
    @Provides
    fun provideNotificationHub(
        notificationHubRepository: NotificationHubRepository,
        notificationMapper: NotificationDtoMapper
    ): GetNotificationsUseCase {
        return GetNotificationsUseCaseImpl(notificationHubRepository, notificationMapper)
    }

    @Provides
    fun provideNotificationSync(
        notificationHubRepository: NotificationHubRepository
    ): HasNewNotificationsUseCase {
        return HasNewNotificationsUseCaseImpl(notificationHubRepository)
    }

    @Provides
    fun provideNotificationHubApi(@UserScopedMobileApi retrofit: Retrofit): NotificationHubApi =
        retrofit.create(NotificationHubApi::class.java)

    @Provides
    fun provideNotificationHubRepository(
        notificationHubApi: NotificationHubApi,
        schedulerProvider: SchedulerProvider
    ): NotificationHubRepository {
        return NotificationHubRepositoryImpl(notificationHubApi, schedulerProvider)
    }

    /**
     * Takes no dependencies, so a new mapper is made for each request.
     */
    @Provides
    fun provideNotificationMapper(): NotificationDtoMapper = NotificationDtoMapper()
}
