/*
 * Renders one option row in either a primary or a secondary style, chosen by the caller through
 * isPrimary. Each style shows its own button panel and sends taps to a ReferralListener with the
 * option's id. The name and description are set in both cases.
 */
package com.zaltelor.mobile.resolve.options.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.res.R
import com.zaltelor.mobile.resolve.options.presentation.mapper.data.ResolveOption
import kotlinx.android.synthetic.main.view_resolve_single_option.view.*

/**
 * View responsible for displaying single recommendation entry
 */
internal class SingleOptionView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle) {

    init {
        inflate(context, R.layout.view_resolve_single_option, this)
    }

    fun bindOption(
        option: ResolveOption,
        listener: ReferralListener,
        isPrimary: Boolean = false
    ) {
        // The contact label is visible only on the primary row and is gone on secondary rows.
        contactLabel.setVisibleOrGone(isPrimary)

        if (isPrimary) {
            // Child index 0 is the primary panel and index 1 the secondary one, so these indexes
            // must match the child order in the switcher's layout.
            buttonPanelSwitcher.displayedChild = 0

            contactLabel.text = option.contactLabel
            recommendedMoreDetailsButton.setOnClickListener { listener.onReferralSelected(option.id) }
            // When ctaLabel is null the primary button falls back to the find-out-more string
            // resource.
            option.ctaLabel?.let {
                recommendedMoreDetailsButton.setText(it)
            } ?: run {
                recommendedMoreDetailsButton.setText(R.string.find_out_more_cta)
            }
        } else {
            buttonPanelSwitcher.displayedChild = 1
            othersMoreDetailsButton.setOnClickListener { listener.onReferralSelected(option.id) }
            othersMoreDetailsButton.tag = option.id

            // Secondary rows use the same null fallback, but with the more-details string
            // resource.
            option.ctaLabel?.let {
                othersMoreDetailsButton.setText(it)
            } ?: run {
                othersMoreDetailsButton.setText(R.string.more_details_cta)
            }
        }

        recommendationName.text = option.name
        descriptionText.text = option.description
    }
}
