/*
 * Builds CoachingNavigator instances for Dagger from four providers: context, screen navigator,
 * link launcher and activity navigator. Each get() resolves them in that order and hands them to
 * CoachingModule.provideTodoTaskNavigator, which constructs a new CoachingNavigatorImpl. The
 * module binding carries no scope, so every get() yields a distinct navigator unless a caller
 * caches it.
 */
package com.zaltelor.mobile.coaching.di

import android.content.Context

import com.zaltelor.mobile.coaching.presentation.root.CoachingNavigator
import com.zaltelor.mobile.core.utils.LinkLauncher
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.core.navigator.ActivityNavigator

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

class CoachingModule_ProvideTodoTaskNavigatorFactory(
        private val module: CoachingModule,
        private val contextProvider: Provider<Context>,
        private val screenNavigatorProvider: Provider<Navigator>,
        private val webUtilsProvider: Provider<LinkLauncher>,
        private val activityNavigatorProvider: Provider<ActivityNavigator>
) : Factory<CoachingNavigator> {
    /**
     * Arguments are passed in the module method's parameter order: Context, Navigator,
     * LinkLauncher, then ActivityNavigator, each taken fresh from its provider.
     */
    override fun get(): CoachingNavigator =
            provideTodoTaskNavigator(
                    module,
                    contextProvider.get(),
                    screenNavigatorProvider.get(),
                    webUtilsProvider.get(),
                    activityNavigatorProvider.get())

    companion object {
        @JvmStatic
        fun create(
                module: CoachingModule,
                contextProvider: Provider<Context>,
                screenNavigatorProvider: Provider<Navigator>,
                webUtilsProvider: Provider<LinkLauncher>,
                activityNavigatorProvider: Provider<ActivityNavigator>
        ): CoachingModule_ProvideTodoTaskNavigatorFactory =
                CoachingModule_ProvideTodoTaskNavigatorFactory(
                        module,
                        contextProvider,
                        screenNavigatorProvider,
                        webUtilsProvider,
                        activityNavigatorProvider)

        // Callers that hold ready instances can use this directly. A null result from the module
        // raises NullPointerException with the message below instead of returning null.
        @JvmStatic
        fun provideTodoTaskNavigator(
                module: CoachingModule,
                context: Context,
                screenNavigator: Navigator,
                webUtils: LinkLauncher,
                activityNavigator: ActivityNavigator
        ): CoachingNavigator =

                Preconditions.checkNotNull(
                        module.provideTodoTaskNavigator(
                                context, screenNavigator, webUtils, activityNavigator),
                        "Cannot return null from a non-@Nullable @Provides method")
    }
}
