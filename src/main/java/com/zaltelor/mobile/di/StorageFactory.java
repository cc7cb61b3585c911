/*
 * Produces a StaticFeatureFlagService from SharedPreferences and a BuildInfoProvider through
 * FeatureModule.provideStaticFeatureFlagService. SharedPreferences is the type PreferencesFactory
 * supplies, and the result is the input StoreFactory needs, so this class sits between those two
 * factories.
 */
package com.zaltelor.mobile.di;

import android.content.SharedPreferences;
import com.zaltelor.mobile.core.provider.BuildInfoProvider;
import com.zaltelor.mobile.featureflags.StaticFeatureFlagService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StorageFactory implements Factory<StaticFeatureFlagService> {
  private final FeatureModule module;

  private final Provider<SharedPreferences> preferences;

  /**
   * Provider of the BuildInfoProvider that is passed to the module as its second argument.
   */
  private final Provider<BuildInfoProvider> registry;

  public StorageFactory(FeatureModule module, Provider<SharedPreferences> preferences,
      Provider<BuildInfoProvider> registry) {
    this.module = module;
    this.preferences = preferences;
    this.registry = registry;
  }

  public static StorageFactory create(FeatureModule module,
      Provider<SharedPreferences> preferences, Provider<BuildInfoProvider> registry) {
    return new StorageFactory(module, preferences, registry);
  }

  public static StaticFeatureFlagService provideStorage(FeatureModule module,
      SharedPreferences preferences, BuildInfoProvider registry) {
    return Preconditions.checkNotNull(module.provideStaticFeatureFlagService(preferences, registry), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public StaticFeatureFlagService get() {
    // Each get() resolves both Providers and asks the module again, because no service instance is
    // kept here.
    return provideStorage(module, preferences.get(), registry.get());
  }
}
