/*
 * Shows the about section as a SectionFragment whose view model comes from an injected factory and
 * whose analytics action is the about-opening call.
 */
package com.zaltelor.mobile.account.main.presentation.view

import com.zaltelor.mobile.account.analytics.SectionAnalytics
import com.zaltelor.mobile.account.main.presentation.viewmodel.AboutSectionViewModel
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.obtainViewModel
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import javax.inject.Inject

class AboutSectionFragment : SectionFragment<AboutSectionViewModel>(), FullscreenConfigProvider {

    @Inject
    lateinit var factory: ViewModelFactory<AboutSectionViewModel>
    /**
     * Created lazily on first access, so factory must already be injected when presenter is first
     * read.
     */
    override val presenter: AboutSectionViewModel by lazy { obtainViewModel(factory, AboutSectionViewModel::class.java) }
    override val trackingAction: (SectionAnalytics.() -> Unit) = SectionAnalytics::openAbout
}
