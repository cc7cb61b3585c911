/*
 * Static setters that each write one dependency (the view-model factory, intent factory or section
 * analytics) into the matching lateinit field of an AccountDetailsFragment; a field left unset
 * throws when the fragment first reads it.
 */
package com.zaltelor.mobile.account.details.presentation.view

import com.zaltelor.mobile.account.analytics.SectionAnalytics
import com.zaltelor.mobile.personaldetails.presentation.PersonalDetailViewModel
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.utils.IntentFactory

class AccountDetailsFragmentInjector {

    companion object {
        @JvmStatic
        fun injectVmFactory(
            instance: AccountDetailsFragment,
            factory: ViewModelFactory<PersonalDetailViewModel>
        ) {
            instance.factory = factory
        }

        @JvmStatic
        fun injectIntentUtils(instance: AccountDetailsFragment, intentUtils: IntentFactory) {
            instance.intentUtils = intentUtils
        }

        /**
         * Must be set before onResume, which logs through sectionAnalytics.
         */
        @JvmStatic
        fun injectSectionAnalytics(instance: AccountDetailsFragment, sectionAnalytics: SectionAnalytics) {
            instance.sectionAnalytics = sectionAnalytics
        }
    }
}
