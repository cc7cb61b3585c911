/*
 * Turns a user's name and their action cards into view data for the first-time-experience screen.
 * buildViewData picks a personalised or fallback title, sorts the cards by state, then maps each
 * one to ActionCardViewData whose description and tag depend on that state. String and colour
 * lookups go through the injected ResourceProvider, which getResourceProvider exposes so the
 * imported HasResourceProvider helpers can resolve them.
 */
package com.zaltelor.mobile.cardstate

import com.zaltelor.mobile.core.provider.HasResourceProvider
import com.zaltelor.mobile.core.provider.HasResourceProvider.ResourceHelpers.getFormattedString
import com.zaltelor.mobile.core.provider.HasResourceProvider.ResourceHelpers.getString
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.dashboard_ftexp.presentation.view.firsttime.ActionCardViewData
import com.zaltelor.mobile.dashboard_ftexp.presentation.view.firsttime.FirstTimeExperienceViewData
import com.zaltelor.mobile.dashboard_ftexp.presentation.view.firsttime.TagViewData
import com.zaltelor.mobile.firsttimeexperience.R
import com.zaltelor.mobile.actioncard.model.ActionCardData
import com.zaltelor.mobile.actioncard.model.ActionCardState

internal class FirstTimeExperienceMapper(private val resourceProvider: ResourceProvider) :
    HasResourceProvider {

    override fun getResourceProvider(): ResourceProvider = resourceProvider

    fun buildViewData(
        name: String?,
        actionCards: List<ActionCardData>
    ): FirstTimeExperienceViewData {
        // A null, empty or whitespace-only name gets the fallback title; any other name is
        // formatted into the title string.
        val title = if (name.isNullOrBlank()) {
            getString(R.string.first_time_exp_title_fallback)
        } else {
            getFormattedString(R.string.first_time_exp_title, name)
        }

        // A dismissed card is not seen, so [SEEN, DISMISSED] is still shown; an empty input also
        // ends as an empty list, because all() is true when there are no elements.
        return FirstTimeExperienceViewData(
            title,
            getString(R.string.first_time_exp_subtitle),
            actionCards.sortActionCards()
                .mapActionCards()
                // No cards are shown once every card has been seen
                .takeUnless { cards -> cards.all { it.isSeen } } ?: emptyList()
        )
    }

    /**
     * sortedWith is stable, so cards of the same state keep their input order: [DISMISSED a,
     * UNSEEN b, SEEN c, UNSEEN d] becomes [b, d, c, a].
     */
    private fun List<ActionCardData>.sortActionCards(): List<ActionCardData> =
        this.sortedWith(ActionCardOrdering())

    /**
     * Only seen cards lose their description (set to null); dismissed and unseen cards keep it.
     */
    private fun List<ActionCardData>.mapActionCards() = this.map { actionCard ->
        ActionCardViewData(
            id = actionCard.id,
            isSeen = actionCard.isSeen(),
            title = actionCard.title,
            description = actionCard.description.takeIf { actionCard.state != ActionCardState.SEEN },
            ctaLabel = actionCard.ctaLabel,
            ctaDestination = actionCard.ctaDestination,
            tag = actionCard.buildCta()
        )
    }

    private fun ActionCardData.isSeen(): Boolean = this.state == ActionCardState.SEEN

    /**
     * Only unseen cards get a tag, using the unseen label and R.color.chill; this when has no
     * else, so it has to cover every ActionCardState value.
     */
    private fun ActionCardData.buildCta(): TagViewData? = when (this.state) {
        ActionCardState.SEEN,
        ActionCardState.DISMISSED -> null
        ActionCardState.UNSEEN -> TagViewData(
            getString(R.string.first_time_exp_action_card_tag_unseen),
            R.color.chill
        )
    }

    // Unseen cards first, then seen, then dismissed
    private class ActionCardOrdering<T> : Comparator<T> {
        /**
         * Ranks the states 0, 1 and 2 and compares only those ranks, so two cards in the same
         * state compare as equal.
         */
        override fun compare(a: T, b: T): Int = compareValues(
            when ((a as ActionCardData).state) {
                ActionCardState.UNSEEN -> 0
                ActionCardState.SEEN -> 1
                ActionCardState.DISMISSED -> 2
            },
            when ((b as ActionCardData).state) {
                ActionCardState.UNSEEN -> 0
                ActionCardState.SEEN -> 1
                ActionCardState.DISMISSED -> 2
            }
        )
    }
}
