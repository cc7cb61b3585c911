/*
 * Dagger factory for CoachingCoordinator: each get call pulls a navigator from the provider and
 * passes it to newInstance, so every call builds a fresh coordinator.
 */
package com.zaltelor.mobile.coaching.presentation.root

import dagger.internal.Factory
import javax.inject.Provider

class CoachingCoordinator_Factory(
    private val coachingNavigatorProvider: Provider<CoachingNavigator>
) : Factory<CoachingCoordinator> {

    override fun get(): CoachingCoordinator {
        return newInstance(coachingNavigatorProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(coachingNavigatorProvider: Provider<CoachingNavigator>): CoachingCoordinator_Factory {
            return CoachingCoordinator_Factory(coachingNavigatorProvider)
        }

        /**
         * Builds a coordinator directly from a navigator the caller already holds.
         */
        @JvmStatic
        fun newInstance(coachingNavigator: CoachingNavigator): CoachingCoordinator {
            return CoachingCoordinator(coachingNavigator)
        }
    }
}
