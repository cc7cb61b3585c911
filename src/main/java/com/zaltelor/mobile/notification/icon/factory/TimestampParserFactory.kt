/*
 * Yields a TimestampParser by resolving a ResourceProvider and handing it to
 * NotificationHubViewModelModule.provideTimestampParser, with a null check on the result. Every
 * get() resolves the provider again and the module constructs a new parser, so parsers are not
 * shared between calls.
 */
package com.zaltelor.mobile.notification.icon.factory

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.notification_hub.feature.view.mapper.TimestampParser
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class TimestampParserFactory(
    private val module: NotificationHubViewModelModule,
    private val param0: Provider<ResourceProvider>
) : Factory<TimestampParser> {

    override fun get(): TimestampParser {
        return provideTimestampParser(module, param0.get())
    }

    companion object {
        @JvmStatic
        fun create(
            module: NotificationHubViewModelModule,
            param0: Provider<ResourceProvider>
        ): TimestampParserFactory {
            return TimestampParserFactory(module, param0)
        }

        fun provideTimestampParser(
            module: NotificationHubViewModelModule,
            param0: ResourceProvider
        ): TimestampParser {
            return Preconditions.checkNotNull(
                module.provideTimestampParser(param0),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
