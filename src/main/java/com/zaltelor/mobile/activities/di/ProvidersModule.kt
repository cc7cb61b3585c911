/*
 * Dagger module that builds the activity-layer analytics and provider objects from a
 * SegmentWrapper or a Context. None of its methods is scoped, so every request creates a new
 * instance.
 */
package com.zaltelor.mobile.activities.di

import android.content.Context
import com.zaltelor.mobile.activities.analytics.EngagementAnalytics
import com.zaltelor.mobile.activities.analytics.SessionAnalytics
import com.zaltelor.mobile.activities.legacy.LegacyAppProvider
import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.i.identity.NamedProvider
import com.zaltelor.mobile.i.predicates.PredicateProvider
import dagger.Module
import dagger.Provides

@Module
class ProvidersModule {

    @Provides
    fun provideSessionAnalytics(segment: SegmentWrapper) = SessionAnalytics(segment)

    @Provides
    fun provideGetProfileUseCaseProvider(context: Context) =
        GetProfileUseCaseProvider(context)

    /**
     * Binds NamedProvider to AccountStatusProvider, whose label is the cached profile's uuid.
     */
    @Provides
    fun provideSessionStatusProvider(context: Context): NamedProvider =
        AccountStatusProvider(context)

    @Provides
    fun provideEngagementAnalytics(segment: SegmentWrapper) = EngagementAnalytics(segment)

    /**
     * Binds PredicateProvider to LegacyAppProvider. AccountStatusProviderFactory calls this
     * method, while AccountStatusProvider itself is bound by provideSessionStatusProvider.
     */
    @Provides
    fun provideAccountStatusProvider(context: Context): PredicateProvider =
        LegacyAppProvider(context)

    /**
     * Has no Provider-based factory class; MarketingPreferencesProviderFactory.create calls it
     * directly with a Context.
     */
    @Provides
    fun provideMarketingPreferencesProvider(context: Context) =
        MarketingPreferencesProvider(context)
}
