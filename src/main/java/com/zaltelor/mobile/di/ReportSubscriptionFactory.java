/*
 * Dagger factory for SessionController, built by ApplicationModule.provideAppDelegate from nine
 * dependencies. The constructor and create() take the module plus nine providers. get() resolves
 * all nine, in constructor order, on every call and passes them by position to the static provide
 * method, which rejects a null result. Because the matching is by position, the constructor
 * parameters, the get() argument list and provideAppDelegate's parameters must stay aligned
 * whenever one is added or reordered.
 */
package com.zaltelor.mobile.di;

import com.zaltelor.mobile.activities.ActivityRegistry;
import com.zaltelor.mobile.session.SessionController;
import com.zaltelor.mobile.auth.token.LogoutUseCase;
import com.zaltelor.mobile.authentication.oauth.analytics.CombinedAuthDevAnalytics;
import com.zaltelor.mobile.analytics.AnalyticsTracker;
import com.zaltelor.mobile.logging.Logger;
import com.zaltelor.mobile.core.navigator.ActivityNavigator;
import com.zaltelor.mobile.core.provider.SchedulerProvider;
import com.zaltelor.mobile.document.WebCacheClearer;
import com.zaltelor.mobile.store.session.SessionStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReportSubscriptionFactory implements Factory<SessionController> {
    private final ApplicationModule applicationModule;
    /**
     * Field names do not follow the types they carry: sessionStore supplies the Logger,
     * reportStore the SessionStore, dataFetcher the AnalyticsTracker and analyticsTracker the
     * CombinedAuthDevAnalytics. Likewise providerRegistry supplies the SchedulerProvider,
     * subscriptionManager the LogoutUseCase, appConfig the WebCacheClearer and reportAnalytics the
     * ActivityNavigator.
     */
    private final Provider<Logger> sessionStore;
    private final Provider<ActivityRegistry> activityRegistry;
    private final Provider<SessionStore> reportStore;
    private final Provider<AnalyticsTracker> dataFetcher;
    private final Provider<CombinedAuthDevAnalytics> analyticsTracker;
    private final Provider<SchedulerProvider> providerRegistry;
    private final Provider<LogoutUseCase> subscriptionManager;
    private final Provider<WebCacheClearer> appConfig;
    private final Provider<ActivityNavigator> reportAnalytics;

    public ReportSubscriptionFactory(ApplicationModule applicationModule, Provider<Logger> sessionStore, Provider<ActivityRegistry> activityRegistry, Provider<SessionStore> reportStore, Provider<AnalyticsTracker> dataFetcher, Provider<CombinedAuthDevAnalytics> analyticsTracker, Provider<SchedulerProvider> providerRegistry, Provider<LogoutUseCase> subscriptionManager, Provider<WebCacheClearer> appConfig, Provider<ActivityNavigator> reportAnalytics) {
        this.applicationModule = applicationModule;
        this.sessionStore = sessionStore;
        this.activityRegistry = activityRegistry;
        this.reportStore = reportStore;
        this.dataFetcher = dataFetcher;
        this.analyticsTracker = analyticsTracker;
        this.providerRegistry = providerRegistry;
        this.subscriptionManager = subscriptionManager;
        this.appConfig = appConfig;
        this.reportAnalytics = reportAnalytics;
    }

    @Override
    public SessionController get() {
        // All nine Provider.get() calls run left to right before provideAppDelegate. If one
        // provider throws, the later ones are not resolved and the module method is not called.
        return provideAppDelegate(applicationModule, sessionStore.get(), activityRegistry.get(), reportStore.get(), dataFetcher.get(), analyticsTracker.get(), providerRegistry.get(), subscriptionManager.get(), appConfig.get(), reportAnalytics.get());
    }

    public static ReportSubscriptionFactory create(ApplicationModule applicationModule, Provider<Logger> sessionStore, Provider<ActivityRegistry> activityRegistry, Provider<SessionStore> reportStore, Provider<AnalyticsTracker> dataFetcher, Provider<CombinedAuthDevAnalytics> analyticsTracker, Provider<SchedulerProvider> providerRegistry, Provider<LogoutUseCase> subscriptionManager, Provider<WebCacheClearer> appConfig, Provider<ActivityNavigator> reportAnalytics) {
        return new ReportSubscriptionFactory(applicationModule, sessionStore, activityRegistry, reportStore, dataFetcher, analyticsTracker, providerRegistry, subscriptionManager, appConfig, reportAnalytics);
    }

    public static SessionController provideAppDelegate(ApplicationModule applicationModule, Logger logger, ActivityRegistry activityRegistry, SessionStore sessionStore, AnalyticsTracker analyticsTracker, CombinedAuthDevAnalytics combinedAuthDevAnalytics, SchedulerProvider schedulerProvider, LogoutUseCase logoutUseCase, WebCacheClearer webCacheClearer, ActivityNavigator activityNavigator) {
        // The module receives the arguments in the same order as this method's parameters. A null
        // SessionController throws NullPointerException with this message.
        return Preconditions.checkNotNull(applicationModule.provideAppDelegate(logger, activityRegistry, sessionStore, analyticsTracker, combinedAuthDevAnalytics, schedulerProvider, logoutUseCase, webCacheClearer, activityNavigator), "Cannot return null from a non-@Nullable @Provides method");
    }
}
