/*
 * Sets the view-model factory and intent helper on a ResolveLandingFragment from outside the
 * fragment. Each setter is a static, @JvmStatic function that assigns one property on the given
 * instance, so those properties must be settable from this class.
 */
package com.zaltelor.mobile.resolve.landingpage.presentation.view

import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.resolve.landingpage.presentation.ResolveLandingPageViewModelFactory

class ResolveLandingFragmentInjectors {

    companion object {

        @JvmStatic
        fun injectFactory(
            instance: ResolveLandingFragment,
            factory: ResolveLandingPageViewModelFactory,
        ) = with(instance) {
            this.factory = factory
        }

        @JvmStatic
        fun injectIntentUtils(
            instance: ResolveLandingFragment,
            intentUtils: IntentFactory,
        ) = with(instance) {
            this.intentUtils = intentUtils
        }
    }
}
