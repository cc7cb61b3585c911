/*
 * Builds SecureStorage from a TextCipher and a Context through
 * CoreModule.provideEncryptedPreferences. The instance form holds a Provider for each input and
 * resolves both only when get() runs, once per call. The TextCipher input is the type
 * SecurityManagerFactory supplies.
 */
package com.zaltelor.mobile.di;

import android.content.Context;
import com.zaltelor.mobile.core.security.SecureStorage;
import com.zaltelor.mobile.core.security.TextCipher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CryptoFactory implements Factory<SecureStorage> {
  private final CoreModule module;

  private final Provider<TextCipher> security;

  private final Provider<Context> context;

  public CryptoFactory(CoreModule module, Provider<TextCipher> security,
      Provider<Context> context) {
    this.module = module;
    this.security = security;
    this.context = context;
  }

  public static CryptoFactory create(CoreModule module, Provider<TextCipher> security,
      Provider<Context> context) {
    return new CryptoFactory(module, security, context);
  }

  public static SecureStorage provideCrypto(CoreModule module, TextCipher security,
      Context context) {
    return Preconditions.checkNotNull(module.provideEncryptedPreferences(security, context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SecureStorage get() {
    // Both Providers are resolved before the module runs, so a failure in either stops
    // SecureStorage from being created.
    return provideCrypto(module, security.get(), context.get());
  }
}
