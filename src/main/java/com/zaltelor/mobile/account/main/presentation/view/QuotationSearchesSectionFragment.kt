/*
 * Defines the quotation searches section of the account screen. It supplies only a presenter and a
 * tracking action, which calls openEligibility on the SectionAnalytics it is given. The presenter
 * is a view model obtained lazily from the injected factory. All other behaviour comes from
 * SectionFragment.
 */
package com.zaltelor.mobile.account.main.presentation.view

import com.zaltelor.mobile.account.analytics.SectionAnalytics
import com.zaltelor.mobile.account.main.presentation.viewmodel.QuotationSearchesPresenter
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.obtainViewModel
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import javax.inject.Inject

class QuotationSearchesSectionFragment :
    SectionFragment<QuotationSearchesPresenter>(),
    FullscreenConfigProvider {

    @Inject
    internal lateinit var factory: ViewModelFactory<QuotationSearchesPresenter>

    /**
     * The factory is read only on first access, so the presenter must not be used before
     * injection.
     */
    private val viewModel by lazy { obtainViewModel(factory, QuotationSearchesPresenter::class.java) }

    override val trackingAction: (SectionAnalytics) -> Unit = { it.openEligibility() }
    override val presenter: QuotationSearchesPresenter
        get() = viewModel

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
