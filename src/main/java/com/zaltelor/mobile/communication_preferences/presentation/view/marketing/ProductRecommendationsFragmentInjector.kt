/*
 * Assigns a Navigator and a ViewModelFactory for ProductOptInViewModel onto the matching lateinit
 * fields of MarketingOptInProductRecommendationsFragment, which is how those fields get values
 * when Dagger's field injection is not used.
 */
package com.zaltelor.mobile.communication_preferences.presentation.view.marketing

import com.zaltelor.mobile.marketingoptin.ui.viewmodel.ProductOptInViewModel
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.utils.navigation.Navigator

class ProductRecommendationsFragmentInjector {
  companion object {
    @JvmStatic
    fun setScreenNavigator(instance: MarketingOptInProductRecommendationsFragment, screenNavigator: Navigator) {
      instance.screenNavigator = screenNavigator
    }

    @JvmStatic
    fun setVmFactory(instance: MarketingOptInProductRecommendationsFragment, vmFactory: ViewModelFactory<ProductOptInViewModel>) {
      instance.vmFactory = vmFactory
    }
  }
}
