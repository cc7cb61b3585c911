/*
 * Supplies a PhoneNumberFormatter from CoreModule.provideDeviceInfo given an Android Context;
 * get() resolves the Context Provider on each call and forwards it to the static provideUtils.
 */
package com.zaltelor.mobile.di;

import android.content.Context;
import com.zaltelor.mobile.core.utils.PhoneNumberFormatter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UtilsFactory implements Factory<PhoneNumberFormatter> {
  private final CoreModule module;

  private final Provider<Context> context;

  public UtilsFactory(CoreModule module, Provider<Context> context) {
    this.module = module;
    this.context = context;
  }

  public static UtilsFactory create(CoreModule module, Provider<Context> context) {
    return new UtilsFactory(module, context);
  }

  public static PhoneNumberFormatter provideUtils(CoreModule module, Context context) {
    // The module's result is returned unchanged unless it is null, which throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideDeviceInfo(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PhoneNumberFormatter get() {
    return provideUtils(module, context.get());
  }
}
