/*
 * Supplies app-wide bindings that depend on the App instance held by the module: the Application,
 * its Context, an ActivityNavigator, a BuildInfoProvider and the singleton SessionController. The
 * App arrives through the constructor, which is why AppComponent's builder must receive this
 * module.
 */
package com.zaltelor.mobile.di

import android.app.Application
import android.content.Context
import com.zaltelor.mobile.AppDelegate
import com.zaltelor.mobile.App
import com.zaltelor.mobile.activities.BackgroundLifecycleMonitor as BackgroundService
import com.zaltelor.mobile.analytics.AnalyticsTracker
import com.zaltelor.mobile.authentication.oauth.analytics.CombinedAuthDevAnalytics
import com.zaltelor.mobile.auth.token.LogoutUseCase
import com.zaltelor.mobile.core.provider.BuildInfoProvider
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.document.WebCacheClearer
import com.zaltelor.mobile.core.navigator.ActivityNavigator
import com.zaltelor.mobile.registration.flow.SessionStore
import com.zaltelor.mobile.logging.Logger
import com.zaltelor.mobile.providers.BuildInfoProviderImpl
import com.zaltelor.mobile.navigation2.AndroidNavigator
import com.zaltelor.mobile.session.SessionController
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import javax.inject.Singleton
import com.zaltelor.mobile.forms.di.AppComponent as UserComponent

@Module
class ApplicationModule(private val application: App) {

    /**
     * Exposes the same App object under its Application supertype.
     */
    @Provides
    fun getApplication(): Application = application

    /**
     * Every injected Context in this graph resolves to the application context, never an Activity,
     * so it suits long-lived objects but carries no Activity theme.
     */
    @Provides
    fun getApplicationContext(): Context = application.applicationContext

    /**
     * Unscoped, so each injection gets a new AndroidNavigator.
     */
    @Provides
    fun provideActivityNavigator(): ActivityNavigator = AndroidNavigator()

    /**
     * Exposes AppDelegate as the SessionController, one for the app since it holds the signed-in
     * user's component; arguments are passed positionally, so their order must match the
     * AppDelegate constructor.
     */
    @Provides
    @Singleton
    fun provideAppDelegate(
        logger: Logger,
        backgroundService: BackgroundService,
        setProspectIdUseCase: SessionStore,
        appStartupAnalytics: AnalyticsTracker,
        authDevAnalytics: CombinedAuthDevAnalytics,
        schedulerProvider: SchedulerProvider,
        revokeUserAccessUseCase: LogoutUseCase,
        clearCookiesUseCase: WebCacheClearer,
        activityNavigator: ActivityNavigator,
        userComponentBuilder: Provider<UserComponent.Builder>
    ): SessionController =

        AppDelegate(
            application,
            logger,
            backgroundService,
            setProspectIdUseCase,
            appStartupAnalytics,
            authDevAnalytics,
            schedulerProvider,
            revokeUserAccessUseCase,
            clearCookiesUseCase,
            activityNavigator,
            userComponentBuilder
            )


    /**
     * Built from the Context binding above; unscoped, so each injection constructs a fresh
     * BuildInfoProviderImpl.
     */
    @Provides
    fun provideBuildInfoProvider(ctx: Context): BuildInfoProvider =
        BuildInfoProviderImpl(ctx)

}
