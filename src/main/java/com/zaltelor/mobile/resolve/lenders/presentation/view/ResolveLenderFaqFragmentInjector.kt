/*
 * Assigns the dependencies of ResolveLenderFaqFragment, one property per static setter. Besides
 * the analytics, intent, link and view model factory values, this includes a MarkdownParser. Each
 * setter only writes the given value onto the instance and returns nothing, so the setters can run
 * in any order and a repeated call replaces the earlier value. @JvmStatic makes every companion
 * method callable as a plain static method from Java.
 */
package com.zaltelor.mobile.resolve.lenders.presentation.view

import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.contact.mapping.ResolveAnalytics
import com.zaltelor.mobile.contact.ui.chat.LenderFaqViewModelFactory
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.core.utils.LinkLauncher
import com.zaltelor.mobile.design.markdown.MarkdownParser

public class ResolveLenderFaqFragmentInjector {
  public companion object {
    @JvmStatic
    public fun injectDevAnalytics(`instance`: ResolveLenderFaqFragment,
        devAnalytics: CrashReporter) {
      instance.devAnalytics = devAnalytics
    }

    @JvmStatic
    public fun injectFactory(`instance`: ResolveLenderFaqFragment, factory: LenderFaqViewModelFactory) {
      instance.factory = factory
    }

    @JvmStatic
    public fun injectIntentUtils(`instance`: ResolveLenderFaqFragment, intentUtils: IntentFactory) {
      instance.intentUtils = intentUtils
    }

    @JvmStatic
    public fun injectMarkdown(`instance`: ResolveLenderFaqFragment, markdown: MarkdownParser) {
      instance.markdown = markdown
    }

    @JvmStatic
    public fun injectResolveAnalytics(`instance`: ResolveLenderFaqFragment,
        resolveAnalytics: ResolveAnalytics) {
      instance.resolveAnalytics = resolveAnalytics
    }

    @JvmStatic
    public fun injectWebUtils(`instance`: ResolveLenderFaqFragment, webUtils: LinkLauncher) {
      instance.webUtils = webUtils
    }
  }
}
