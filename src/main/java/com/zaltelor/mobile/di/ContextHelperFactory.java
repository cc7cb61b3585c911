/*
 * Supplies a DensityProvider by passing an Android Context to CoreModule.provideContextStore;
 * get() fetches the Context from its Provider on every call and routes it through the static
 * provideContextHelper.
 */
package com.zaltelor.mobile.di;

import android.content.Context;
import com.zaltelor.mobile.core.utils.colors.DensityProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextHelperFactory implements Factory<DensityProvider> {
  private final CoreModule module;

  private final Provider<Context> context;

  public ContextHelperFactory(CoreModule module, Provider<Context> context) {
    this.module = module;
    this.context = context;
  }

  public static ContextHelperFactory create(CoreModule module, Provider<Context> context) {
    return new ContextHelperFactory(module, context);
  }

  public static DensityProvider provideContextHelper(CoreModule module, Context context) {
    // A null DensityProvider from the module ends in a NullPointerException with this message
    // instead of being handed to callers.
    return Preconditions.checkNotNull(module.provideContextStore(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DensityProvider get() {
    return provideContextHelper(module, context.get());
  }
}
