/*
 * Factory that resolves ResolveFaqUrlUseCase by calling the module's provider method through a
 * static helper, which null-checks the result before returning it.
 */
package com.zaltelor.mobile.resolve.faq.di

import com.zaltelor.mobile.resolve.faq.data.ResolveFaqUrlUseCase
import dagger.internal.Factory
import dagger.internal.Preconditions

class ResolveFaqUrlUseCaseProvider(
        private val module: ResolveFaqModule
) : Factory<ResolveFaqUrlUseCase> {

    /**
     * Delegates on every call, so each get() yields a new DefaultResolveFaqUrlUseCase.
     */
    override fun get(): ResolveFaqUrlUseCase = provideResolveFaqUrlUseCase(module)

    companion object {

        @JvmStatic fun create(module: ResolveFaqModule): ResolveFaqUrlUseCaseProvider =
                ResolveFaqUrlUseCaseProvider(module)

        // checkNotNull throws NullPointerException with this message if the module returns null.
        fun provideResolveFaqUrlUseCase(
                module: ResolveFaqModule
        ): ResolveFaqUrlUseCase = Preconditions.checkNotNull(
            module.provideResolveFaqUrlUseCase(),
            "Cannot return null from a non-@Nullable @Provides method")
    }
}
