/*
 * Binds TncNotificationChecker, built from a ProfileScoreSource and a
 * LatestDocumentsVersionProvider, and a ListenerFactory backed by a new ListenerFactoryImpl each
 * time. It is not among AppComponent's modules, so these bindings reach a graph only through
 * whatever includes it.
 */
package com.zaltelor.mobile.di

import com.zaltelor.mobile.core.provider.ListenerFactory
import com.zaltelor.mobile.home.presentation.view.TncNotificationChecker
import com.zaltelor.mobile.providers.ListenerFactoryImpl
import com.zaltelor.mobile.profile.domain.LatestDocumentsVersionProvider
import com.zaltelor.mobile.settings2.ProfileScoreSource
import dagger.Module
import dagger.Provides

@Module
class HomeModule {

    @Provides
    fun provideHomePresenter(
        getUserAgreedTncUseCase: ProfileScoreSource,
        getLatestDocumentsVersionUseCase: LatestDocumentsVersionProvider
    ): TncNotificationChecker {
        return TncNotificationChecker(
            getUserAgreedTncUseCase,
            getLatestDocumentsVersionUseCase
        )
    }

    @Provides
    fun provideHomeRepository(): ListenerFactory {
        return ListenerFactoryImpl()
    }

}
