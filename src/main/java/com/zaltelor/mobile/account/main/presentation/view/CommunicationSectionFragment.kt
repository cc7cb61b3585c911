/*
 * Plugs the communication-preferences section into the shared SectionFragment base by supplying a
 * lazily obtained CommunicationSectionViewModel as its presenter and
 * SectionAnalytics.openCommunicationPreferences as its tracking action.
 */
package com.zaltelor.mobile.account.main.presentation.view

import com.zaltelor.mobile.account.analytics.SectionAnalytics
import com.zaltelor.mobile.account.main.presentation.viewmodel.CommunicationSectionViewModel
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.obtainViewModel
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import javax.inject.Inject

class CommunicationSectionFragment : SectionFragment<CommunicationSectionViewModel>(), FullscreenConfigProvider {

    @Inject
    lateinit var factory: ViewModelFactory<CommunicationSectionViewModel>

    // Created lazily so the injected factory is available by first access
    private val sectionViewModel: CommunicationSectionViewModel by lazy {
        obtainViewModel(factory, CommunicationSectionViewModel::class.java)
    }

    /**
     * Reading presenter goes through the lazy delegate, so the first read creates the view model;
     * a read before injection hits the uninitialized lateinit factory and throws.
     */
    override val presenter: CommunicationSectionViewModel
        get() = sectionViewModel

    override val trackingAction: SectionAnalytics.() -> Unit = SectionAnalytics::openCommunicationPreferences
}
