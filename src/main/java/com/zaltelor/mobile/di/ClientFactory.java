/*
 * Supplies a SchedulerProvider from FeatureModule, either through the static provideClient or
 * through get() on an instance made by create; the module needs no other inputs.
 */
package com.zaltelor.mobile.di;

import com.zaltelor.mobile.core.provider.SchedulerProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientFactory implements Factory<SchedulerProvider> {
  private final FeatureModule module;

  public ClientFactory(FeatureModule module) {
    this.module = module;
  }

  public static ClientFactory create(FeatureModule module) {
    return new ClientFactory(module);
  }

  public static SchedulerProvider provideClient(FeatureModule module) {
    return Preconditions.checkNotNull(module.provideSchedulerProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SchedulerProvider get() {
    // Each call reaches the module again, because nothing is cached in this class.
    return provideClient(module);
  }
}
