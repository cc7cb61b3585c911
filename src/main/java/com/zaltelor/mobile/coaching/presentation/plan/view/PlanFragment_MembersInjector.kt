/*
 * Fills a PlanFragment's dependency fields from five javax.inject Providers: injectMembers fetches
 * one value from each provider and hands it to the matching static inject method, which assigns a
 * single field. The static methods can also be called one at a time to set one field without any
 * provider. No field is checked for an earlier value, so calling injectMembers again overwrites
 * all five.
 */
package com.zaltelor.mobile.coaching.presentation.plan.view

import com.zaltelor.mobile.apprate.InAppReviewAnalytics
import com.zaltelor.mobile.apprate.ReviewLauncher
import com.zaltelor.mobile.coaching.presentation.chat.viewmodel.ChatViewModelFactory
import com.zaltelor.mobile.coaching.presentation.plan.viewmodel.PlanViewModelFactory
import com.zaltelor.mobile.coaching.presentation.todo.viewmodel.TodoListViewModelFactory
import javax.inject.Provider

class PlanFragment_MembersInjector(
    private val planViewModelFactoryProvider: Provider<PlanViewModelFactory>,
    private val todoListViewModelFactoryProvider: Provider<TodoListViewModelFactory>,
    private val chatViewModelFactoryProvider: Provider<ChatViewModelFactory>,
    private val reviewLauncherProvider: Provider<ReviewLauncher>,
    private val inAppReviewAnalyticsProvider: Provider<InAppReviewAnalytics>
) {
    /**
     * Each call asks every provider for a value through get, in the order listed; whether that
     * yields a new or a shared instance depends on the provider.
     */
    fun injectMembers(instance: PlanFragment) {
        injectPlanViewModelFactory(instance, planViewModelFactoryProvider.get())
        injectTodoListViewModelFactory(instance, todoListViewModelFactoryProvider.get())
        injectChatViewModelFactory(instance, chatViewModelFactoryProvider.get())
        // The ReviewLauncher ends up in the fragment's googleInAppReviewHelper field.
        injectGoogleInAppReviewHelper(instance, reviewLauncherProvider.get())
        injectInAppReviewAnalytics(instance, inAppReviewAnalyticsProvider.get())
    }

    companion object {
        /**
         * Factory method that forwards its five providers to the constructor in the same order.
         */
        @JvmStatic
        fun create(
            planViewModelFactoryProvider: Provider<PlanViewModelFactory>,
            todoListViewModelFactoryProvider: Provider<TodoListViewModelFactory>,
            chatViewModelFactoryProvider: Provider<ChatViewModelFactory>,
            reviewLauncherProvider: Provider<ReviewLauncher>,
            inAppReviewAnalyticsProvider: Provider<InAppReviewAnalytics>
        ): PlanFragment_MembersInjector = PlanFragment_MembersInjector(planViewModelFactoryProvider,
            todoListViewModelFactoryProvider, chatViewModelFactoryProvider,
            reviewLauncherProvider, inAppReviewAnalyticsProvider)

        @JvmStatic
        fun injectPlanViewModelFactory(instance: PlanFragment, planViewModelFactory: PlanViewModelFactory) {
            instance.planViewModelFactory = planViewModelFactory
        }

        @JvmStatic
        fun injectTodoListViewModelFactory(instance: PlanFragment, todoListViewModelFactory: TodoListViewModelFactory) {
            instance.todoListViewModelFactory = todoListViewModelFactory
        }

        @JvmStatic
        fun injectChatViewModelFactory(instance: PlanFragment, chatViewModelFactory: ChatViewModelFactory) {
            instance.chatViewModelFactory = chatViewModelFactory
        }

        @JvmStatic
        fun injectGoogleInAppReviewHelper(instance: PlanFragment, googleInAppReviewHelper: ReviewLauncher) {
            instance.googleInAppReviewHelper = googleInAppReviewHelper
        }

        @JvmStatic
        fun injectInAppReviewAnalytics(instance: PlanFragment, inAppReviewAnalytics: InAppReviewAnalytics) {
            instance.inAppReviewAnalytics = inAppReviewAnalytics
        }
    }
}
