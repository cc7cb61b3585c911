/*
 * Shows the enhanced-offers section: the base SectionFragment gets a presenter built lazily from
 * the injected factory, and a tracking action that reports the enhanced-offers opening to
 * SectionAnalytics.
 */
package com.zaltelor.mobile.account.main.presentation.view

import com.zaltelor.mobile.account.analytics.SectionAnalytics
import com.zaltelor.mobile.account.main.presentation.viewmodel.EnhancedOffersSection
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.obtainViewModel
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import javax.inject.Inject

class EnhancedOffersSectionFragment :
        SectionFragment<EnhancedOffersSection>(),
        FullscreenConfigProvider {

    @Inject
    lateinit var factory: ViewModelFactory<EnhancedOffersSection>

    override val trackingAction: (SectionAnalytics) -> Unit = EnhancedOffersTrackAction()

    /**
     * This is lazy, so the factory is read only on first access, once injection has filled it.
     * Reading it earlier would throw UninitializedPropertyAccessException.
     */
    override val presenter: EnhancedOffersSection by lazy {
        obtainViewModel(factory, EnhancedOffersSection::class.java)
    }

}
