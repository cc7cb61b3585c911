/*
 * Wraps CoachingModule.coachingCoordinator as a Dagger Factory. Each get() fetches a
 * CoachingNavigator from its provider and builds a new CoachingCoordinator around it. Nothing here
 * caches, so keeping one coordinator per component is up to whoever holds this factory.
 */
package com.zaltelor.mobile.coaching.di

import com.zaltelor.mobile.coaching.presentation.root.CoachingCoordinator
import com.zaltelor.mobile.coaching.presentation.root.CoachingNavigator

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

class CoachingModule_CoachingCoordinatorFactory(
        private val module: CoachingModule,
        private val navigatorProvider: Provider<CoachingNavigator>
) : Factory<CoachingCoordinator> {
    override fun get(): CoachingCoordinator = coachingCoordinator(module, navigatorProvider.get())

    companion object {
        @JvmStatic
        fun create(
                module: CoachingModule,
                navigatorProvider: Provider<CoachingNavigator>
        ): CoachingModule_CoachingCoordinatorFactory =

                CoachingModule_CoachingCoordinatorFactory(module, navigatorProvider)

        // Callers that already hold a navigator can skip the provider by calling this directly,
        // and a null result throws NullPointerException.
        @JvmStatic
        fun coachingCoordinator(module: CoachingModule, navigator: CoachingNavigator): CoachingCoordinator =

                Preconditions.checkNotNull(module.coachingCoordinator(navigator), "Cannot return null from a non-@Nullable @Provides method")
    }
}
