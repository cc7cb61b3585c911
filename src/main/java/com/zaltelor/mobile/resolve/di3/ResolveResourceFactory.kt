/*
 * Lets Dagger obtain an AccountStatusMapper: get takes a ResourceProvider from its provider and
 * calls ResolveModule.provideResolveResources, which makes a new DefaultAccountStatusMapper each
 * time.
 */
package com.zaltelor.mobile.resolve.di3

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.resolve.status.AccountStatusMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ResolveResourceFactory(private val module: ResolveModule, private val param0: Provider<ResourceProvider>): Factory<AccountStatusMapper> {
  override fun `get`(): AccountStatusMapper = provideResolveResources(module, param0.`get`())

  companion object {
    @JvmStatic
    fun create(module: ResolveModule, param0: Provider<ResourceProvider>): ResolveResourceFactory = ResolveResourceFactory(module, param0)

    // Static form of the same step; checkNotNull turns a null result into a NullPointerException
    // with the message.
    fun provideResolveResources(
      module: ResolveModule,
      param0: ResourceProvider
    ): AccountStatusMapper = Preconditions.checkNotNull(module.provideResolveResources(param0),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
