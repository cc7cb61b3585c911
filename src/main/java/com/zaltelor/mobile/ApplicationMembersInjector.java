/*
 * Static setters that each write one injected dependency into a matching field of an application
 * instance, for dependency-injection code to call once that instance exists. Each method does a
 * single assignment, so the setters share no state beyond the target instance and need no
 * particular call order. A later call for the same field replaces the earlier value. The fields
 * are assigned directly from this class, so they cannot be private on the application class.
 */
package com.zaltelor.mobile;

import com.zaltelor.mobile.core.utils.navigation.Navigator;
import com.zaltelor.mobile.analytics2.ClientInitializer;
import com.zaltelor.mobile.analytics.AnalyticsTracker;
import com.zaltelor.mobile.analytics.CrashReporter;
import com.zaltelor.mobile.core.utils.EmojiProcessor;
import com.zaltelor.mobile.settings2.Clearable;
import com.zaltelor.mobile.di.AppComponent;
import com.zaltelor.mobile.di.forms.component.FormsComponentBuilder;
import com.zaltelor.mobile.settings.actions.Action2;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/** Field injection helpers for {@link ClearScoreApplication}. */
public final class ApplicationMembersInjector {
  /**
   * Stores the given tracker in analyticsTracker, whatever the parameter is called; a null
   * argument is stored as is, since nothing here checks it.
   */
  public static void injectRouter(ClearScoreApplication instance, AnalyticsTracker router) {
    instance.analyticsTracker = router;
  }

  public static void injectNavigator(ClearScoreApplication instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectComponent(ClearScoreApplication instance, Clearable component) {
    instance.clearable = component;
  }

  public static void injectDispatcher(ClearScoreApplication instance, CrashReporter dispatcher) {
    instance.crashReporter = dispatcher;
  }

  public static void injectAndroidInjector(ClearScoreApplication instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectLogger(ClearScoreApplication instance, EmojiProcessor logger) {
    instance.emojiProcessor = logger;
  }

  public static void injectPreferences(ClearScoreApplication instance,
      ClientInitializer preferences) {
    instance.clientInitializer = preferences;
  }

  public static void injectSettings(ClearScoreApplication instance, Action2 settings) {
    instance.action = settings;
  }

  /**
   * Keeps the Provider itself in appComponentBuilder; no builder is requested from it here, so any
   * get() call, and any failure it raises, happens wherever the field is later read.
   */
  public static void injectAccountProvider(ClearScoreApplication instance,
      Provider<AppComponent.Builder> appComponentBuilder) {
    instance.appComponentBuilder = appComponentBuilder;
  }

  public static void injectFeatureProvider(ClearScoreApplication instance,
      Provider<FormsComponentBuilder> formsComponentBuilder) {
    instance.formsComponentBuilder = formsComponentBuilder;
  }
}
