/*
 * Supplies the ScreenMapper bound in RemindersModule: get() resolves a ResourceProvider, passes it
 * to provideRemindersListViewMapper, and rejects a null result.
 */
package com.zaltelor.mobile.reminders.di

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.reminders.presentation.view.mapper.ScreenMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class RemindersListViewMapperFactory(
    private val module: RemindersModule,
    private val resourceProvider: Provider<ResourceProvider>,
) : Factory<ScreenMapper> {
    override fun get(): ScreenMapper = provide(module, resourceProvider.get())

    companion object {
        @JvmStatic
        fun create(module: RemindersModule, resourceProvider: Provider<ResourceProvider>):
                RemindersListViewMapperFactory = RemindersListViewMapperFactory(module,
                resourceProvider)

        // Checked with Preconditions.checkNotNull, so a null from the module surfaces here as a
        // NullPointerException carrying the message shown, rather than later in the code that uses
        // the ScreenMapper.
        @JvmStatic
        fun provide(module: RemindersModule, resourceProvider: ResourceProvider): ScreenMapper =
                Preconditions.checkNotNull(module.provideRemindersListViewMapper(resourceProvider),
                "Cannot return null from a non-@Nullable @Provides method")
    }
}
