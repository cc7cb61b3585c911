package com.zaltelor.mobile.actioncard.domain

/**
 * Decides whether the First Time Experience flow is shown.
 */
interface ShouldShowFirstTimeExpUseCase {

    /**
     * Returns a [Boolean] indicating whether the First Time Experience flow
     * should be shown or not.
     *
     */
    fun execute(): Boolean
}
