package com.zaltelor.mobile.activities;

import android.content.Context;

import com.zaltelor.mobile.activities.analytics.SessionAnalytics;
import com.zaltelor.mobile.authentication.domain.session.LockoutTracker;
import com.zaltelor.mobile.authentication.domain.session.LoggedInChecker;
import com.zaltelor.mobile.biometrics.prompt.BiometricAvailability;

import h.a.c;

import k.a.a;

/**
 * get() reads every dependency afresh and builds a new monitor each time. Each monitor has its own
 * started count from zero, so only one instance's callbacks should be registered.
 */
public final class BackgroundLifecycleMonitorFactory implements c<BackgroundLifecycleMonitor> {
  private final a<Context> appContextProvider;

  private final a<com.zaltelor.mobile.common.logging.Logger> loggerProvider;

  private final a<LoggedInChecker> loggedInCheckerProvider;

  private final a<BiometricAvailability> biometricAvailabilityProvider;

  private final a<SessionAnalytics> sessionAnalyticsProvider;

  private final a<LockoutTracker> lockoutTrackerProvider;

  public BackgroundLifecycleMonitorFactory(
      a<Context> appContextProvider,
      a<com.zaltelor.mobile.common.logging.Logger> loggerProvider,
      a<LoggedInChecker> loggedInCheckerProvider,
      a<BiometricAvailability> biometricAvailabilityProvider,
      a<SessionAnalytics> sessionAnalyticsProvider,
      a<LockoutTracker> lockoutTrackerProvider) {
    this.appContextProvider = appContextProvider;
    this.loggerProvider = loggerProvider;
    this.loggedInCheckerProvider = loggedInCheckerProvider;
    this.biometricAvailabilityProvider = biometricAvailabilityProvider;
    this.sessionAnalyticsProvider = sessionAnalyticsProvider;
    this.lockoutTrackerProvider = lockoutTrackerProvider;
  }

  public static BackgroundLifecycleMonitorFactory create(
      a<Context> appContextProvider,
      a<com.zaltelor.mobile.common.logging.Logger> loggerProvider,
      a<LoggedInChecker> loggedInCheckerProvider,
      a<BiometricAvailability> biometricAvailabilityProvider,
      a<SessionAnalytics> sessionAnalyticsProvider,
      a<LockoutTracker> lockoutTrackerProvider) {
    return new BackgroundLifecycleMonitorFactory(
        appContextProvider,
        loggerProvider,
        loggedInCheckerProvider,
        biometricAvailabilityProvider,
        sessionAnalyticsProvider,
        lockoutTrackerProvider);
  }

  /**
   * Builds a monitor from values given directly, without going through the stored dependencies.
   */
  public static BackgroundLifecycleMonitor newInstance(
      Context appContext,
      com.zaltelor.mobile.common.logging.Logger logger,
      LoggedInChecker loggedInChecker,
      BiometricAvailability biometricAvailability,
      SessionAnalytics sessionAnalytics,
      LockoutTracker lockoutTracker) {
    return new BackgroundLifecycleMonitor(
        appContext,
        logger,
        loggedInChecker,
        biometricAvailability,
        sessionAnalytics,
        lockoutTracker);
  }

  @Override
  public BackgroundLifecycleMonitor get() {
    return newInstance(
        appContextProvider.get(),
        loggerProvider.get(),
        loggedInCheckerProvider.get(),
        biometricAvailabilityProvider.get(),
        sessionAnalyticsProvider.get(),
        lockoutTrackerProvider.get());
  }
}
