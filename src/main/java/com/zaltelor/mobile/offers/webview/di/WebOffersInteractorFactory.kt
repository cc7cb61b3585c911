/*
 * Dagger factory that builds WebOffersHeaders: each get() pulls a SessionRepository from its
 * provider and passes it to WebViewModule.provideWebOffersInteractor. The static helper wraps that
 * call in Preconditions.checkNotNull, so a null from the module fails with an exception carrying
 * the given message instead of entering the graph.
 */
package com.zaltelor.mobile.offers.webview.di

import com.zaltelor.mobile.auth.session2.SessionRepository
import com.zaltelor.mobile.offers.webview.WebOffersHeaders
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

internal class WebOffersInteractorFactory(
    private val instance: WebViewModule,
    private val sessionRepositoryProvider: Provider<SessionRepository>
) : Factory<WebOffersHeaders> {

    public override fun `get`(): WebOffersHeaders = provideWebOffersInteractor(instance,
        sessionRepositoryProvider.`get`())

    public companion object {
        @JvmStatic
        public fun provideWebOffersInteractor(module: WebViewModule, param0: SessionRepository):
            WebOffersHeaders = Preconditions.checkNotNull(
                module.provideWebOffersInteractor(param0),
                "Cannot return null from a non-@Nullable @Provides method"
            )
    }
}
