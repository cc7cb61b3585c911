/*
 * Shows an edit screen for an email field with an optional verification step. onAttach injects the
 * fragment and stores an EmailVerificationViewModel in the inherited viewModel, and
 * requireViewModel casts it back for verification calls. Every text change goes to the view model,
 * and onNext fills the texts, hint, update button and verification controls. The controls appear
 * only when the data carries a verification request. Verification results are observed from
 * onViewCreated on and drive the button's loading state, the label text or a snackbar.
 */
package com.zaltelor.mobile.account.inputfields.email.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.View
import com.zaltelor.mobile.account.R
import com.zaltelor.mobile.verification.result.VerificationError
import com.zaltelor.mobile.verification.result.VerificationInProgress
import com.zaltelor.mobile.verification.result.VerificationResult
import com.zaltelor.mobile.verification.result.VerificationSuccess
import com.zaltelor.mobile.feature.account.email.presentation.viewmodel.EmailVerificationViewModel
import com.zaltelor.mobile.account.inputfields.list.presentation.view.AccountListInputFragmentArgs
import com.zaltelor.mobile.account.inputfields.presentation.view.AccountInputFieldFragment
import com.zaltelor.mobile.account.viewdata.AccountEmailInputFieldViewData
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.binding.obtainViewModel
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.core.utils.hideKeyboard
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.core.utils.text.CallbackTextWatcher
import com.zaltelor.mobile.design.animation.addTopPaddingForStatusBar
import com.google.android.material.snackbar.Snackbar
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_account_email.*

class AccountEmailInputFragment : AccountInputFieldFragment<AccountEmailInputFieldViewData, String>(), FullscreenConfigProvider {

    @Inject
    lateinit var factory: ViewModelFactory<EmailVerificationViewModel>

    override val layoutResource: Int
        get() = R.layout.fragment_account_email

    // The editable id is read through the list screen's navigation arguments.
    override val editableId: String
        get() = arguments?.let { AccountListInputFragmentArgs.fromBundle(it) }!!.editableId

    // The cast holds only after onAttach has assigned the view model; reading it earlier fails.
    private val requireViewModel get() = viewModel as EmailVerificationViewModel

    override fun onAttach(context: Context) {
        // Injection runs before obtainViewModel because the lateinit factory is unset until then.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        viewModel = obtainViewModel(
            factory,
            EmailVerificationViewModel::class.java
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentView.addTopPaddingForStatusBar()

        // Forwards the full new text on each change; the start, before and count arguments are
        // ignored.
        editableField.addTextChangedListener(CallbackTextWatcher(onTextChangedListener = { text: CharSequence, _: Int, _: Int, _: Int ->
            viewModel.updateItem(text.toString())
        }))

        // Registered once the views exist, because the handler updates the verification button and
        // label.
        requireViewModel.getVerificationResult().observeWithOwner(this, ::handleVerificationEvent)
    }

    override fun onNext(data: AccountEmailInputFieldViewData) {

        toolbar.title = data.title
        title.text = data.title
        data.description?.let { description.text = it }
        data.hint?.let { editableField.hint = it }
        updateButton.isEnabled = data.isUpdateButtonEnabled
        // setOnClickListener replaces the listener set by an earlier emission.
        updateButton.setOnClickListener {
            viewModel.patchPersonalDetail()
            hideKeyboard()
        }

        // The text is replaced only when the data asks for it and the value is non-null, so a null
        // value keeps the current input.
        if (data.updateTextValue) {
            data.value?.let { editableField.setText(it) }
        }

        // Null texts keep the previous label and button text, while both views are shown or hidden
        // only by whether a request exists.
        data.verificationRequest?.description?.let {
            verificationLabel.text = it
        }

        data.verificationRequest?.buttonTitle?.let {
            verificationButton.setText(it)
        }
        verificationLabel.setVisibleOrGone(data.verificationRequest != null)
        verificationButton.setVisibleOrGone(data.verificationRequest != null)

        // Set on every emission, even when the button is hidden.
        verificationButton.setOnClickListener {
            requireViewModel.requestVerification()
        }
    }

    private fun handleVerificationEvent(event: Event<out VerificationResult>) {
        // A null result, for example an event already handled, falls to the else branch and
        // changes nothing, as do unlisted result types.
        when (val verificationResult: VerificationResult? = event.getContentIfNotHandled()) {
            // VerificationInProgress is matched by equality, while the other two cases are matched
            // by type.
            VerificationInProgress -> {
                verificationButton.setLoading(true)
            }

            is VerificationSuccess -> {
                // On success the button is hidden and the message replaces the label text; the
                // label's visibility is left as it was.
                verificationButton.setLoading(false)
                verificationButton.setVisibleOrGone(false)
                verificationLabel.text = verificationResult.message
            }

            is VerificationError -> {
                // On error the button is shown again so verification can be retried, and the
                // snackbar appears only while the fragment has a view.
                verificationButton.setLoading(false)
                verificationButton.setVisibleOrGone(true)
                this@AccountEmailInputFragment.view?.let { it1 ->
                    Snackbar.make(it1, verificationResult.message, Snackbar.LENGTH_SHORT)
                }?.show()
            }

            else -> Unit
        }
    }
}
