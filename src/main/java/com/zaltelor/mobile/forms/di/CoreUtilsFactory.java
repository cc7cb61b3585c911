/*
 * Supplies ColorParser instances for Dagger. get() takes a CrashReporter from the provider and
 * hands it, with the AppModule, to the static provideCoreUtils, which asks the module for the
 * value and refuses null. Nothing is cached, so each get() call repeats both steps.
 */
package com.zaltelor.mobile.forms.di;

import com.zaltelor.mobile.analytics.CrashReporter;
import com.zaltelor.mobile.core.utils.colors.ColorParser;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUtilsFactory implements Factory<ColorParser> {
  private final AppModule module;
  
  private final Provider<CrashReporter> provider;
  
  public CoreUtilsFactory(AppModule module, Provider<CrashReporter> crashReporterProvider) {
    this.module = module;
    this.provider = crashReporterProvider;
  }
  
  public static CoreUtilsFactory create(AppModule module, Provider<CrashReporter> crashReporterProvider) {
    return new CoreUtilsFactory(module, crashReporterProvider);
  }
  
  public static ColorParser provideCoreUtils(AppModule module, CrashReporter crashReporter) {
    // checkNotNull throws a NullPointerException carrying this message when the module returns
    // null, so get() never hands out null.
    return (ColorParser)Preconditions.checkNotNull(module.provideAnalyticsLogger(crashReporter), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public ColorParser get() {
    return provideCoreUtils(this.module, (CrashReporter)this.provider.get());
  }
}
