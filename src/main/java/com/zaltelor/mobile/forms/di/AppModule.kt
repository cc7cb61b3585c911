/*
 * Binds two interfaces to concrete wrappers: ColorParser to a DefaultColorParser built with the
 * CrashReporter, and Account to an OffersNavigationAccount built with the FormCreationNavigator.
 * Neither binding is scoped, so each injection creates a new instance.
 */
package com.zaltelor.mobile.forms.di

import com.zaltelor.mobile.core.utils.colors.ColorParser
import com.zaltelor.mobile.core.utils.colors.DefaultColorParser
import com.zaltelor.mobile.b0.navigation.FormCreationNavigator
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.util.Account
import com.zaltelor.mobile.util.OffersNavigationAccount
import dagger.Module
import dagger.Provides

@Module
class AppModule {

    @Provides
    fun provideAnalyticsLogger(
        devAnalytics: CrashReporter
    ): ColorParser = DefaultColorParser(devAnalytics)

    @Provides
    fun provideOffersNavigationInterceptor(
        offersNavigationInterceptor: FormCreationNavigator
    ): Account = OffersNavigationAccount(offersNavigationInterceptor)
}
