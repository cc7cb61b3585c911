/*
 * Shows one linked bank account and reacts to its view model's state and one-shot events. On view
 * creation it wires the close button, subscribes to viewData and actions, and only then hands the
 * argument parcelable to loadAccountDetails, so both observers are in place before loading starts.
 * viewData fills the header, balance, dates, logo and colour. The actions events switch the status
 * between linked, expiring and expired, show the unlink dialog or a snackbar, and navigate onward.
 * Button clicks call back into the view model, and its answers come back as further events.
 */
package com.zaltelor.mobile.open_banking.bankaccountdetails.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.observeResourceCallbacks
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfig
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.design.button.CSPrimaryButton
import com.zaltelor.mobile.design.button.CSTertiaryButton
import com.zaltelor.mobile.design.cells.CSCellTitleDescription
import com.zaltelor.mobile.design.text.body.CSBody1
import com.zaltelor.mobile.design.text.body.CSBody2
import com.zaltelor.mobile.design.text.heading.CSHeading2
import com.zaltelor.mobile.design.text.special.CSValue
import com.zaltelor.mobile.design.text.special.Overline
import com.zaltelor.mobile.open_banking.accounts.view.data.BankAccountData
import com.zaltelor.mobile.open_banking.bankaccountdetails.view.events.BankAccountDetailsEvent
import com.zaltelor.mobile.open_banking.bankaccountdetails.view.events.ExpiredEnhancedEvent
import com.zaltelor.mobile.open_banking.bankaccountdetails.view.events.ExpiredEvent
import com.zaltelor.mobile.open_banking.bankaccountdetails.view.events.LinkedStatusEvent
import com.zaltelor.mobile.open_banking.bankaccountdetails.view.events.ManageBankAccountsEvent
import com.zaltelor.mobile.open_banking.bankaccountdetails.view.events.ProviderDetailsEvent
import com.zaltelor.mobile.open_banking.bankaccountdetails.view.events.ReauthenticateEnhancedEvent
import com.zaltelor.mobile.open_banking.bankaccountdetails.view.events.ReauthenticateEvent
import com.zaltelor.mobile.open_banking.bankaccountdetails.view.events.SnackbarEvent
import com.zaltelor.mobile.open_banking.bankaccountdetails.view.events.UnlinkButtonEnabledEvent
import com.zaltelor.mobile.open_banking.bankaccountdetails.view.events.UnlinkDialogEvent
import com.zaltelor.mobile.open_banking.providerslist.view.data.ProviderDetailsData
import com.zaltelor.mobile.openbanking.R
import com.zaltelor.mobile.openbanking.accountdetails.viewmodel.AccountDetailsViewModel
import com.zaltelor.mobile.settings2.ShowEnhancedOffersUseCase
import com.google.android.material.snackbar.Snackbar
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class BankAccountDetailsFragment : BaseFragment(), FullscreenConfigProvider {

    /**
     * The preset is read once, when the fragment is constructed, and the getter below returns that
     * same instance every time.
     */
    private val fullscreenConfig = FullscreenConfigProvider.presets.defaultConfig

    override val fullscreenConfiguration: FullscreenConfig get() = fullscreenConfig

    override val layoutResource: Int = R.layout.fragment_bank_account_details

    @Inject
    lateinit var factory: ViewModelFactory<AccountDetailsViewModel>

    /**
     * Injection runs before super.onAttach, so the lateinit factory is set by the time the
     * viewModel delegate is first read in onViewCreated.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * The view model is created lazily on first access, using the injected factory. Reading it
     * before onAttach has run would fail, because factory would still be uninitialised.
     */
    private val viewModel: AccountDetailsViewModel by viewModels { factory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Close only navigates up, and no result is sent back to the previous screen.
        requireView().findViewById<FrameLayout>(R.id.closeBtn).setOnClickListener { findNavController().navigateUp() }

        // This is null when there are no arguments or nothing is stored under the key. The null is
        // still passed on to loadAccountDetails.
        val bankData: BankAccountData? = arguments?.getParcelable("bank_data_key")

        // Both subscriptions are registered before bindAccountDetails starts loading, so the
        // screen is already listening when the results arrive.
        viewModel.viewData.observeResourceCallbacks(this, onNext = { onNext(it) })
        viewModel.actions.observeWithOwner(this) { onEvent(it) }
        bindAccountDetails(bankData)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun onEvent(event: Event<BankAccountDetailsEvent>) {
        // Content that getContentIfNotHandled returns as null falls to the else branch and does
        // nothing, as does any event type not listed here.
        when (val unhandledEvent = event.getContentIfNotHandled()) {
            is ManageBankAccountsEvent -> navigateToManageBankAccounts(unhandledEvent.unlinkResult)
            is UnlinkDialogEvent -> showUnlinkDialog(unhandledEvent.providerId)
            is SnackbarEvent -> showSnackbar(unhandledEvent.message)
            is UnlinkButtonEnabledEvent -> setUnlinkButtonEnabled(unhandledEvent.show)
            is ProviderDetailsEvent -> navigateToProviderDetails(unhandledEvent.providerDetails)
            is ExpiredEvent -> showExpiredState()
            is ExpiredEnhancedEvent -> showEnhancedExpiredState()
            is LinkedStatusEvent -> showLinkedStatus()
            is ReauthenticateEvent -> showReauthenticateSection()
            is ReauthenticateEnhancedEvent -> showEnhancedReauthenticate()
            else -> Unit
        }
    }

    /**
     * Only unlinkResult is set, so sourceDestination keeps its null default in the outgoing
     * arguments.
     */
    private fun navigateToManageBankAccounts(unlinkResult: Boolean) {
        val action = BankAccountDetailsDirections.toManageBankAccounts(unlinkResult = unlinkResult)
        findNavController().navigate(action)
    }

    @Suppress("LongMethod") // just setting the data
    private fun onNext(bankAccountData: BankAccountData) {
        requireView().findViewById<CSHeading2>(R.id.accountName).setText(bankAccountData.providerName)
        requireView().findViewById<Overline>(R.id.accountType).setText(bankAccountData.type)
        requireView().findViewById<CSBody2>(R.id.accountNumber).setText(bankAccountData.accountNumber)

        requireView().findViewById<CSValue>(R.id.currentBalanceValue).setText(bankAccountData.balance)

        requireView().findViewById<CSCellTitleDescription>(R.id.lastUpdatedCell)
            .setDescription(bankAccountData.updatedDate)

        requireView().findViewById<CSCellTitleDescription>(R.id.dateLinkedCell)
            .setDescription(bankAccountData.linkedDate)

        requireView().findViewById<CSCellTitleDescription>(R.id.authorisationCell)
            .setDescription(bankAccountData.dateExpires)

        loadBankImage(bankAccountData)

        // The string is parsed with toInt and the resulting Int is used directly as the background
        // colour.
        bankAccountData.hexColor?.let { value ->
            val color = value.toInt()
            val view = requireView().findViewById<View>(R.id.accountDetails)
            view.setBackgroundColor(color)
        }

        // Without a provider id, no click listener is set on the unlink button here. Clicking
        // calls showErrorMessage rather than unlinking, and the unlink itself only happens from
        // the positive button in showUnlinkDialog.
        bankAccountData.providerId?.let { value ->
            val id = value.toInt()
            requireView().findViewById<CSTertiaryButton>(R.id.unlinkAccountButton).setOnClickListener {
                viewModel.showErrorMessage(id)
            }
        }
    }

    /**
     * The bank icon placeholder is shown until the logo loads, and the image is cropped to a
     * circle.
     */
    private fun loadBankImage(bankAccountData: BankAccountData) {
        Glide.with(requireContext())
            .load(bankAccountData.providerLogo)
            .placeholder(R.drawable.ic_bank)
            .apply(RequestOptions.circleCropTransform())
            .into(requireView().findViewById<ImageView>(R.id.accountImage))
    }

    /**
     * The snackbar is anchored to the scroll container.
     */
    private fun showSnackbar(message: String) {
        Snackbar.make(requireView().findViewById<ScrollView>(R.id.accountDetailContainer), message, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Only the positive button calls unlinkAccount, with the id carried by the UnlinkDialogEvent.
     * The negative button has a null listener, so it only dismisses the dialog.
     */
    private fun showUnlinkDialog(providerId: Int) {
        AlertDialog.Builder(requireContext())
            .apply {
                setTitle(R.string.unlink_dialog_title)
                setMessage(R.string.unlink_dialog_description)
                setPositiveButton(R.string.unlink_positive_button) { _, _ ->
                    viewModel.unlinkAccount(providerId)
                }
                setNegativeButton(android.R.string.no, null)
            }
            .show()
    }

    private fun setUnlinkButtonEnabled(enabled: Boolean) {
        requireView().findViewById<CSTertiaryButton>(R.id.unlinkAccountButton).setLoading(enabled)
    }

    private fun showLinkedStatus() {
        requireView().findViewById<Overline>(R.id.accountStatus).setText(getString(R.string.linked_status))
    }

    /**
     * Used for the expiring-soon state and as the first step of the enhanced version. It reveals
     * the section, sets the status text, and routes the reauthenticate click to the view model's
     * navigateToProviderDetails.
     */
    private fun showReauthenticateSection() {
        requireView().findViewById<View>(R.id.reauthenticateSection).setVisibleOrGone(true)
        requireView().findViewById<Overline>(R.id.accountStatus).setText(getString(R.string.expires_soon_status))
        requireView().findViewById<CSPrimaryButton>(R.id.reauthenticateButton).setOnClickListener {
            viewModel.navigateToProviderDetails()
        }
    }

    /**
     * The base section runs first, and then its title and description are overwritten, so the
     * enhanced-offers text is what stays on screen.
     */
    private fun showEnhancedReauthenticate() {
        showReauthenticateSection()
        requireView().findViewById<Overline>(R.id.reauthenticateTitle)
            .setText(R.string.reauthenticate_title_with_enhanced_offers)
        requireView().findViewById<CSBody1>(R.id.reauthenticateDescription)
            .setText(R.string.reauthenticate_description_with_enhanced_offers)
    }

    /**
     * The expired state differs from expiring-soon: the balance and its label are hidden, and the
     * unlink button is relabelled as deleting account data. Nothing in this fragment shows the
     * balance again, so these changes last for the life of this view.
     */
    private fun showExpiredState() {
        requireView().findViewById<CSValue>(R.id.currentBalanceValue).setVisibleOrGone(false)
        requireView().findViewById<Overline>(R.id.currentBalance).setVisibleOrGone(false)

        requireView().findViewById<View>(R.id.reauthenticateSection).setVisibleOrGone(true)
        requireView().findViewById<CSTertiaryButton>(R.id.unlinkAccountButton)
            .setText(R.string.delete_account_data)
        requireView().findViewById<Overline>(R.id.accountStatus).setText(getString(R.string.expired_status))
        requireView().findViewById<CSPrimaryButton>(R.id.reauthenticateButton).setOnClickListener {
            viewModel.navigateToProviderDetails()
        }
    }

    /**
     * The plain expired state is applied first, and then only the reauthenticate title and
     * description are swapped for the enhanced-offers text.
     */
    private fun showEnhancedExpiredState() {
        showExpiredState()
        requireView().findViewById<Overline>(R.id.reauthenticateTitle)
            .setText(R.string.reauthenticate_title_with_enhanced_offers)
        requireView().findViewById<CSBody1>(R.id.reauthenticateDescription)
            .setText(R.string.reauthenticate_description_with_enhanced_offers)
    }

    /**
     * Navigates using the consent action's id together with a hand-built bundle, so the
     * "providers_details" key must match the argument the consent destination reads.
     */
    private fun navigateToProviderDetails(providerDetailsData: ProviderDetailsData) {
        val bundle = Bundle()
        bundle.putParcelable("providers_details", providerDetailsData)
        findNavController().navigate(BankAccountDetailsDirections.toConsent().actionId, bundle)
    }

    /**
     * A nullable value is passed straight through, and any handling of a missing account is left
     * to loadAccountDetails.
     */
    private fun bindAccountDetails(bankAccountData: BankAccountData?) {
        viewModel.loadAccountDetails(bankAccountData)
    }

    fun setEnhancedOffersUseCase(enhancedOffersUseCase: ShowEnhancedOffersUseCase) {}
}
