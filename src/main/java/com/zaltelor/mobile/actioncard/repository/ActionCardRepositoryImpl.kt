/*
 * Serves two fixed action cards built from string resources and keeps their state in a key-value
 * store. Each card id is used directly as a key that holds the name of an ActionCardStateDto
 * constant, and a missing entry reads as UNSEEN. Two boolean keys record whether the feature was
 * initialised and whether it was finished. getActionCards reads every string and state eagerly
 * when it is called and only subscribes on the io scheduler. The other reactive methods defer
 * store access until subscription and set no scheduler.
 */
package com.zaltelor.mobile.actioncard.repository

import com.zaltelor.mobile.core.provider.HasResourceProvider
import com.zaltelor.mobile.core.provider.HasResourceProvider.ResourceHelpers.getString
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.core.utils.KeyValueStore
import com.zaltelor.mobile.firsttimeexperience.actioncard.R
import com.zaltelor.mobile.actioncard.repository.dto.ActionCardDto
import com.zaltelor.mobile.actioncard.repository.dto.ActionCardStateDto
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Card states and both flags share userPreferences, so a card id must not equal either flag key.
 */
class ActionCardRepositoryImpl(
    private val resourceProvider: ResourceProvider,
    private val schedulerProvider: SchedulerProvider,
    private val userPreferences: KeyValueStore
) : ActionCardRepository, HasResourceProvider {

    /**
     * Exposes the injected ResourceProvider through HasResourceProvider, whose ResourceHelpers
     * supply the getString calls below.
     */
    override fun getResourceProvider(): ResourceProvider = resourceProvider

    companion object {
        /**
         * Holds the boolean finished flag, written by finishFeature and read by isFeatureFinished.
         */
        private const val KEY_FIRST_TIME_EXPERIENCE_STATE = "pref_key_feature_finished"
        /**
         * Boolean flag written by initialiseFeature; isInitialised reads false until it has been
         * written.
         */
        private const val KEY_FIRST_TIME_EXPERIENCE_INITIALISED = "pref_key_feature_initialised"
    }

    // Cards come from string resources; each card's state is stored in preferences under its id
    override fun getActionCards(): Single<List<ActionCardDto>> =
        Single.just(
            listOf(
                ActionCardDto(
                    getString(R.string.ftexp_insights_card_id),
                    getString(R.string.ftexp_insights_card_title),
                    getString(R.string.ftexp_insights_card_description),
                    getString(R.string.ftexp_insights_card_cta_label),
                    getString(R.string.ftexp_insights_card_cta_destination),
                    parseState(getString(R.string.ftexp_insights_card_id))
                ),
                ActionCardDto(
                    getString(R.string.ftexp_offers_card_id),
                    getString(R.string.ftexp_offers_card_title),
                    getString(R.string.ftexp_offers_card_description),
                    getString(R.string.ftexp_offers_card_cta_label),
                    getString(R.string.ftexp_offers_card_cta_destination),
                    parseState(getString(R.string.ftexp_offers_card_id))
                )
            )
        ).subscribeOn(schedulerProvider.io())

    /**
     * The read is deferred until subscription, so the result reflects the store at that moment. An
     * id that was never stored yields false, because parseState falls back to UNSEEN.
     */
    override fun isDismissed(actionCardId: String): Single<Boolean> =
        Single.fromCallable {
            val state = parseState(actionCardId)
            state == ActionCardStateDto.DISMISSED
        }

    /**
     * Only ever writes true, and nothing in this class clears the flag, so once set isInitialised
     * stays true for this store.
     */
    override fun initialiseFeature(): Completable =
        Completable.fromAction {
            userPreferences.putBoolean(KEY_FIRST_TIME_EXPERIENCE_INITIALISED, true)
        }

    override fun isInitialised(): Boolean =
        userPreferences.getBoolean(KEY_FIRST_TIME_EXPERIENCE_INITIALISED, false)

    override fun finishFeature(): Completable =
        Completable.fromAction {
            userPreferences.putBoolean(KEY_FIRST_TIME_EXPERIENCE_STATE, true)
        }

    override fun isFeatureFinished(): Boolean =
        userPreferences.getBoolean(KEY_FIRST_TIME_EXPERIENCE_STATE, false)

    /**
     * Overwrites any earlier state, including DISMISSED. Calling this after dismiss therefore
     * makes the card read as SEEN again.
     */
    override fun markSeen(actionCardId: String): Completable =
        Completable.fromAction {
            userPreferences.putString(actionCardId, ActionCardStateDto.SEEN.name)
        }

    /**
     * Stores the constant's name so that parseState can read it back with valueOf.
     */
    override fun dismiss(actionCardId: String): Completable =
        Completable.fromAction {
            userPreferences.putString(actionCardId, ActionCardStateDto.DISMISSED.name)
        }

    /**
     * valueOf throws IllegalArgumentException when the stored string is not exactly a constant
     * name, for example a value written under the same key by other code. The exception reaches
     * whichever caller triggered the read: getActionCards throws at call time, while isDismissed
     * emits an error.
     */
    private fun parseState(key: String): ActionCardStateDto =
        ActionCardStateDto.valueOf(
            userPreferences.getStringOrDefault(key, ActionCardStateDto.UNSEEN.name)
        )
}
