/*
 * Factory that builds ResolveFaqViewModelFactory on demand. get() pulls the URL use case and the
 * analytics from their providers. It passes them, with the module, to a static helper that calls
 * the module and null-checks the result.
 */
package com.zaltelor.mobile.resolve.faq.di

import com.zaltelor.mobile.contact.mapping.ResolveAnalytics
import com.zaltelor.mobile.resolve.faq.data.ResolveFaqUrlUseCase
import com.zaltelor.mobile.resolve.faq.presentation.viewmodel.ResolveFaqViewModelFactory
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ResolveFaqViewModelFactoryProvider(
        private val module: ResolveFaqModule,
        private val param0: Provider<ResolveFaqUrlUseCase>,
        private val param1: Provider<ResolveAnalytics>
) : Factory<ResolveFaqViewModelFactory> {

    /**
     * param0 and param1 are resolved on each call, in that order, so each factory gets whatever
     * instances those providers hand out at that moment.
     */
    override fun get(): ResolveFaqViewModelFactory = provideResolveFaqViewModelFactory(
        module, param0.get(), param1.get())

    companion object {

        // @JvmStatic lets Java callers invoke create directly on the class. It only stores the
        // arguments and resolves nothing yet.
        @JvmStatic fun create(
                module: ResolveFaqModule,
                param0: Provider<ResolveFaqUrlUseCase>,
                param1: Provider<ResolveAnalytics>
        ): ResolveFaqViewModelFactoryProvider = ResolveFaqViewModelFactoryProvider(
            module, param0, param1)

        // Takes already resolved values, so it can be called without Provider wrappers.
        fun provideResolveFaqViewModelFactory(
                module: ResolveFaqModule,
                param0: ResolveFaqUrlUseCase,
                param1: ResolveAnalytics
        ): ResolveFaqViewModelFactory = Preconditions.checkNotNull(
            module.provideResolveFaqViewModelFactory(param0, param1),
            "Cannot return null from a non-@Nullable @Provides method")
    }
}
