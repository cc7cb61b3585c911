/*
 * A modal listing extra partner information. It reads a PartnerInfoAdditionalInfoViewData parcel
 * from its arguments, shows the header, and fills a vertical RecyclerView through a
 * DelegateAdapter backed by two delegates. additionalDetailsType decides which of the data's two
 * lists is handed to the adapter, and any other type leaves the list empty. Within onViewCreated,
 * the arguments are read first, then the adapter is built and attached, and only then are items
 * set.
 */
package com.zaltelor.mobile.offers.details.presentation.view

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateAdapter
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateManager
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.design.text.heading.CSHeading2
import com.zaltelor.mobile.offers.details.presentation.data.AdditionalDetailsType
import com.zaltelor.mobile.offers.details.presentation.data.AdditionalOffersSectionViewData
import com.zaltelor.mobile.offers.details.presentation.data.PartnerInfoAdditionalInfoViewData
import com.zaltelor.mobile.R.layout as LayoutResources
import com.zaltelor.mobile.R.id as ResourceIds
import com.zaltelor.mobile.partnerinfo.delegates.FeatureListDescriptionDelegate
import com.zaltelor.mobile.partnerinfo.delegates.FeatureListIconLabelPairsDelegate

class PartnerInfoModalFragment : BaseFragment(), FullscreenConfigProvider {

    override val layoutResource: Int
        get() = LayoutResources.fragment_partner_info_modal

    /**
     * Assigned in onViewCreated, so reading it before that point throws an uninitialized lateinit
     * error.
     */
    private lateinit var componentAdapter: DelegateAdapter<AdditionalOffersSectionViewData>
    private lateinit var additionalInfoData: PartnerInfoAdditionalInfoViewData

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The "additional_info_data" key must hold the parcel. If arguments or the value are
        // missing, the non-null assertion throws.
        additionalInfoData =
            arguments?.getParcelable<PartnerInfoAdditionalInfoViewData>("additional_info_data")!!

        requireView().findViewById<View>(ResourceIds.dismissBox).setOnClickListener { findNavController().navigateUp() }

        requireView().findViewById<CSHeading2>(ResourceIds.title).text = additionalInfoData.header

        componentAdapter = DelegateAdapter(createComponentAdapter())
        requireView().findViewById<RecyclerView>(ResourceIds.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = componentAdapter
        }

        // Only one list reaches the adapter. For example, FEATURE_LIST_WITH_ICON_LABEL_PAIRS shows
        // featureListWithIconLabelPairs and ignores featureListWithDescription.
        when (additionalInfoData.additionalDetailsType) {
            AdditionalDetailsType.FEATURE_LIST_WITH_DESCRIPTION -> {
                componentAdapter.setItems(additionalInfoData.featureListWithDescription)
            }

            AdditionalDetailsType.FEATURE_LIST_WITH_ICON_LABEL_PAIRS -> {
                componentAdapter.setItems(additionalInfoData.featureListWithIconLabelPairs)
            }

            else -> Unit
        }

        // Tells the RecyclerView to rebind every row from the adapter's current items.
        componentAdapter.notifyDataSetChanged()
    }

    /**
     * The adapter renders rows through these two delegates, passed to DelegateManager in this
     * order.
     */
    private fun createComponentAdapter(): DelegateManager<AdditionalOffersSectionViewData> = DelegateManager(
        FeatureListIconLabelPairsDelegate(),
        FeatureListDescriptionDelegate()
    )
}
