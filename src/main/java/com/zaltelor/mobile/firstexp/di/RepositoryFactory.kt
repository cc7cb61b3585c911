/*
 * Builds ActionCardRepository for Dagger. Each get() resolves resources, schedulers and a
 * KeyValueStore from three providers, in that order, and passes them to module.provideRepository
 * through the null-checking static helper. The KeyValueStore provider given to create() has to be
 * the one bound under the FirstTimeExperiencePreferences name, because this class uses whatever
 * store it receives.
 */
package com.zaltelor.mobile.firstexp.di

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.core.utils.KeyValueStore
import com.zaltelor.mobile.actioncard.repository.ActionCardRepository
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class RepositoryFactory(
  private val module: FirstTimeExperienceModule,
  private val resourceProvider: Provider<ResourceProvider>,
  private val schedulerProvider: Provider<SchedulerProvider>,
  private val userPreferencesProvider: Provider<KeyValueStore>
) : Factory<ActionCardRepository> {
  /**
   * Every get() builds a new repository, so whether one repository is shared across the use-case
   * factories depends on how this factory is scoped in the graph.
   */
  override fun get(): ActionCardRepository =
      provideRepository(module, resourceProvider.get(), schedulerProvider.get(),
      userPreferencesProvider.get())

  companion object {
    @JvmStatic
    fun create(
      module: FirstTimeExperienceModule,
      resourceProvider: Provider<ResourceProvider>,
      schedulerProvider: Provider<SchedulerProvider>,
      userPreferencesProvider: Provider<KeyValueStore>
    ): RepositoryFactory = RepositoryFactory(module, resourceProvider, schedulerProvider,
        userPreferencesProvider)

    fun provideRepository(
        module: FirstTimeExperienceModule,
        resourceProvider: ResourceProvider,
        schedulerProvider: SchedulerProvider,
        userPreferences: KeyValueStore
    ): ActionCardRepository = Preconditions.checkNotNull(module.provideRepository(
            resourceProvider, schedulerProvider, userPreferences),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
