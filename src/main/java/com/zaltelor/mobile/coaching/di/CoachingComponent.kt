/*
 * The Dagger component for the coaching screens. It merges the bindings of four modules with those
 * exposed by CoachingDependencies and keeps CoachingScope objects for its own lifetime. It also
 * fills the injected fields of the plan, to-do and chat fragments.
 */
package com.zaltelor.mobile.coaching.di

import com.zaltelor.mobile.coaching.presentation.chat.view.ChatFragment
import com.zaltelor.mobile.coaching.presentation.plan.view.PlanFragment
import com.zaltelor.mobile.coaching.presentation.todo.view.TodoListFragment

import com.zaltelor.mobile.coaching.presentation.chat.di.ChatModule
import com.zaltelor.mobile.coaching.presentation.plan.di.PlanModule
import com.zaltelor.mobile.coaching.presentation.todo.di.TodoListModule
import dagger.Component

@Component(
    modules = [CoachingModule::class, ChatModule::class, TodoListModule::class, PlanModule::class],
    dependencies = [CoachingDependencies::class])
@CoachingScope
abstract class CoachingComponent {

    @Component.Builder
    interface Builder {
        /**
         * Must be called before build(). Any binding the listed modules do not supply is taken
         * from this object.
         */
        fun coachingDependencies(dependencies: CoachingDependencies): Builder
        fun build(): CoachingComponent
    }

    abstract fun inject(fragment: PlanFragment)
    abstract fun inject(fragment: TodoListFragment)
    abstract fun inject(fragment: ChatFragment)
}
