/*
 * Assigns ResolveLendersListFragment's two dependencies, a LendersListViewModelFactory and an
 * IntentFactory, each through a static setter that writes one property of the given instance.
 */
package com.zaltelor.mobile.resolve.lenders.presentation.view

import com.zaltelor.mobile.contact.ui.chat.LendersListViewModelFactory
import com.zaltelor.mobile.core.utils.IntentFactory

public class ResolveLendersListFragmentInjector {
  public companion object {
    @JvmStatic
    public fun injectFactory(`instance`: ResolveLendersListFragment, factory: LendersListViewModelFactory) {
      instance.factory = factory
    }

    @JvmStatic
    public fun injectIntentUtils(`instance`: ResolveLendersListFragment, intentUtils: IntentFactory) {
      instance.intentUtils = intentUtils
    }
  }
}
