/*
 * Shows a terms opt-in screen whose greeting, content state and follow-up actions come from
 * TermsOptInViewModel. Dependencies are injected on attach, and the view model is built lazily
 * from the injected factory. Once the view exists, the primary button goes to the view model, and
 * the links and account button open their targets directly. View data and one-shot events come
 * back through two observers. Events either navigate or raise an error dialog whose positive
 * button repeats the primary action.
 */
package com.zaltelor.mobile.communication_preferences.presentation.view.terms

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import com.zaltelor.mobile.account.main.presentation.view.MainAccountFragmentArgs
import com.zaltelor.mobile.communication_preferences.R
import com.zaltelor.mobile.marketingoptin.ui.model.Navigate
import com.zaltelor.mobile.marketingoptin.ui.model.ScreenAction
import com.zaltelor.mobile.marketingoptin.ui.model.SubmitErrorDialog
import com.zaltelor.mobile.marketingoptin.ui.model.TermsOptInViewData
import com.zaltelor.mobile.communication_preferences.presentation.viewmodel.terms.TermsOptInViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.observeResourceCallbacks
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.design.account.AccountToolbarButton
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.design.button.CSPrimaryButton
import com.zaltelor.mobile.design.common.ContentStateLayout
import com.zaltelor.mobile.design.text.heading.CSHeading2
import com.zaltelor.mobile.design.text.special.CSLink
import com.zaltelor.mobile.privacy.usecase.OpenPrivacyWebDocumentUseCase
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class TermsOptInFragment : BaseFragment() {

    @Inject
    lateinit var vmFactory: ViewModelFactory<TermsOptInViewModel>

    @Inject
    lateinit var screenNavigator: Navigator

    @Inject
    lateinit var openPrivacyWebDocumentUseCase: OpenPrivacyWebDocumentUseCase

    private val layoutResId: Int = R.layout.fragment_terms_opt_in
    /**
     * This is lazy: the factory is read on first access, so vmFactory must already be injected,
     * which onAttach ensures before onViewCreated first uses it.
     */
    private val viewModel by viewModels<TermsOptInViewModel> { vmFactory }

    override val layoutResource: Int
        get() = layoutResId

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so every lateinit field is set before later
        // lifecycle code reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setup click listeners
        requireView().findViewById<CSPrimaryButton>(R.id.primaryButton).setOnClickListener {
            viewModel.onPrimaryButtonClick()
        }

        requireView().findViewById<CSLink>(R.id.termsAndConditions).setOnClickListener {
            openPrivacyWebDocumentUseCase.openTerms(requireActivity())
        }

        requireView().findViewById<CSLink>(R.id.privacyAndCookiePolicy).setOnClickListener {
            // Terms use the named openTerms entry, while this link calls the use case's invoke
            // operator.
            openPrivacyWebDocumentUseCase(requireActivity())
        }

        requireView().findViewById<AccountToolbarButton>(R.id.accountButton).run{
            style = AccountToolbarButton.ButtonStyle.BRIGHT
            setOnClickListener {
                // Opens the account graph with isGdprLimited set to true in its arguments bundle.
                screenNavigator.navigateTo(
                    R.id.account_graph,
                    MainAccountFragmentArgs(isGdprLimited = true).toBundle()
                )
            }
        }

        viewModel.viewData.run {
            observeResourceCallbacks(
                owner = this@TermsOptInFragment,
                onNext = ::onViewData
            )
            // The same viewData stream also drives the content state layout, alongside the
            // onViewData callback registered above.
            requireView().findViewById<ContentStateLayout>(R.id.contentView)
                .observe(liveData = this@run, owner = this@TermsOptInFragment)
        }

        viewModel.events.observeWithOwner(this, ::onEvent)

        // Called only after both observers are attached, so whatever start publishes reaches
        // onViewData and onEvent.
        viewModel.start()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    private fun onViewData(viewData: TermsOptInViewData) {
        requireView().findViewById<CSHeading2>(R.id.termsGreeting).run {
            text = viewData.title
        }
    }

    private fun onEvent(event: Event<ScreenAction>) {
        // Every event first shows the content, even for actions ignored below.
        requireView().findViewById<ContentStateLayout>(R.id.contentView)
            .showContent()
        // getContentIfNotHandled lets each event act once; anything other than Navigate or
        // SubmitErrorDialog falls through to the empty branch.
        when (val action = event.getContentIfNotHandled()) {
            is Navigate -> {
                screenNavigator.navigateTo(action.destinationId)
            }

            is SubmitErrorDialog -> {
                showErrorDialog(action)
            }

            else -> {
                // do nothing
            }
        }
    }

    private fun showErrorDialog(action: SubmitErrorDialog) {
        // If the fragment is detached there is no context, and the dialog is skipped.
        val ctx = context ?: return
        val builder = AlertDialog.Builder(ctx)
        builder.setTitle(action.title)
        builder.setMessage(action.message)
        // The positive button retries by repeating the primary action; the negative button only
        // dismisses.
        builder.setPositiveButton(action.positiveLabel) { _, _ ->
            viewModel.onPrimaryButtonClick()
        }
        builder.setNegativeButton(action.negativeLabel, null)
        builder.show()
    }
}
