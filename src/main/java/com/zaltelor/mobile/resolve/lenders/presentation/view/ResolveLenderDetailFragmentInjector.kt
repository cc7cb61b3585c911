/*
 * Assigns the dependencies of ResolveLenderDetailFragment through static setters, each writing one
 * property on the given instance. Every method takes the fragment and one value and does nothing
 * else, so each property gets its value only when its matching setter runs. The setters do not
 * depend on one another, so no order among them is required. @JvmStatic exposes each companion
 * method as a static method for Java callers.
 */
package com.zaltelor.mobile.resolve.lenders.presentation.view

import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.contact.mapping.ResolveAnalytics
import com.zaltelor.mobile.contact.ui.chat.LenderDetailViewModel
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.core.utils.LinkLauncher
import com.zaltelor.mobile.core.utils.navigation.Navigator

public class ResolveLenderDetailFragmentInjector {
  public companion object {
    @JvmStatic
    public fun injectDevAnalytics(`instance`: ResolveLenderDetailFragment,
        devAnalytics: CrashReporter) {
      // Overwrites any earlier value, so a repeated call keeps the last one.
      instance.devAnalytics = devAnalytics
    }

    @JvmStatic
    public fun injectFactory(`instance`: ResolveLenderDetailFragment,
        factory: ViewModelFactory<LenderDetailViewModel>) {
      instance.factory = factory
    }

    @JvmStatic
    public fun injectIntentUtils(`instance`: ResolveLenderDetailFragment,
        intentUtils: IntentFactory) {
      instance.intentUtils = intentUtils
    }

    @JvmStatic
    public fun injectResolveAnalytics(`instance`: ResolveLenderDetailFragment,
        resolveAnalytics: ResolveAnalytics) {
      instance.resolveAnalytics = resolveAnalytics
    }

    @JvmStatic
    public fun injectScreenNavigator(`instance`: ResolveLenderDetailFragment,
        screenNavigator: Navigator) {
      instance.screenNavigator = screenNavigator
    }

    @JvmStatic
    public fun injectWebUtils(`instance`: ResolveLenderDetailFragment, webUtils: LinkLauncher) {
      instance.webUtils = webUtils
    }
  }
}
