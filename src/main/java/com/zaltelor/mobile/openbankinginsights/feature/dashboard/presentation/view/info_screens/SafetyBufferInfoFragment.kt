/*
 * Shows a full-screen safety buffer info page. After the view exists, the close icon navigates up
 * through the fragment's nav controller and the header shows safety_buffer_header. The rest of the
 * content is static layout, and the fullscreen setting is the default preset.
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

class SafetyBufferInfoFragment : BaseFragment(), FullscreenConfigProvider {
    override val layoutResource: Int = LayoutIds.fragment_safety_buffer_info
    override val fullscreenConfiguration = FullscreenConfigProvider.presets.defaultConfig

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(requireView()) {
            // The Fragment extension findNavController is used here rather than a View one, so
            // up-navigation is relative to this fragment.
            findViewById<ImageView>(Ids.closeBtn).setOnClickListener {
                findNavController().navigateUp()
            }

            // The header text is read through the Fragment's getString, because View has no such
            // method.
            findViewById<CSHeading2>(Ids.headerTitle).text = getString(
                WaysToImproveStrings.safety_buffer_header
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
