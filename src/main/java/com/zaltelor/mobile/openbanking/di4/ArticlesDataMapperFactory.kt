/*
 * Hands Dagger an ArticlesMapper. get() goes through the static proxy to
 * OpenBankingModule.provideArticlesDataMapper, so each call returns the new instance the module
 * builds, and no instance is kept here.
 */
package com.zaltelor.mobile.openbanking.di4

import com.zaltelor.mobile.openbanking.data.mapper.ArticlesMapper
import dagger.internal.Factory
import dagger.internal.Preconditions

class ArticlesDataMapperFactory(
  private val module: OpenBankingModule
) : Factory<ArticlesMapper> {
  override fun get(): ArticlesMapper = proxyArticlesDataMapper(module)

  companion object {
    @JvmStatic
    fun create(module: OpenBankingModule): ArticlesDataMapperFactory =
        ArticlesDataMapperFactory(module)

    // A null from the module throws NullPointerException with this message.
    fun proxyArticlesDataMapper(module: OpenBankingModule): ArticlesMapper =
        Preconditions.checkNotNull(module.provideArticlesDataMapper(),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
