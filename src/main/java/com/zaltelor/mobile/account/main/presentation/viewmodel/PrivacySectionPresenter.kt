/*
 * Builds the rows of the privacy section of the account screen and turns taps on them into
 * navigation, analytics calls, dialog events or a data request. Rows come from zipping the profile
 * with the section config, and config flags drop the optional rows. Each row's UiState type picks
 * what its tap does. The data-request path shows the rows disabled, runs the request or resends
 * email verification, posts a result dialog and then rebuilds the rows enabled. Dialogs reach the
 * view as one-shot Event wrappers through dialogState.
 */
package com.zaltelor.mobile.account.main.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.account.main.presentation.view.event.DialogEvent
import com.zaltelor.mobile.account.main.presentation.view.event.RowViewData
import com.zaltelor.mobile.account.main.presentation.view.event.UiState
import com.zaltelor.mobile.resources3.Drawables
import com.zaltelor.mobile.R.string as Strings2
import com.zaltelor.mobile.R.id as ViewIds
import com.zaltelor.mobile.account.analytics.SectionAnalytics
import com.zaltelor.mobile.settings2.MarketInfoUseCase
import com.zaltelor.mobile.settings2.PrivacySectionConfig
import com.zaltelor.mobile.settings2.RefreshMobileProfileUseCase
import com.zaltelor.mobile.core.binding.subscribeEmpty
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.profile.domain.ProfileUseCase
import com.zaltelor.mobile.profile.domain.SendEmailVerificationUseCase
import com.zaltelor.mobile.profile.domain.verification.AccountModel
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.util.concurrent.Callable
import com.zaltelor.mobile.core.provider.HasResourceProvider.ResourceHelpers.getFormattedString
import com.zaltelor.mobile.core.provider.HasResourceProvider.ResourceHelpers.getString

/**
 * The UiState values serve only as row keys here: each row builder sets one, and onItemClick maps
 * it back to an action.
 */
