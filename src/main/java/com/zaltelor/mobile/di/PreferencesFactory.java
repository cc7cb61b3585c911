/*
 * Supplies SharedPreferences from FeatureModule.provideDefaultSharedPreferences using an Android
 * Context; get() resolves the Context Provider on each call and delegates to the static
 * providePreferences.
 */
package com.zaltelor.mobile.di;

import android.content.Context;
import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PreferencesFactory implements Factory<SharedPreferences> {
  private final FeatureModule module;

  private final Provider<Context> context;

  public PreferencesFactory(FeatureModule module, Provider<Context> context) {
    this.module = module;
    this.context = context;
  }

  public static PreferencesFactory create(FeatureModule module, Provider<Context> context) {
    return new PreferencesFactory(module, context);
  }

  public static SharedPreferences providePreferences(FeatureModule module, Context context) {
    // Null from the module throws NullPointerException with this message, so callers of get()
    // never receive null preferences.
    return Preconditions.checkNotNull(module.provideDefaultSharedPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SharedPreferences get() {
    return providePreferences(module, context.get());
  }
}
