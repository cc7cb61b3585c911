/*
 * Sets each collaborator of a ResolveReferralFragment by assigning it directly to the matching
 * fragment property. The outer object's @JvmStatic functions give Java callers static entry
 * points. Each one forwards unchanged to the same-named function of the nested Injector object,
 * which does the assignment. No order is enforced among the five setters, and calling one twice
 * simply overwrites the property.
 */
package com.zaltelor.mobile.resolve.referral.presentation.view

import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.core.utils.LinkLauncher
import com.zaltelor.mobile.contact.mapping.ResolveAnalytics
import com.zaltelor.mobile.resolve.referral.viewmodel.ResolveReferralViewModelFactory

object ResolveReferralInjector {
    @JvmStatic
    fun injectDevAnalytics(fragment: ResolveReferralFragment, devAnalytics: CrashReporter) {
        Injector.injectDevAnalytics(fragment, devAnalytics)
    }

    @JvmStatic
    fun injectFactory(fragment: ResolveReferralFragment, factory: ResolveReferralViewModelFactory) {
        Injector.injectFactory(fragment, factory)
    }

    @JvmStatic
    fun injectIntentUtils(fragment: ResolveReferralFragment, intentUtils: IntentFactory) {
        Injector.injectIntentUtils(fragment, intentUtils)
    }

    @JvmStatic
    fun injectResolveAnalytics(fragment: ResolveReferralFragment, resolveAnalytics: ResolveAnalytics) {
        Injector.injectResolveAnalytics(fragment, resolveAnalytics)
    }

    @JvmStatic
    fun injectWebUtils(fragment: ResolveReferralFragment, webUtils: LinkLauncher) {
        Injector.injectWebUtils(fragment, webUtils)
    }

    /**
     * Holds the only real assignments, since the outer functions just delegate here, so a change
     * to how a property is set belongs in this object.
     */
    object Injector {
        fun injectDevAnalytics(instance: ResolveReferralFragment, devAnalytics: CrashReporter) {
            instance.devAnalytics = devAnalytics
        }

        fun injectFactory(instance: ResolveReferralFragment, factory: ResolveReferralViewModelFactory) {
            instance.factory = factory
        }

        fun injectIntentUtils(instance: ResolveReferralFragment, intentUtils: IntentFactory) {
            instance.intentUtils = intentUtils
        }

        fun injectResolveAnalytics(instance: ResolveReferralFragment, resolveAnalytics: ResolveAnalytics) {
            instance.resolveAnalytics = resolveAnalytics
        }

        fun injectWebUtils(instance: ResolveReferralFragment, webUtils: LinkLauncher) {
            instance.webUtils = webUtils
        }
    }
}
