/*
 * Dagger module that supplies three resolve bindings; provideResolveFaq takes the ResolveAnalytics
 * that provideResolveAnalytics builds, so installing this module satisfies both.
 */
package com.zaltelor.mobile.resolve.di3

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.resolve.faq.data.ResolveFaqUrlUseCase
import com.zaltelor.mobile.resolve.landingpage.presentation.ResolveFaqViewModelFactory
import com.zaltelor.mobile.contact.mapping.ResolveAnalytics
import com.zaltelor.mobile.contact.mapping.SegmentResolveAnalytics
import com.zaltelor.mobile.resolve.status.AccountStatusMapper
import com.zaltelor.mobile.resolve.status.DefaultAccountStatusMapper
import dagger.Module
import dagger.Provides

@Module
class ResolveModule {

    /**
     * Binds AccountStatusMapper, despite the method name; the default mapper is given the injected
     * ResourceProvider.
     */
    @Provides
    fun provideResolveResources(
        resourceProvider: ResourceProvider
    ): AccountStatusMapper {
        return DefaultAccountStatusMapper(resourceProvider)
    }

    /**
     * Unscoped, so every request for ResolveAnalytics creates a new SegmentResolveAnalytics around
     * the injected SegmentWrapper.
     */
    @Provides
    fun provideResolveAnalytics(segmentWrapper: SegmentWrapper): ResolveAnalytics =
        SegmentResolveAnalytics(segmentWrapper)

    @Provides
    fun provideResolveFaq(
        resolveFaqUseCase: ResolveFaqUrlUseCase,
        resolveAnalytics: ResolveAnalytics
    ): ResolveFaqViewModelFactory = ResolveFaqViewModelFactory(
        resolveFaqUseCase,
        resolveAnalytics
    )
}
