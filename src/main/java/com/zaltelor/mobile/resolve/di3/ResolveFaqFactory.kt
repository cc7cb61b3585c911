/*
 * Lets Dagger build a ResolveFaqViewModelFactory: each get pulls a ResolveFaqUrlUseCase and a
 * ResolveAnalytics from their providers and passes both to ResolveModule.provideResolveFaq.
 */
package com.zaltelor.mobile.resolve.di3

import com.zaltelor.mobile.resolve.faq.data.ResolveFaqUrlUseCase
import com.zaltelor.mobile.resolve.landingpage.presentation.ResolveFaqViewModelFactory
import com.zaltelor.mobile.contact.mapping.ResolveAnalytics
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ResolveFaqFactory(private val module: ResolveModule, private val
    param0: Provider<ResolveFaqUrlUseCase>, private val
    param1: Provider<ResolveAnalytics>): Factory<ResolveFaqViewModelFactory> {
  override fun `get`(): ResolveFaqViewModelFactory = provideResolveFaq(module,
      param0.`get`(), param1.`get`())

  companion object {
    // Static entry point that only stores the providers; nothing is fetched until get runs.
    @JvmStatic
    fun create(
      module: ResolveModule,
      param0: Provider<ResolveFaqUrlUseCase>,
      param1: Provider<ResolveAnalytics>
    ): ResolveFaqFactory = ResolveFaqFactory(module, param0, param1)

    // Wraps the module call in checkNotNull, which throws a NullPointerException with the message
    // if the module returns null.
    fun provideResolveFaq(
      module: ResolveModule,
      param0: ResolveFaqUrlUseCase,
      param1: ResolveAnalytics
    ): ResolveFaqViewModelFactory = Preconditions.checkNotNull(module.provideResolveFaq(param0, param1),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
