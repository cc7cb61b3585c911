/*
 * Turns a lender's call-to-action data into list rows: each CTA with a type label becomes an icon
 * row in one shared accent colour, CTAs lacking a label are dropped and reported to analytics, and
 * a section heading is put first only when at least one row survives.
 */
package com.zaltelor.mobile.contact.ui.call

import com.zaltelor.mobile.contact.R
import com.zaltelor.mobile.lender.content.model.ActionsData
import com.zaltelor.mobile.lender.content.model.CtaData
import com.zaltelor.mobile.lender.content.model.CtaType
import com.zaltelor.mobile.contact.mapping.ResolveAnalytics
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.resolve.lenders.presentation.view.h.LenderCtaItem
import com.zaltelor.mobile.resolve.lenders.presentation.view.h.ResolveItem
import com.zaltelor.mobile.resolve.lenders.presentation.view.h.SectionHeadingItem

class LenderCtaMapper(
    private val resolveAnalytics: ResolveAnalytics,
    resourceProvider: ResourceProvider,
) {
    /**
     * Read once at construction and shared by every row this mapper builds.
     */
    private val accentColor = resourceProvider.getInt(R.color.blue_chill)

    private fun iconForActionType(type: CtaType) =
        when (type) {
            CtaType.CALL -> R.drawable.ic_phone
            CtaType.REDIRECT -> R.drawable.ic_globe
            CtaType.CHAT -> R.drawable.ic_message_chat
            CtaType.SMS -> R.drawable.ic_message
        }

    private fun toActionViewData(
        cta: CtaData,
        label: String,
    ) = LenderCtaItem(
        id = cta.id,
        iconId = iconForActionType(cta.type),
        text = label,
        color = accentColor,
    )

    fun mapActions(actionsData: ActionsData): List<ResolveItem> {
        val actions = mutableListOf<ResolveItem>()
        // A null CTA list gives an empty result with no heading; three CTAs with one unlabelled
        // give two rows, one analytics call and, with the heading, three items.
        actionsData.ctas?.forEach { cta ->
            cta.typeLabel?.also { label ->
                actions.add(toActionViewData(cta, label))
                return@forEach
            }
            resolveAnalytics.trackLenderActionMissingTypeLabel()
        }

        if (actions.isNotEmpty()) {
            actions.add(0, SectionHeadingItem(actionsData.title))
        }
        return actions
    }
}
