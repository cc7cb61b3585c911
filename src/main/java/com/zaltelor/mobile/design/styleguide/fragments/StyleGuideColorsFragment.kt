/*
 * Style-guide screen that fills a LinearLayout with one ColorSwatchView per colour resource. The
 * two companion lists fix the order: ten base colours first, then forty-five shade and tint
 * entries grouped by colour family, giving fifty-five swatches. Each swatch is created in code
 * with the fragment's context and is handed a resource id through showColor.
 */
package com.zaltelor.mobile.design.styleguide.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.zaltelor.mobile.R.color as DesignColors
import com.zaltelor.mobile.R.id as DesignIds
import com.zaltelor.mobile.R.layout as DesignLayouts
import com.zaltelor.mobile.design.styleguide.ColorSwatchView

class StyleGuideColorsFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(DesignLayouts.fragment_style_guide_colors, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clearing first drops any children declared in the layout, so only the generated swatches
        // show.
        requireView().findViewById<LinearLayout>(DesignIds.colorsList)!!.removeAllViews()

        // The list is looked up again for every swatch; apply runs showColor on the new view
        // before addView attaches it, so each swatch is set up before it joins the layout.
        primaryColors.forEach {
            requireView().findViewById<LinearLayout>(DesignIds.colorsList)!!.addView(
                ColorSwatchView(
                    context!!
                ).apply {
                    showColor(it)
                }
            )
        }

        // Shades go into the same container after the base colours, so they appear below them.
        shadeColors.forEach {
            requireView().findViewById<LinearLayout>(DesignIds.colorsList)!!.addView(
                ColorSwatchView(
                    context!!
                ).apply {
                    showColor(it)
                }
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Entries are R.color resource ids, not colour values; list order is display order.
         */
        private val primaryColors = listOf(
            DesignColors.black,
            DesignColors.white,
            DesignColors.midnight,
            DesignColors.chill,
            DesignColors.rose,
            DesignColors.lavender,
            DesignColors.sand,
            DesignColors.dandelion,
            DesignColors.moss,
            DesignColors.sea
        )

        /**
         * Midnight has eight entries and chill seven, including tints the other families skip;
         * each remaining family has five, for forty-five in total.
         */
        private val shadeColors = listOf(
            DesignColors.midnight_shade_64,
            DesignColors.midnight_shade_32,
            DesignColors.midnight_tint_64,
            DesignColors.midnight_tint_48,
            DesignColors.midnight_tint_32,
            DesignColors.midnight_tint_16,
            DesignColors.midnight_tint_8,
            DesignColors.midnight_tint_4,

            DesignColors.chill_shade_64,
            DesignColors.chill_shade_32,
            DesignColors.chill_tint_64,
            DesignColors.chill_tint_32,
            DesignColors.chill_tint_16,
            DesignColors.chill_tint_8,
            DesignColors.chill_tint_4,

            DesignColors.lavender_shade_64,
            DesignColors.lavender_shade_32,
            DesignColors.lavender_tint_64,
            DesignColors.lavender_tint_32,
            DesignColors.lavender_tint_16,

            DesignColors.rose_shade_64,
            DesignColors.rose_shade_32,
            DesignColors.rose_tint_64,
            DesignColors.rose_tint_32,
            DesignColors.rose_tint_16,

            DesignColors.sand_shade_64,
            DesignColors.sand_shade_32,
            DesignColors.sand_tint_64,
            DesignColors.sand_tint_32,
            DesignColors.sand_tint_16,

            DesignColors.dandelion_shade_64,
            DesignColors.dandelion_shade_32,
            DesignColors.dandelion_tint_64,
            DesignColors.dandelion_tint_32,
            DesignColors.dandelion_tint_16,

            DesignColors.moss_shade_64,
            DesignColors.moss_shade_32,
            DesignColors.moss_tint_64,
            DesignColors.moss_tint_32,
            DesignColors.moss_tint_16,

            DesignColors.sea_shade_64,
            DesignColors.sea_shade_32,
            DesignColors.sea_tint_64,
            DesignColors.sea_tint_32,
            DesignColors.sea_tint_16
        )
    }
}
