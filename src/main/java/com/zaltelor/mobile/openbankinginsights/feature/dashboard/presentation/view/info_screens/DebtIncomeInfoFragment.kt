/*
 * Shows a full-screen info page for the debt-to-income ratio. The layout resource supplies the
 * body, and onViewCreated wires the close icon to navigate up and fills the header with the
 * ratio's title string. The fullscreen setting is the shared default preset.
 */
package com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.info_screens

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.navigation.fragment.findNavController
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.design.text.heading.CSHeading2
import com.zaltelor.mobile.R.id as Ids
import com.zaltelor.mobile.R.layout as LayoutIds
import com.zaltelor.mobile.R.string as WaysToImproveStrings

class DebtIncomeInfoFragment : BaseFragment(), FullscreenConfigProvider {
    override val layoutResource: Int = LayoutIds.fragment_debt_income_info
    override val fullscreenConfiguration = FullscreenConfigProvider.presets.defaultConfig

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(requireView()) {
            // findNavController resolves to the imported Fragment extension, not a View one, so
            // the close icon navigates up from this fragment's navigation host.
            findViewById<ImageView>(Ids.closeBtn).setOnClickListener {
                findNavController().navigateUp()
            }

            // View has no getString, so this is the Fragment's method, and the title comes from
            // the fragment's resources.
            findViewById<CSHeading2>(Ids.headerTitle).text = getString(
                WaysToImproveStrings.debt_to_income_ratio_info_title
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
