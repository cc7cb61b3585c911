/*
 * Exposes only a static provideSessionConfigAnalytics, which passes a repository to the module to
 * get a Predicate, a SegmentChecker, and null-checks it.
 */
package com.zaltelor.mobile.sessionconfig.di

import com.zaltelor.mobile.i.predicates.Predicate
import com.zaltelor.mobile.session.config2.SessionConfigRepository
import dagger.internal.Factory
import dagger.internal.Preconditions

/**
 * Abstract with no get or create, so it cannot be instantiated; callers use the static method.
 */
abstract class SessionConfigAnalyticsProvider : Factory<Predicate> {
    companion object {
        @JvmStatic
        fun provideSessionConfigAnalytics(`module`: SessionConfigModule,
                sessionConfigRepository: SessionConfigRepository): Predicate =
                Preconditions.checkNotNull(module.provideSessionConfigAnalytics(sessionConfigRepository),
                        "Cannot return null from a non-@Nullable @Provides method")
    }
}
