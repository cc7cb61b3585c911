package com.zaltelor.mobile.universalnotifier.feature.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/**
 * The universal banner's place on a screen (the dashboard adds it to its banner container).
 * Placeholder: it shows no banner yet; the banner itself (UniversalNotifierViewModel,
 * GET mob/v1/mobile/universal-banner, dismissed ids) is still to be wired here.
 */
class BannerFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    companion object {
        fun newInstance(): BannerFragment = BannerFragment()
    }
}
