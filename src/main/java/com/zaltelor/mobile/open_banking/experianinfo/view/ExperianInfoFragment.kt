/*
 * Shows a fixed information screen whose footer button and toolbar back arrow both pop the
 * navigation stack. Dependencies are injected in onAttach, the presenter is built lazily from the
 * injected factory, and onViewCreated wires the views before calling start on it.
 */
package com.zaltelor.mobile.open_banking.experianinfo.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.utils.LinkLauncher
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.design.button.CSPrimaryButton
import com.zaltelor.mobile.R.id as IdResources
import com.zaltelor.mobile.R.layout as LayoutIds
import com.zaltelor.mobile.R.string as StringResources
import com.zaltelor.mobile.openbanking.experian.presenter.ExperianPresenter
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ExperianInfoFragment : BaseFragment(), FullscreenConfigProvider {

    @Inject
    lateinit var factory: ViewModelFactory<ExperianPresenter>

    @Inject
    internal lateinit var webUtils: LinkLauncher

    @Inject
    internal lateinit var devAnalytics: CrashReporter

    override val fullscreenConfiguration = FullscreenConfigProvider.presets.defaultConfig

    override val layoutResource = LayoutIds.fragment_experian_info

    /**
     * Created lazily on first access, so it must not be read before onAttach has injected factory.
     */
    private val viewModel by viewModels<ExperianPresenter> { factory }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so factory and the other lateinit fields are set
        // before any lifecycle code can read them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<CSPrimaryButton>(IdResources.footerCta).setText(StringResources.experian_info_cta)
        view.findViewById<CSPrimaryButton>(IdResources.footerCta).setOnClickListener {
            findNavController().navigateUp()
        }
        view.findViewById<Toolbar>(IdResources.toolbar).setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        // This first read of viewModel builds the presenter; start runs only after both click
        // listeners are set.
        viewModel.start()
    }
}
