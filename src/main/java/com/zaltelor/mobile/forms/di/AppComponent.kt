package com.zaltelor.mobile.forms.di

import com.zaltelor.mobile.auth.di.AuthModule
import com.zaltelor.mobile.session2.SessionPreparer
import com.zaltelor.mobile.coaching.di.CoachingComponent
import com.zaltelor.mobile.coachinghub.di.CoachingHubComponent
import com.zaltelor.mobile.common.session.model.UserSession
import com.zaltelor.mobile.i.predicates.Predicate
import com.zaltelor.mobile.profile.domain.ProfileUseCase
import dagger.android.DispatchingAndroidInjector
import javax.inject.Provider

/**
 * Exposes the graph's bindings as properties so callers can pull them directly; a Provider returns
 * a fresh subcomponent builder on each get().
 */
interface AppComponent {

    val profile: ProfileUseCase
    val userSession: UserSession
    val coachingBuilder: Provider<CoachingComponent.Builder>
    val resolveBuilder: Provider<CoachingHubComponent.Builder>
    val navigator: SessionPreparer
    val featureFlags: Predicate

    fun getAndroidInjector(): DispatchingAndroidInjector<Any>

    /**
     * Build requires an AuthModule instance, supplied through setResolveModule before build().
     */
    interface Builder {
        fun setResolveModule(module: AuthModule): Builder

        fun build(): AppComponent
    }
}
