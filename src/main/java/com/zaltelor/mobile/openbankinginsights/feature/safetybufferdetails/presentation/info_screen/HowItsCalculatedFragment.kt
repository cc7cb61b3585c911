/*
 * Shows a static info screen inflated from a layout. Tapping its close button navigates up the
 * navigation back stack, and once the view exists its header title is filled from a string
 * resource.
 */
package com.zaltelor.mobile.openbankinginsights.feature.safetybufferdetails.presentation.info_screen

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.navigation.fragment.findNavController
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.design.text.heading.CSHeading2
import com.zaltelor.mobile.insights.safetybuffer.R

class HowItsCalculatedFragment : BaseFragment(), FullscreenConfigProvider {

    override val layoutResource = R.layout.fragment_how_its_calculated
    override val fullscreenConfiguration = FullscreenConfigProvider.presets.defaultConfig

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Navigates up rather than finishing the activity, so closing returns to whichever
        // destination opened this screen.
        requireView().findViewById<ImageView>(R.id.closeBtn).setOnClickListener {
            findNavController().navigateUp()
        }

        val headerTitle = requireView().findViewById<CSHeading2>(R.id.headerTitle)
        headerTitle.text = getString(R.string.how_its_calculated_title)
    }
}
