/*
 * Exposes one static method that asks FeatureModule for a DeepLinkResolver built from build info
 * and a scheduler, and rejects a null result.
 */
package com.zaltelor.mobile.di;

import com.zaltelor.mobile.activities.DeepLinkResolver;
import com.zaltelor.mobile.core.provider.BuildInfoProvider;
import com.zaltelor.mobile.core.provider.SchedulerProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ActivityFactory implements Factory<DeepLinkResolver> {
  public static DeepLinkResolver provideActivity(FeatureModule module,
      BuildInfoProvider buildInfo, SchedulerProvider scheduler) {
    // A null from provideBackgroundService throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideBackgroundService(buildInfo, scheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
