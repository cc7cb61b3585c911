/*
 * Shows a full-screen modal with a title in its toolbar and a Markdown body, drawing behind a
 * white status bar. Both strings come from `IntroModalFragmentArgs` through `navArgs`. In
 * `onViewCreated` a toolbar close item is set up first, then the title is set and the body is
 * rendered with Markwon plus `HeadingSizePlugin`. Tapping close navigates up from the current
 * destination.
 */
package com.zaltelor.mobile.offers.productpicker.presentation.view

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfig
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.design.text.body.CSBody2
import com.zaltelor.mobile.R.color as Color2
import com.zaltelor.mobile.R.dimen as Dimen
import com.zaltelor.mobile.resources2.DrawableResources
import com.zaltelor.mobile.R.layout as LayoutResources
import com.zaltelor.mobile.R.id as ResourceIds
import com.zaltelor.mobile.R.string as StringResources

class IntroModalFragment : BaseFragment(), FullscreenConfigProvider {
    private val args: IntroModalFragmentArgs by navArgs()

    override val fullscreenConfiguration: FullscreenConfig = FullscreenConfig(
        drawsBehindStatusbar = true,
        statusbarColor = Color2.white
    )

    override val layoutResource: Int
        get() = LayoutResources.fragment_intro

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupCloseMenu()

        val title = args.title
        val body = args.body
        toolbar.title = title

        // `getDimension` returns pixels as a float and `toInt` truncates them. That value becomes
        // the pixel height of the blank line after each heading.
        val headingSize = resources.getDimension(Dimen.line_spacing_2dp).toInt()
        // A new Markwon instance is built each time the view is created, so the body is rendered
        // again after every view recreation.
        val markwonBuilder = io.noties.markwon.Markwon.builder(requireContext())
        markwonBuilder.usePlugin(HeadingSizePlugin(headingSize))
        val markwon = markwonBuilder.build()
        markwon.setMarkdown(modalDescription, body)
    }

    /**
     * Both view getters search the view on every access, and `requireView` throws outside the
     * fragment's view lifecycle. They are therefore only usable between `onViewCreated` and
     * `onDestroyView`.
     */
    private val toolbar: Toolbar
        get() = requireView().findViewById<Toolbar>(ResourceIds.toolbar)!!
    private val modalDescription: CSBody2
        get() = requireView().findViewById<CSBody2>(ResourceIds.modalDescription)!!

    private fun setupCloseMenu() {
        // Adds the item with group 0, id 0, order 0 and the close string as its title.
        val closeItem = toolbar.menu.add(0, 0, 0, StringResources.close)

        val origDrawable =
            ContextCompat.getDrawable(requireContext(), DrawableResources.ic_cross)
        // `mutate` gives this drawable its own state, so the color filter does not tint other
        // users of the same icon resource.
        val alteredDrawable = origDrawable!!.mutate()
        val csBlack = -16777216
        // `SRC_ATOP` recolors only the icon's opaque pixels and keeps its transparency.
        alteredDrawable.colorFilter = PorterDuffColorFilter(csBlack, PorterDuff.Mode.SRC_ATOP)
        closeItem.setIcon(alteredDrawable)
        closeItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)

        closeItem.setOnMenuItemClickListener {
            // Returning true marks the click as handled.
            findNavController().navigateUp()
            true
        }
    }
}
