/*
 * Dagger module that supplies a NoMissedPaymentsViewModelFactory built from a navigator, an
 * analytics tracker and a resource provider taken from the graph.
 */
package com.zaltelor.mobile.resolve.nomissedpayments.di

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.contact.mapping.ResolveAnalytics
import com.zaltelor.mobile.resolve.nomissedpayments.presentation.viewmodel.NoMissedPaymentsViewModelFactory
import dagger.Module
import dagger.Provides

@Module
class NoMissedPaymentsModule {

    /**
     * Unscoped, so Dagger runs this for every request; the return type is inferred from the
     * constructor call.
     */
    @Provides
    fun providePresenter(
        screenNavigator: Navigator,
        resolveAnalytics: ResolveAnalytics,
        resourceProvider: ResourceProvider
    ) =
        NoMissedPaymentsViewModelFactory(screenNavigator, resolveAnalytics, resourceProvider)
}
