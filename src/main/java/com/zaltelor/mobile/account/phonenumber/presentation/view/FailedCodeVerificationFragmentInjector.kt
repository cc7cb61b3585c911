/*
 * Sets the view-model factory on a FailedCodeVerificationFragment through a static call, so
 * injection code can fill that field from outside the fragment.
 */
package com.zaltelor.mobile.account.phonenumber.presentation.view

import com.zaltelor.mobile.phonenumber.verification.PhoneNumberFailureViewModel
import com.zaltelor.mobile.core.observe.ViewModelFactory

class FailedCodeVerificationFragmentInjector {
    companion object {
        @JvmStatic
        fun injectVmFactory(instance: FailedCodeVerificationFragment, vmFactory: ViewModelFactory<PhoneNumberFailureViewModel>) {
            instance.vmFactory = vmFactory
        }
    }
}
