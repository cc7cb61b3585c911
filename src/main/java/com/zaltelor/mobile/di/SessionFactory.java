/*
 * Supplies a Callback built by AnalyticsModule.provideInstallReferrerRetriever from a Context, a
 * SetReferrerUseCase, a CrashReporter and a Logger. The instance form keeps a Provider for each
 * input, resolves them all on every get(), and then defers to the static provideSession. The
 * resulting Callback is one of the inputs ServiceFactory consumes.
 */
package com.zaltelor.mobile.di;

import android.content.Context;
import com.zaltelor.mobile.analytics.Callback;
import com.zaltelor.mobile.analytics.CrashReporter;
import com.zaltelor.mobile.authentication.domain.signup.SetReferrerUseCase;
import com.zaltelor.mobile.logging.Logger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SessionFactory implements Factory<Callback> {
  private final AnalyticsModule module;

  private final Provider<Context> context;

  /**
   * Provider of the SetReferrerUseCase that is handed to the module as its second argument.
   */
  private final Provider<SetReferrerUseCase> authenticator;

  private final Provider<CrashReporter> manager;

  private final Provider<Logger> settings;

  public SessionFactory(AnalyticsModule module, Provider<Context> context,
      Provider<SetReferrerUseCase> authenticator, Provider<CrashReporter> manager,
      Provider<Logger> settings) {
    this.module = module;
    this.context = context;
    this.authenticator = authenticator;
    this.manager = manager;
    this.settings = settings;
  }

  public static SessionFactory create(AnalyticsModule module, Provider<Context> context,
      Provider<SetReferrerUseCase> authenticator, Provider<CrashReporter> manager,
      Provider<Logger> settings) {
    return new SessionFactory(module, context, authenticator, manager, settings);
  }

  public static Callback provideSession(AnalyticsModule module, Context context,
      SetReferrerUseCase authenticator, CrashReporter manager, Logger settings) {
    return Preconditions.checkNotNull(module.provideInstallReferrerRetriever(context, authenticator, manager, settings), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Callback get() {
    // Inputs are resolved in parameter order before the module call, and a null result from the
    // module throws NullPointerException.
    return provideSession(module, context.get(), authenticator.get(), manager.get(), settings.get());
  }
}
