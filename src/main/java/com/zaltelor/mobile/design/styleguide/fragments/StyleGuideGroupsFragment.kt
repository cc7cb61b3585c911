/*
 * Style-guide screen that inflates a groups layout and passes a fixed four-step list to a
 * CSProgressGroup. The steps are built once per fragment instance from the private Progress type,
 * and the same list is handed over each time the view is created.
 */
package com.zaltelor.mobile.design.styleguide.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zaltelor.mobile.R.id as DesignIds
import com.zaltelor.mobile.R.layout as DesignLayouts
import com.zaltelor.mobile.R.string as StringResources
import com.zaltelor.mobile.design.groups.progress.CSProgressGroup
import com.zaltelor.mobile.design.groups.progress.ProgressItem
import com.zaltelor.mobile.design.groups.progress.ProgressState

class StyleGuideGroupsFragment : Fragment() {

    /**
     * Local ProgressItem implementation; the description is a string resource ID, not literal text.
     */
    private data class Progress(
        override val descriptionResId: Int,
        override val state: ProgressState
    ) : ProgressItem

    /**
     * Shows each ProgressState at least once, in completed, in-progress, not-started order, and
     * mixes in one long description resource.
     */
    private val items = listOf<ProgressItem>(
        Progress(StringResources.dummy_sentence, ProgressState.COMPLETED),
        Progress(StringResources.dummy_sentence, ProgressState.IN_PROGRESS),
        Progress(StringResources.dummy_sentence_long, ProgressState.NOT_STARTED),
        Progress(StringResources.dummy_sentence, ProgressState.NOT_STARTED)
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(DesignLayouts.fragment_style_guide_groups, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the inflated layout has no progressGroup view.
        requireView().findViewById<CSProgressGroup>(DesignIds.progressGroup)!!.setSteps(items)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
