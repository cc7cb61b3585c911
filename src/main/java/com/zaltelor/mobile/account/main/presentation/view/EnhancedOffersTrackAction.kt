/*
 * A function object that, given SectionAnalytics, records the enhanced-offers opening.
 */
package com.zaltelor.mobile.account.main.presentation.view

import com.zaltelor.mobile.account.analytics.SectionAnalytics

class EnhancedOffersTrackAction : (SectionAnalytics) -> Unit {
    override fun invoke(p1: SectionAnalytics) {
        p1.openEnhancedOffers()
    }
}
