/*
 * Builds a FeatureChecker through FeatureModule.provideFeatureFlags from a
 * StaticFeatureFlagService, a PredicateProvider and a CrashReporter. Instances keep a Provider for
 * each input, resolve all three when get() runs, and pass them to the static provideStore. The
 * StaticFeatureFlagService input is the type StorageFactory produces.
 */
package com.zaltelor.mobile.di;

import com.zaltelor.mobile.analytics.CrashReporter;
import com.zaltelor.mobile.i.predicates.PredicateProvider;
import com.zaltelor.mobile.featureflags.FeatureChecker;
import com.zaltelor.mobile.featureflags.StaticFeatureFlagService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StoreFactory implements Factory<FeatureChecker> {
  private final FeatureModule module;

  /**
   * Supplies the StaticFeatureFlagService, which is the first module argument.
   */
  private final Provider<StaticFeatureFlagService> provider;

  /**
   * Supplies the PredicateProvider, which is the second module argument.
   */
  private final Provider<PredicateProvider> reader;

  private final Provider<CrashReporter> manager;

  public StoreFactory(FeatureModule module, Provider<StaticFeatureFlagService> provider,
      Provider<PredicateProvider> reader, Provider<CrashReporter> manager) {
    this.module = module;
    this.provider = provider;
    this.reader = reader;
    this.manager = manager;
  }

  public static StoreFactory create(FeatureModule module,
      Provider<StaticFeatureFlagService> provider, Provider<PredicateProvider> reader,
      Provider<CrashReporter> manager) {
    return new StoreFactory(module, provider, reader, manager);
  }

  public static FeatureChecker provideStore(FeatureModule module, StaticFeatureFlagService provider,
      PredicateProvider reader, CrashReporter manager) {
    // Null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideFeatureFlags(provider, reader, manager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FeatureChecker get() {
    return provideStore(module, provider.get(), reader.get(), manager.get());
  }
}
