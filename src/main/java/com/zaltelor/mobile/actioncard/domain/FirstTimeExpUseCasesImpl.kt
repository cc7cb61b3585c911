package com.zaltelor.mobile.actioncard.domain

import com.zaltelor.mobile.core.provider.HasResourceProvider
import com.zaltelor.mobile.core.provider.HasResourceProvider.ResourceHelpers.getString
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.features.firstexp.R
import com.zaltelor.mobile.actioncard.repository.ActionCardRepository
import io.reactivex.Completable

class FirstTimeExpUseCasesImpl(
    private val repository: ActionCardRepository,
    private val resourceProvider: ResourceProvider
) : FirstTimeExpUseCases,
    HasResourceProvider {

    /**
     * Checks whether the card is already marked as dismissed and only dismisses it
     * when it is not.
     */
    override fun dismissActionCard(actionCardId: String): Completable {
        // Deferred so the dismissed check runs on each subscription, not when the Completable is
        // built.
        return Completable.defer {
            repository.isDismissed(actionCardId)
                .flatMapCompletable { isDismissed ->
                    if (isDismissed) {
                        // An already dismissed card is left as it is and completes without another
                        // write.
                        Completable.complete()
                    } else {
                        // Dismissal is recorded through markSeen, not repository.dismiss.
                        repository.markSeen(actionCardId)
                    }
                }
        }
    }

    override fun dismissInsightsCard(): Completable {
        // Card ids come from string resources, so they must match the ids stored by the
        // repository.
        return dismissActionCard(getString(R.string.ftexp_insights_card_id))
    }

    override fun dismissOffersCard(): Completable {
        return dismissActionCard(getString(R.string.ftexp_offers_card_id))
    }

    override fun getResourceProvider(): ResourceProvider {
        return resourceProvider
    }
}
