/*
 * Shows a list of missed payments passed in through the fragment's arguments, adding one
 * MissedPaymentItemView per entry under a toolbar whose navigation icon goes back up the
 * navigation stack. The Navigator is field-injected in onAttach and is only used later, when the
 * something-is-not-right button is tapped. The list is read once in onViewCreated into the
 * missedPayments field, which then drives both the rows and the count label. A boolean argument
 * decides whether that button is shown, and the screen's fullscreen settings come from one fixed
 * FullscreenConfig.
 */
package com.zaltelor.mobile.resolve.missedpayments.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfig
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.design.button.CSTertiaryButton
import com.zaltelor.mobile.R.color as ColorRes
import com.zaltelor.mobile.R.id as Id
import com.zaltelor.mobile.R.layout as Layout2
import com.zaltelor.mobile.R.string as StringIds
import com.zaltelor.mobile.resolve.landingpage.presentation.view.MissedPaymentItemView
import com.zaltelor.mobile.resolve.missedpayments.view.data.ResolveMissedPayments
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ResolveMissedPaymentsFragment : BaseFragment(), FullscreenConfigProvider {

    @Inject
    lateinit var screenNavigator: Navigator

    /**
     * Starts empty, so when no list argument is supplied the screen adds no rows and the label
     * shows a count of zero.
     */
    private var missedPayments : List<ResolveMissedPayments> = emptyList()

    private val fullscreenConfig = FullscreenConfig(
        false,
        false,
        ColorRes.pickled_bluewood
    )

    override val fullscreenConfiguration: FullscreenConfig
        get() = fullscreenConfig

    override val layoutResource: Int = Layout2.fragment_resolve_missed_payments

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach and fills screenNavigator; reading that lateinit
        // property before this point throws.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Toolbar>(Id.toolbar)!!.setNavigationOnClickListener {
            this.findNavController().navigateUp()
        }

        // A missing arguments bundle and a missing "missed_payments_list" key both leave
        // missedPayments as the empty default.
        arguments?.let {
            it.getParcelableArrayList<ResolveMissedPayments>("missed_payments_list")?.let {
                missedPayments = it
            }
        }

        // Rows are appended in list order, one per entry, so the container ends up with as many
        // rows as the list has items.
        missedPayments.forEach {
            requireView().findViewById<LinearLayout>(Id.missedPaymentsList)!!.addView(MissedPaymentItemView(requireContext()).apply { this.bind(it) })
        }

        // Both format arguments are the list size, so three payments give the label the values 3
        // and 3.
        requireView().findViewById<TextView>(Id.showingLabel)!!.text = getString(
            StringIds.showing_number_of_total_label,
            missedPayments.size,
            missedPayments.size
        )

        // With no arguments, or with no "something_not_right" entry, the value falls back to
        // false.
        requireView().findViewById<View>(Id.somethingIsNotRightCta)!!.setVisibleOrGone(
            arguments?.getBoolean("something_not_right") ?: false
        )

        requireView().findViewById<CSTertiaryButton>(Id.somethingIsNotRightCta)!!.setOnClickListener {
            screenNavigator.navigateTo(Id.navigation_resolve_something_not_right)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
