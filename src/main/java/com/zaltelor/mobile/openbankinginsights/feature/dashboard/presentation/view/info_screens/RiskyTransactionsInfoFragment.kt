/*
 * Shows a full-screen info page about risky transactions. When the view is created, the close icon
 * is set to navigate up and the header is set to the risky_transactions string. The body comes
 * entirely from the layout resource.
 */
package com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.info_screens

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.navigation.fragment.findNavController
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfig
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.design.text.heading.CSHeading2
import com.zaltelor.mobile.R.id as Ids
import com.zaltelor.mobile.R.layout as LayoutIds
import com.zaltelor.mobile.R.string as WaysToImproveStrings

class RiskyTransactionsInfoFragment : BaseFragment(), FullscreenConfigProvider {

    override val layoutResource: Int = LayoutIds.fragment_risky_transactions_info
    /**
     * This property is typed explicitly as FullscreenConfig, but it holds the same default preset
     * that the other info fragments get by inference.
     */
    override val fullscreenConfiguration: FullscreenConfig =
        FullscreenConfigProvider.presets.defaultConfig

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(requireView()) {
            // Inside with(requireView()), findNavController still resolves to the imported
            // Fragment extension, so up-navigation starts from this fragment.
            findViewById<ImageView>(Ids.closeBtn).setOnClickListener {
                findNavController().navigateUp()
            }
            findViewById<CSHeading2>(Ids.headerTitle).text =
                getString(WaysToImproveStrings.risky_transactions)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
