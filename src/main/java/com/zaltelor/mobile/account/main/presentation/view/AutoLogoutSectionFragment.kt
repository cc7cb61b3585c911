/*
 * Shows the auto-logout section as a SectionFragment backed by SecuritySectionViewModel from an
 * injected factory, with the auto-logout preferences call as its analytics action.
 */
package com.zaltelor.mobile.account.main.presentation.view

import com.zaltelor.mobile.account.analytics.SectionAnalytics
import com.zaltelor.mobile.account.main.presentation.viewmodel.SecuritySectionViewModel
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.obtainViewModel
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import javax.inject.Inject

class AutoLogoutSectionFragment : SectionFragment<SecuritySectionViewModel>(), FullscreenConfigProvider {

    @Inject
    lateinit var factory: ViewModelFactory<SecuritySectionViewModel>
    /**
     * Built lazily on first read, so factory must already be injected by the time presenter is
     * first used.
     */
    override val presenter: SecuritySectionViewModel by lazy { obtainViewModel(factory, SecuritySectionViewModel::class.java) }
    override val trackingAction: (SectionAnalytics.() -> Unit) = SectionAnalytics::openAutoLogoutPreferences
}
