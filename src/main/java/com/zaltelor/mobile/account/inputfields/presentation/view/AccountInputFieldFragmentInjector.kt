/*
 * Sets the sectionAnalytics field on any AccountInputFieldFragment, whatever its type parameters;
 * onResume then uses it to report the opened page.
 */
package com.zaltelor.mobile.account.inputfields.presentation.view

import com.zaltelor.mobile.account.analytics.SectionAnalytics

class AccountInputFieldFragmentInjector {

    companion object {
        @JvmStatic
        fun inject(
            instance: AccountInputFieldFragment<*, *>,
            sectionAnalytics: SectionAnalytics
        ) {
            instance.sectionAnalytics = sectionAnalytics
        }
    }

}
