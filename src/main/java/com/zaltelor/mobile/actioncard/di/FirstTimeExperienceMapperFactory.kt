/*
 * Supplies a FirstTimeExperienceMapper to Dagger: get takes a ResourceProvider from its provider
 * on every call and passes it to the module's provideMapper, so a new mapper can be built on each
 * call.
 */
package com.zaltelor.mobile.actioncard.di

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.cardstate.FirstTimeExperienceMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

internal class FirstTimeExperienceMapperFactory(private val module: ActionCardModule, private val param0: Provider<ResourceProvider>) : Factory<FirstTimeExperienceMapper> {
	override fun get() = provideMapper(module, param0.get())
	companion object {
		@JvmStatic
		fun create(module: ActionCardModule, param0: Provider<ResourceProvider>) = FirstTimeExperienceMapperFactory(module, param0)

		// Preconditions.checkNotNull throws a NullPointerException with this message if the module
		// returns null.
		fun provideMapper(module: ActionCardModule, param0: ResourceProvider): FirstTimeExperienceMapper =
			Preconditions.checkNotNull(module.provideMapper(param0), "Cannot return null from a non-@Nullable @Provides method")
	}
}
