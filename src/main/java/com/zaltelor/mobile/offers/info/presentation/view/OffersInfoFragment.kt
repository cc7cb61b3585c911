/*
 * A fragment that shows a title in its toolbar and a text body, both read from its arguments
 * Bundle. The companion's newInstance builds that Bundle with the same two keys onViewCreated
 * reads. The toolbar's navigation button pops back through the NavController.
 */
package com.zaltelor.mobile.offers.info.presentation.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfig
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.R.color as Color2
import com.zaltelor.mobile.R.layout as LayoutResources
import com.zaltelor.mobile.R.id as ResourceIds

class OffersInfoFragment : BaseFragment(), FullscreenConfigProvider {

    private val fullscreenConfig = FullscreenConfig(
        false,
        false,
        Color2.pickled_bluewood
    )

    override val fullscreenConfiguration: FullscreenConfig = fullscreenConfig

    override val layoutResource: Int = LayoutResources.fragment_info

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = view.findViewById<Toolbar>(ResourceIds.toolbar)
        toolbar.setNavigationOnClickListener { findNavController().navigateUp() }

        // arguments!! throws if the fragment was created without a Bundle; a missing key only
        // yields null.
        val title = arguments!!.getString("title")
        val content = arguments!!.getString("content")

        view.findViewById<Toolbar>(ResourceIds.toolbar).title = title
        view.findViewById<TextView>(ResourceIds.contentTextView).text = content
    }

    companion object {
        /**
         * Returns just the arguments Bundle, not a fragment, so callers must attach it themselves;
         * its keys must match those read in onViewCreated.
         */
        fun newInstance(title: String, content: String): Bundle {
            val args = Bundle()
            args.putString("title", title)
            args.putString("content", content)
            return args
        }
    }
}
