/*
 * Wraps FirstTimeExperienceModule.provideMapper in Dagger's Factory. get() delegates to the static
 * provideMapper, which passes the module's result through Preconditions.checkNotNull. Each get()
 * therefore returns a fresh ActionCardDataMapper built by the module.
 */
package com.zaltelor.mobile.firstexp.di

import com.zaltelor.mobile.actioncard.mapper.ActionCardDataMapper
import dagger.internal.Factory
import dagger.internal.Preconditions

class ActionCardMapperFactory(
  private val module: FirstTimeExperienceModule
) : Factory<ActionCardDataMapper> {
  override fun get(): ActionCardDataMapper = provideMapper(module)

  companion object {
    @JvmStatic
    fun create(module: FirstTimeExperienceModule): ActionCardMapperFactory =
        ActionCardMapperFactory(module)

    fun provideMapper(module: FirstTimeExperienceModule): ActionCardDataMapper =
        Preconditions.checkNotNull(module.provideMapper(),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
