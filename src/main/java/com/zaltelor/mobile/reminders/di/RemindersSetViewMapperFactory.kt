/*
 * Supplies the ApplyClicksMapper from RemindersModule.provideRemindersSetViewMapper, built from a
 * ResourceProvider resolved on each get().
 */
package com.zaltelor.mobile.reminders.di

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.reminders.presentation.view.mapper.ApplyClicksMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class RemindersSetViewMapperFactory(
    private val module: RemindersModule,
    private val resourceProvider: Provider<ResourceProvider>,
) : Factory<ApplyClicksMapper> {
    override fun get(): ApplyClicksMapper = provide(module, resourceProvider.get())

    public companion object {
        @JvmStatic
        public fun
                // Only stores the module and provider; nothing is resolved until get().
                create(module: RemindersModule, resourceProvider: Provider<ResourceProvider>): RemindersSetViewMapperFactory = RemindersSetViewMapperFactory(module, resourceProvider)

        // Throws NullPointerException with the message shown if the module returns null; get()
        // delegates here, so both paths share the check.
        @JvmStatic
        public fun provide(module: RemindersModule, resourceProvider: ResourceProvider): ApplyClicksMapper = Preconditions.checkNotNull(module.provideRemindersSetViewMapper(resourceProvider), "Cannot return null from a non-@Nullable @Provides method")
    }
}
