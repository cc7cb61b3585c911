/*
 * Supplies CoachingHubMapper to Dagger by delegating to CoachingModule2.provideCoachingHubMapper
 * through a static proxy that rejects null. It needs only the module, with no Providers.
 */
package com.zaltelor.mobile.coaching.di2

import com.zaltelor.mobile.hub.domain.CoachingHubMapper
import dagger.internal.Factory
import dagger.internal.Preconditions

class CoachingHubMapperFactory(
	private val module: CoachingModule2
) : Factory<CoachingHubMapper> {
	override fun get(): CoachingHubMapper {
return proxyProvideCoachingHubMapper(module)
	}

	companion object {
		@JvmStatic
		fun create(module: CoachingModule2): CoachingHubMapperFactory = CoachingHubMapperFactory(module)

		/**
		 * Each call asks the module again, which builds a new mapper every time.
		 */
		fun proxyProvideCoachingHubMapper(module: CoachingModule2): CoachingHubMapper =
				Preconditions.checkNotNull(module.provideCoachingHubMapper(), "Cannot return null from a non-@Nullable @Provides method")
	}
}
