/*
 * Shows a dismissible modal whose title and description come from its navigation arguments.
 * BaseFragment inflates the layout named by layoutResource, and onViewCreated then wires the
 * dismiss area and fills the two text views from the generated args class.
 */
package com.zaltelor.mobile.offers.details.presentation.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.R.layout as LayoutResources
import com.zaltelor.mobile.R.id as ResourceIds

class EligibilityInfoFragment : BaseFragment(), FullscreenConfigProvider {

    override val layoutResource: Int
        get() = LayoutResources.fragment_eligibility_info

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tapping the dismiss area pops this destination off the navigation back stack, which
        // closes the modal.
        requireView().findViewById<View>(ResourceIds.dismissBox).setOnClickListener {
            findNavController().navigateUp()
        }

        // The arguments must be present, because the non-null assertion throws if the fragment was
        // opened without them. Both values are parsed from the same Bundle through the generated
        // args class.
        val title = EligibilityInfoFragmentArgs.fromBundle(arguments!!).getEligibilityInfoTitle()
        val description = EligibilityInfoFragmentArgs.fromBundle(arguments!!)
            .getEligibilityInfoDescription()

        requireView().findViewById<TextView>(ResourceIds.title).text = title
        requireView().findViewById<TextView>(ResourceIds.description).text = description
    }
}