class PrivacySectionPresenter(
    resourceProvider: ResourceProvider,
    private val sectionAnalytics: SectionAnalytics,
    private val getProfileUseCase: ProfileUseCase,
    private val requestDataUseCase: RefreshMobileProfileUseCase,
    private val getPrivacySectionConfigUseCase: MarketInfoUseCase,
    private val resendEmailVerificationUseCase: SendEmailVerificationUseCase,
) : ItemListViewModel(resourceProvider) {

    /**
     * Deferred, so each subscription from loadItems fetches the profile and config again rather
     * than reusing an earlier result; rows built here are enabled.
     */
    private val sections = Single.defer(Callable { buildSections(false) })

    private val mutableDialogState = MutableLiveData<Event<DialogEvent>>()
    /**
     * Read-only view of the dialog stream; wrapping each DialogEvent in Event lets the view handle
     * a dialog once.
     */
    val dialogState: LiveData<Event<DialogEvent>> get() = mutableDialogState

    @Override
    override fun getTitleResId(): Int = Strings2.privacy_section_title

    @Override
    override fun loadItems(): Single<List<RowViewData>> = sections

    @Override
    override fun onItemClick(item: RowViewData) {
        (item.type as? UiState)?.let { type ->
            when (type) {
                UiState.IdleState -> postNavigation(ViewIds.navigation_account_section_quotation_searches)
                // LoadingState marks the privacy policy row, so a tap logs the policy open and
                // asks the view for ConfirmAction.
                UiState.LoadingState -> {
                    sectionAnalytics.openPrivacyPolicy()
                    postDialogState(DialogEvent.DialogAction.ConfirmAction)
                }
                // EmptyState marks the terms and conditions row.
                UiState.EmptyState -> {
                    sectionAnalytics.openTerms()
                    postDialogState(DialogEvent.DialogAction.CancelAction)
                }
                // ErrorState marks the request-data row, the only tap that starts background work.
                UiState.ErrorState -> requestData()
                UiState.SuccessState -> postNavigation(ViewIds.navigation_account_section_enhanced_offers)
                else -> {
                    // Do nothing
                }
            }
        }
    }

    private fun requestData() {
        // Requested with false here, while buildSections asks with true.
        getProfileUseCase.getProfile(false)
            .flatMapCompletable { profile ->
                val isEmailVerified = profile.emailVerified
                // A null email throws inside the mapper; RxJava turns that into an error, so it
                // ends in showErrorDialog like any other failure.
                val email = profile.email!!
                // Verified users get the data request; others get a new verification email. Each
                // dialog is posted only after its Completable completes.
                if (isEmailVerified) {
                    requestDataUseCase.execute().doOnComplete {
                        showSuccessDialog(email)
                    }
                } else {
                    resendEmailVerificationUseCase.sendEmailVerification().doOnComplete {
                        showEmailNotVerifiedDialog(email)
                    }
                }
            }
            .doOnSubscribe {
                // The disabled-rows rebuild is a separate subscription kept by bind, so it runs
                // alongside the request and does not delay it.
                bind(showLoadingViewData().subscribeEmpty())
            }
            .doOnError {
                // doOnError posts the error dialog, then onErrorComplete swallows the error so
                // andThen still rebuilds the rows. The rows return to enabled after success and
                // after failure.
                showErrorDialog()
            }
            .onErrorComplete()
            .andThen(updateViewData())
            .subscribeEmpty()
            .run(::bind)
    }

    /**
     * Defer delays the use-case calls in buildSections until andThen subscribes, which is after
     * the request finishes.
     */
    private fun updateViewData(): Completable = Completable.defer {
        buildSections(false)
            .doOnSuccess(::updateItems)
            .ignoreElement()
    }

    // Shows the rows disabled while the data request is running.
    private fun showLoadingViewData(): Completable = Completable.defer {
        // isLoading true makes every row disabled, and the list is posted with the loading flag.
        buildSections(true)
            .doOnSuccess { items -> postItemsState(items, isLoading = true) }
            .ignoreElement()
    }

    /**
     * Zip waits for both sources; if either fails, the whole Single fails and no rows are built.
     */
    private fun buildSections(isLoading: Boolean): Single<List<RowViewData>> =
        Single.zip(
            getProfileUseCase.getProfile(true),
            getPrivacySectionConfigUseCase.execute(),
            ProfileConfigCombiner()
        ).map { (accountModel, config) ->
            val enabled = !isLoading
            // listOfNotNull drops each optional row whose takeIf gave null, and the rest keep a
            // fixed order. For example, with showQuotationsSearch false and the other flags true,
            // four rows remain: enhanced offers, privacy policy, terms, request data.
            listOfNotNull(

                quotationSearchesRow(enabled).takeIf { config.showQuotationsSearch },

                enhancedOffersRow(enabled).takeIf { config.showEnhancedOffers },

                RowViewData.TitleRowViewData(
                    type = UiState.LoadingState,
                    title = getString(Strings2.privacy_policy_section_title),
                    drawableRes = Drawables.ic_account_privacy_pp,
                    enabled = enabled,
                ),

                RowViewData.TitleRowViewData(
                    type = UiState.EmptyState,
                    title = getString(Strings2.privacy_terms_and_conditions_section_title),
                    description = getFormattedString(
                        Strings2.privacy_terms_and_conditions_section_description,
                        accountModel.tncAgreedVersion
                    ),
                    drawableRes = Drawables.ic_account_privacy_tnc,
                    enabled = enabled,
                ),

                requestDataRow(enabled).takeIf { config.showRequestData }
            )
        }

    /**
     * The three optional row builders differ only in type, strings and icon, and each takes the
     * shared enabled flag.
     */
    private fun requestDataRow(enabled: Boolean) =
        RowViewData.TitleRowViewData(
            type = UiState.ErrorState,
            title = getString(Strings2.privacy_request_data_section_title),
            description = getString(Strings2.privacy_request_data_section_description),
            drawableRes = Drawables.ic_account_privacy_request_data,
            enabled = enabled,
        )

    private fun enhancedOffersRow(enabled: Boolean) =
        RowViewData.TitleRowViewData(
            type = UiState.SuccessState,
            title = getString(Strings2.privacy_enhanced_offers_section_title),
            description = getString(Strings2.privacy_enhanced_offers_section_description),
            drawableRes = Drawables.ic_credit_card_multiple,
            enabled = enabled,
        )

    private fun quotationSearchesRow(enabled: Boolean) =
        RowViewData.TitleRowViewData(
            type = UiState.IdleState,
            title = getString(Strings2.privacy_quotation_searches_section_title),
            description = getString(Strings2.privacy_quotation_searches_section_description),
            drawableRes = Drawables.ic_account_privacy_quotation_searches,
            enabled = enabled,
        )

    /**
     * The error dialog carries no email because the failure may come before the profile is read.
     */
    private fun showErrorDialog() {
        postDialogState(DialogEvent.DialogMessage.ShowErrorDialog(
            title = getString(Strings2.request_data_section_dialog_error_title),
            message = getString(Strings2.request_data_section_dialog_error_message),
            positiveLabel = getString(Strings2.request_data_section_dialog_positive_button)
        ))
    }

    /**
     * The message embeds the email that the verification mail went to.
     */
    private fun showEmailNotVerifiedDialog(userEmail: String) {
        postDialogState(DialogEvent.DialogMessage.ShowEmailNotVerifiedDialog(
            title = getString(Strings2.request_data_section_dialog_email_not_verified_title),
            message = getFormattedString(Strings2.request_data_section_dialog_email_not_verified_message, userEmail),
            positiveLabel = getString(Strings2.request_data_section_dialog_positive_button)
        ))
    }

    private fun showSuccessDialog(userEmail: String) {
        postDialogState(DialogEvent.DialogMessage.ShowConfirmationDialog(
            title = getString(Strings2.request_data_section_dialog_success_title),
            message = getFormattedString(Strings2.request_data_section_dialog_success_message, userEmail),
            positiveLabel = getString(Strings2.request_data_section_dialog_positive_button)
        ))
    }

    private fun postDialogState(state: DialogEvent) {
        // postValue accepts calls from any thread and delivers on the main thread; if several
        // posts land before delivery, observers get only the last one.
        mutableDialogState.postValue(Event(state))
    }

    /**
     * Adapter for Single.zip that pairs the two results, so the map in buildSections can
     * destructure them.
     */
    private class ProfileConfigCombiner : BiFunction<AccountModel, PrivacySectionConfig, Pair<AccountModel, PrivacySectionConfig>> {
        override fun apply(profile: AccountModel, privacySectionConfig: PrivacySectionConfig): Pair<AccountModel, PrivacySectionConfig> =
            profile to privacySectionConfig
    }
}
