/*
 * Style-guide screen that inflates a buttons layout, then wires up a night-mode switch and six
 * demo buttons. Each of the three light and three dark buttons gets a click listener that looks
 * the same button up again by id and puts it into its loading state. The switch changes the
 * app-wide night mode through a single stateless listener object, so one instance serves every
 * view creation.
 */
package com.zaltelor.mobile.design.styleguide.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Switch
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import com.zaltelor.mobile.R.id as DesignIds
import com.zaltelor.mobile.R.layout as DesignLayouts
import com.zaltelor.mobile.design.button.CSPrimaryButton
import com.zaltelor.mobile.design.button.CSSecondaryButton
import com.zaltelor.mobile.design.button.CSTertiaryButton
import com.zaltelor.mobile.design.button.dark.CSDarkPrimaryButton
import com.zaltelor.mobile.design.button.dark.CSDarkSecondaryButton
import com.zaltelor.mobile.design.button.dark.CSDarkTertiaryButton

class StyleGuideButtonsFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(DesignLayouts.fragment_style_guide_buttons, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views are looked up in onViewCreated, after inflation; each !! throws if the layout
        // lacks that id, so the ids and the layout must stay in step.
        requireView().findViewById<Switch>(DesignIds.darkModeSwitch)!!
            .setOnCheckedChangeListener(DarkModeCheckListener)

        // Show loading state on interaction
        requireView().findViewById<CSPrimaryButton>(DesignIds.primaryButton)!!.setOnClickListener {
            // Loading is only ever switched on here: nothing in this fragment calls
            // setLoading(false), so the button keeps its loading state until the view is rebuilt.
            requireView().findViewById<CSPrimaryButton>(DesignIds.primaryButton)!!.setLoading(true)
        }
        requireView().findViewById<CSSecondaryButton>(DesignIds.secondaryButton)!!
            .setOnClickListener {
                requireView().findViewById<CSSecondaryButton>(DesignIds.secondaryButton)!!
                    .setLoading(true)
            }
        requireView().findViewById<CSTertiaryButton>(DesignIds.tertiaryButton)!!.setOnClickListener {
            requireView().findViewById<CSTertiaryButton>(DesignIds.tertiaryButton)!!.setLoading(true)
        }

        // The dark variants repeat the same pattern against their own ids.
        requireView().findViewById<CSDarkPrimaryButton>(DesignIds.primaryDarkButton)!!
            .setOnClickListener {
                requireView().findViewById<CSDarkPrimaryButton>(DesignIds.primaryDarkButton)!!
                    .setLoading(true)
            }
        requireView().findViewById<CSDarkSecondaryButton>(DesignIds.secondaryDarkButton)!!
            .setOnClickListener {
                requireView().findViewById<CSDarkSecondaryButton>(DesignIds.secondaryDarkButton)!!
                    .setLoading(true)
            }
        requireView().findViewById<CSDarkTertiaryButton>(DesignIds.tertiaryDarkButton)!!
            .setOnClickListener {
                requireView().findViewById<CSDarkTertiaryButton>(DesignIds.tertiaryDarkButton)!!
                    .setLoading(true)
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private object DarkModeCheckListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            // setDefaultNightMode applies to the whole process, not just this screen; AppCompat
            // recreates started activities to apply it, which rebuilds this fragment's view.
            if (isChecked) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
        }

    }
}
