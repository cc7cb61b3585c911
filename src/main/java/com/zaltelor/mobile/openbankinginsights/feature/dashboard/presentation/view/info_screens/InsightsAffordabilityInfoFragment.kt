/*
 * Shows a full-screen affordability info page. onViewCreated makes the close icon navigate up in
 * the fragment's nav controller and sets the header to the affordability_info_title string, while
 * the layout resource provides the rest of the content. The fullscreen behaviour is the shared
 * default preset.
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

class InsightsAffordabilityInfoFragment : BaseFragment(), FullscreenConfigProvider {
    override val layoutResource: Int = LayoutIds.fragment_affordability_info
    override val fullscreenConfiguration = FullscreenConfigProvider.presets.defaultConfig

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(requireView()) {
            // The lambda uses the Fragment's findNavController, because only that extension is
            // imported, so closing navigates up from this screen.
            findViewById<ImageView>(Ids.closeBtn).setOnClickListener {
                findNavController().navigateUp()
            }

            // getString is the Fragment's method here, since the View receiver of with has none.
            findViewById<CSHeading2>(Ids.headerTitle).text = getString(
                WaysToImproveStrings.affordability_info_title
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
