package com.zaltelor.mobile.actioncard.domain

import io.reactivex.Completable

/**
 * Dismissal operations used by the First Time Experience flow.
 */
interface FirstTimeExpUseCases {
    /**
     * Dismiss a generic Action Card.
     */
    fun dismissActionCard(actionCardId: String): Completable

    /**
     * Dismiss the Insights Action Card of the First Time Experience flow.
     */
    fun dismissInsightsCard(): Completable

    /**
     * Dismiss the Offers Action Card of the First Time Experience flow.
     */
    fun dismissOffersCard(): Completable
}
