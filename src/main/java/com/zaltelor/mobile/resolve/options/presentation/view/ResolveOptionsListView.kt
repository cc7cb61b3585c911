/*
 * Shows one primary option with its hero label above a list of secondary options, each drawn by
 * its own SingleOptionView. bindOptions clears and refills both containers, so calling it again
 * with new data replaces rows instead of adding to them.
 */
package com.zaltelor.mobile.resolve.options.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zaltelor.mobile.res.R
import com.zaltelor.mobile.resolve.options.presentation.mapper.data.ResolveOption
import com.zaltelor.mobile.resolve.options.presentation.mapper.data.ResolveOptionsData
import kotlinx.android.synthetic.main.view_resolve_options_list.view.*

/**
 * View responsible for displaying resolve options list
 */
internal class ResolveOptionsListView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle) {

    // Inflating with this as root makes the layout's views children of this LinearLayout, which
    // the synthetic accessors below rely on.
    init {
        inflate(context, R.layout.view_resolve_options_list, this)
    }

    fun bindOptions(options: ResolveOptionsData, listener: ReferralListener) {
        // Only the first recommended option is shown; an empty recommended list makes first()
        // throw NoSuchElementException.
        setPrimaryOption(options.recommended.first(), listener)
        addSecondaryOptions(options.others, listener)
    }

    private fun addSecondaryOptions(
        resolveOptions: List<ResolveOption>,
        clickListener: ReferralListener
    ) {
        // Old rows are removed first, then one SingleOptionView per option is appended in list
        // order; an empty list leaves the container empty.
        secondaryOptionsRoot.removeAllViewsInLayout()
        for (option in resolveOptions) {
            SingleOptionView(context).apply {
                bindOption(option, clickListener)
            }.also { secondaryOptionsRoot.addView(it) }
        }
    }

    private fun setPrimaryOption(
        option: ResolveOption,
        listener: ReferralListener
    ) {
        primaryOptionsRoot.removeAllViewsInLayout()
        // The hero label belongs to the container, not to the row, so it is set here before the
        // primary row is built.
        primaryOptionActionLabel.text = option.heroLabel
        SingleOptionView(context)
            .apply {
                bindOption(
                    option = option,
                    listener = listener,
                    isPrimary = true
                )
            }
            .also { primaryOptionsRoot.addView(it) }
    }
}
