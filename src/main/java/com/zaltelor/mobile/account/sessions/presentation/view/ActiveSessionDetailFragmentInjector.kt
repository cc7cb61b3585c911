/*
 * Static setters that fill the detail fragment's vmFactory and intentUtils fields. Each one only
 * assigns the given object to the matching field on the instance.
 */
package com.zaltelor.mobile.account.sessions.presentation.view

import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.managedevices.viewmodel.ActiveSessionDetailViewModel

internal class ActiveSessionDetailFragmentInjector {

    companion object {
        @JvmStatic
        fun injectVmFactory(
            instance: ActiveSessionDetailFragment,
            vmFactory: ViewModelFactory<ActiveSessionDetailViewModel>
        ) {
            instance.vmFactory = vmFactory
        }

        @JvmStatic
        fun injectIntentUtils(instance: ActiveSessionDetailFragment, intentUtils: IntentFactory) {
            instance.intentUtils = intentUtils
        }
    }

}
