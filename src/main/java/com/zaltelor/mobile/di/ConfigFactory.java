/*
 * Supplies a RegionInfoProvider by handing a ConfigurationProvider to CoreModule and then
 * returning that same ConfigurationProvider. get() pulls the configuration from its Provider on
 * each call and passes it through provideConfig.
 */
package com.zaltelor.mobile.di;

import com.zaltelor.mobile.core.utils.RegionInfoProvider;
import com.zaltelor.mobile.market4.ConfigurationProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConfigFactory implements Factory<RegionInfoProvider> {
  private final CoreModule module;

  private final Provider<ConfigurationProvider> config;

  public ConfigFactory(CoreModule module, Provider<ConfigurationProvider> config) {
    this.module = module;
    this.config = config;
  }

  public static ConfigFactory create(CoreModule module, Provider<ConfigurationProvider> config) {
    return new ConfigFactory(module, config);
  }

  public static RegionInfoProvider provideConfig(CoreModule module, ConfigurationProvider config) {
    // The module binds the configuration itself, so the passed instance is what gets returned.
    module.provideMarketConfiguration(config);
    // The null check covers the passed configuration, not anything the module returns, so a null
    // config throws NullPointerException only after the module call has already run.
    return Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RegionInfoProvider get() {
    return provideConfig(module, config.get());
  }
}
