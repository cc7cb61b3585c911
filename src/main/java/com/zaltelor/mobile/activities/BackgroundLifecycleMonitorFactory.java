/*
 * Builds BackgroundLifecycleMonitor instances for Dagger. create() stores one Provider per
 * constructor argument. Each get() pulls a value from every provider and passes them, in
 * constructor order, to newInstance. newInstance can also build a monitor directly from ready
 * values without any providers.
 */
package com.zaltelor.mobile.activities;

import android.content.Context;

import com.zaltelor.mobile.activities.analytics.SessionAnalytics;
import com.zaltelor.mobile.authentication.domain.session.LockoutTracker;
import com.zaltelor.mobile.authentication.domain.session.LoggedInChecker;
import com.zaltelor.mobile.biometrics.prompt.BiometricAvailability;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackgroundLifecycleMonitorFactory implements Factory<BackgroundLifecycleMonitor> {
  /**
   * Providers are held rather than values, so each get() reads them afresh when it constructs a
   * monitor.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<com.zaltelor.mobile.logging.Logger> loggerProvider;

  private final Provider<LoggedInChecker> loggedInCheckerProvider;

  private final Provider<BiometricAvailability> biometricAvailabilityProvider;

  private final Provider<SessionAnalytics> sessionAnalyticsProvider;

  private final Provider<LockoutTracker> lockoutTrackerProvider;

  public BackgroundLifecycleMonitorFactory(
      Provider<Context> appContextProvider,
      Provider<com.zaltelor.mobile.logging.Logger> loggerProvider,
      Provider<LoggedInChecker> loggedInCheckerProvider,
      Provider<BiometricAvailability> biometricAvailabilityProvider,
      Provider<SessionAnalytics> sessionAnalyticsProvider,
      Provider<LockoutTracker> lockoutTrackerProvider) {
    this.appContextProvider = appContextProvider;
    this.loggerProvider = loggerProvider;
    this.loggedInCheckerProvider = loggedInCheckerProvider;
    this.biometricAvailabilityProvider = biometricAvailabilityProvider;
    this.sessionAnalyticsProvider = sessionAnalyticsProvider;
    this.lockoutTrackerProvider = lockoutTrackerProvider;
  }

  /**
   * Static entry point equal to the constructor; each argument lands in the field of the same
   * name.
   */
  public static BackgroundLifecycleMonitorFactory create(
      Provider<Context> appContextProvider,
      Provider<com.zaltelor.mobile.logging.Logger> loggerProvider,
      Provider<LoggedInChecker> loggedInCheckerProvider,
      Provider<BiometricAvailability> biometricAvailabilityProvider,
      Provider<SessionAnalytics> sessionAnalyticsProvider,
      Provider<LockoutTracker> lockoutTrackerProvider) {
    return new BackgroundLifecycleMonitorFactory(
        appContextProvider,
        loggerProvider,
        loggedInCheckerProvider,
        biometricAvailabilityProvider,
        sessionAnalyticsProvider,
        lockoutTrackerProvider);
  }

  /**
   * Arguments must follow the order of BackgroundLifecycleMonitor's constructor, context first and
   * lockout tracker last. The constructor itself swaps the context for its application context.
   */
  public static BackgroundLifecycleMonitor newInstance(
      Context appContext,
      com.zaltelor.mobile.logging.Logger logger,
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

  /**
   * Every call constructs a new monitor with its own lifecycle callbacks and a started count of
   * zero; this factory keeps no instance.
   */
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
