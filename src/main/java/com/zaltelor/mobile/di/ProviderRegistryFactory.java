/*
 * Supplies a ResourceProvider built by CoreModule.provideMarketProvider from an Android Context
 * and a MarketManager. Both inputs are held as Providers and resolved only inside get(), which
 * then defers to the static provideProviderRegistry.
 */
package com.zaltelor.mobile.di;

import android.content.Context;
import com.zaltelor.mobile.core.provider.ResourceProvider;
import com.zaltelor.mobile.market2.MarketManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProviderRegistryFactory implements Factory<ResourceProvider> {
  private final CoreModule module;

  private final Provider<Context> context;

  /**
   * Provider of the MarketManager that is passed as the second argument to provideMarketProvider.
   */
  private final Provider<MarketManager> tracker;

  public ProviderRegistryFactory(CoreModule module, Provider<Context> context,
      Provider<MarketManager> tracker) {
    this.module = module;
    this.context = context;
    this.tracker = tracker;
  }

  public static ProviderRegistryFactory create(CoreModule module, Provider<Context> context,
      Provider<MarketManager> tracker) {
    return new ProviderRegistryFactory(module, context, tracker);
  }

  public static ResourceProvider provideProviderRegistry(CoreModule module, Context context,
      MarketManager tracker) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideMarketProvider(context, tracker), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ResourceProvider get() {
    return provideProviderRegistry(module, context.get(), tracker.get());
  }
}
