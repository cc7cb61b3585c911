/*
 * Yields a NotificationViewMapper by resolving a TimestampParser from its provider and passing it
 * to NotificationHubViewModelModule.provideNotificationViewMapper. A null result from the module
 * raises an exception instead of being returned. create wraps the module and provider in a new
 * factory, and the companion's provide function builds the mapper directly from a resolved parser.
 */
package com.zaltelor.mobile.notification.icon.factory

import com.zaltelor.mobile.notification_hub.feature.view.mapper.NotificationViewMapper
import com.zaltelor.mobile.notification_hub.feature.view.mapper.TimestampParser
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class NotificationViewMapperFactory(
    private val module: NotificationHubViewModelModule,
    private val param0: Provider<TimestampParser>
) : Factory<NotificationViewMapper> {

    override fun get(): NotificationViewMapper {
        return provideNotificationViewMapper(module, param0.get())
    }

    companion object {
        @JvmStatic
        fun create(
            module: NotificationHubViewModelModule,
            param0: Provider<TimestampParser>
        ): NotificationViewMapperFactory {
            return NotificationViewMapperFactory(module, param0)
        }

        fun provideNotificationViewMapper(
            module: NotificationHubViewModelModule,
            param0: TimestampParser
        ): NotificationViewMapper {
            return Preconditions.checkNotNull(
                module.provideNotificationViewMapper(param0),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
