/*
 * Supplies an UpdateMapper to Dagger by asking RemindersModule for one, using the ResourceProvider
 * taken from a Provider. Each call to get() reads that Provider again and builds nothing itself:
 * the module method makes the object, and provideListView turns a null result into an error.
 */
package com.zaltelor.mobile.reminders.di

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.reminders.presentation.view.mapper.UpdateMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ReminderListViewFactory(
    private val module: RemindersModule,
    private val coreProvider: Provider<ResourceProvider>
) : Factory<UpdateMapper> {

    override fun get(): UpdateMapper =
        provideListView(module, coreProvider.get())

    companion object {
        // JvmStatic lets Java callers use create without going through the Companion.
        @JvmStatic
        fun create(
            module: RemindersModule,
            coreProvider: Provider<ResourceProvider>
        ): ReminderListViewFactory =
            ReminderListViewFactory(module, coreProvider)

        fun provideListView(
            module: RemindersModule,
            coreProvider: ResourceProvider
        ): UpdateMapper {
            // Throws NullPointerException with this message if the module method returns null.
            return Preconditions.checkNotNull(
                module.provideRemindersUpdateViewMapper(coreProvider),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
