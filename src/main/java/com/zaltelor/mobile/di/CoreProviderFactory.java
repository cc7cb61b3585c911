/*
 * Dagger factory binding ListenerFactory to HomeModule.provideHomeRepository(). Instances are
 * built with the public constructor, and get() forwards to the static provide method, which
 * rejects a null result.
 */
package com.zaltelor.mobile.di;

import com.zaltelor.mobile.core.provider.ListenerFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreProviderFactory implements Factory<ListenerFactory> {
  private final HomeModule module;

  public CoreProviderFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public ListenerFactory get() {
    return provideHomeRepository(module);
  }

  public static ListenerFactory provideHomeRepository(HomeModule module) {
    // A null from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideHomeRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
