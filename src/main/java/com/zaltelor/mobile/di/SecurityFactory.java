/*
 * Supplies a Base64Converter from CoreModule.provideSecurityConverter, which takes no inputs;
 * get() forwards to the static provideSecurity with the stored module.
 */
package com.zaltelor.mobile.di;

import com.zaltelor.mobile.core.security.Base64Converter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecurityFactory implements Factory<Base64Converter> {
  private final CoreModule module;

  public SecurityFactory(CoreModule module) {
    this.module = module;
  }

  public static SecurityFactory create(CoreModule module) {
    return new SecurityFactory(module);
  }

  public static Base64Converter provideSecurity(CoreModule module) {
    // A null converter from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideSecurityConverter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Base64Converter get() {
    return provideSecurity(module);
  }
}
