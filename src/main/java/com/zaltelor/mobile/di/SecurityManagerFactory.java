/*
 * Builds a TextCipher through CoreModule.provideEncryptor from four inputs: Gson, a Logger, a
 * CrashReporter and a Base64Converter. The instance holds a Provider for each input, resolves all
 * four when get() runs, and hands them to the static provideSecurityManager. The Base64Converter
 * input is the type SecurityFactory supplies, and the TextCipher output is the type CryptoFactory
 * takes.
 */
package com.zaltelor.mobile.di;

import com.zaltelor.mobile.analytics.CrashReporter;
import com.zaltelor.mobile.core.security.Base64Converter;
import com.zaltelor.mobile.core.security.TextCipher;
import com.zaltelor.mobile.logging.Logger;
import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SecurityManagerFactory implements Factory<TextCipher> {
  private final CoreModule module;

  private final Provider<Gson> gson;

  /**
   * Supplies the Logger that provideEncryptor takes as its second argument.
   */
  private final Provider<Logger> settings;

  private final Provider<CrashReporter> repository;

  private final Provider<Base64Converter> security;

  public SecurityManagerFactory(CoreModule module, Provider<Gson> gson,
      Provider<Logger> settings, Provider<CrashReporter> repository,
      Provider<Base64Converter> security) {
    this.module = module;
    this.gson = gson;
    this.settings = settings;
    this.repository = repository;
    this.security = security;
  }

  public static SecurityManagerFactory create(CoreModule module, Provider<Gson> gson,
      Provider<Logger> settings, Provider<CrashReporter> repository,
      Provider<Base64Converter> security) {
    return new SecurityManagerFactory(module, gson, settings, repository, security);
  }

  public static TextCipher provideSecurityManager(CoreModule module, Gson gson, Logger settings,
      CrashReporter repository, Base64Converter security) {
    return Preconditions.checkNotNull(module.provideEncryptor(gson, settings, repository, security), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TextCipher get() {
    // Providers are resolved left to right, in the same order as provideEncryptor's parameters.
    return provideSecurityManager(module, gson.get(), settings.get(), repository.get(), security.get());
  }
}
