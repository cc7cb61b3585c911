/*
 * Dagger module for the FAQ screen. It builds the view-model factory from an injected URL use case
 * and analytics, and binds that use case to the default implementation.
 */
package com.zaltelor.mobile.resolve.faq.di

import com.zaltelor.mobile.contact.mapping.ResolveAnalytics
import com.zaltelor.mobile.resolve.faq.data.DefaultResolveFaqUrlUseCase
import com.zaltelor.mobile.resolve.faq.data.ResolveFaqUrlUseCase
import com.zaltelor.mobile.resolve.faq.presentation.viewmodel.ResolveFaqViewModelFactory
import dagger.Module
import dagger.Provides

@Module
class ResolveFaqModule {

    @Provides
    fun provideResolveFaqViewModelFactory(
            getResolveFaqUrlUseCase: ResolveFaqUrlUseCase,
            resolveAnalytics: ResolveAnalytics
    ): ResolveFaqViewModelFactory {
        return ResolveFaqViewModelFactory(getResolveFaqUrlUseCase, resolveAnalytics)
    }

    @Provides
    fun provideResolveFaqUrlUseCase(): ResolveFaqUrlUseCase {
        // These @Provides methods carry no scope annotation, so each resolution builds a fresh
        // instance. The instances are interchangeable because they only return constants.
        return DefaultResolveFaqUrlUseCase()
    }
}
