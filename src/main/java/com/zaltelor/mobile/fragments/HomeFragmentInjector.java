/*
 * Static setters that assign HomeFragment's two package-private injected fields, which is why the
 * class must stay in the same package.
 */
package com.zaltelor.mobile.fragments;

import com.zaltelor.mobile.market4.ConfigurationProvider;
import com.zaltelor.mobile.core.provider.BuildInfoProvider;

public final class HomeFragmentInjector {
  public static void injectDataProvider(HomeFragment instance, BuildInfoProvider dataProvider) {
    instance.dataProvider = dataProvider;
  }

  public static void injectFeatureFlags(HomeFragment instance,
      ConfigurationProvider featureFlags) {
    instance.featureFlags = featureFlags;
  }
}
