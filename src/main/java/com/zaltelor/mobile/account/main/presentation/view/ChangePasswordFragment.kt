/*
 * Runs the change-password form. After injection in onAttach, onViewCreated wires the toolbar,
 * subscribes to view data, loading state and one-shot dialog events, then calls start(). View data
 * supplies the password regex and error texts that drive field validation, and every validation
 * outcome funnels into updateButtonState. Tapping update sends the passwords to the view model,
 * and the resulting success or failure event opens an alert.
 */
package com.zaltelor.mobile.account.main.presentation.view

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.zaltelor.mobile.account.R
import com.zaltelor.mobile.account.analytics.SectionAnalytics
import com.zaltelor.mobile.account.main.presentation.view.event.ChangePasswordDialog
import com.zaltelor.mobile.account.main.presentation.view.event.ChangePasswordFailed
import com.zaltelor.mobile.account.main.presentation.view.event.ChangePasswordSuccess
import com.zaltelor.mobile.account.main.presentation.view.event.ChangePasswordViewData
import com.zaltelor.mobile.account.main.presentation.viewmodel.ChangePasswordViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.observeResourceCallbacks
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.core.utils.hideKeyboard
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.design.animation.addTopPaddingForStatusBar
import com.zaltelor.mobile.design.animation.ignoreTopPaddingForStatusBar
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.design.input.CSInputField
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_account_change_password.*

/**
 * [ChangePasswordFragment] presents a form with several input fields for changing user password
 */
class ChangePasswordFragment : BaseFragment(), FullscreenConfigProvider {

    override val layoutResource: Int = R.layout.fragment_account_change_password

    @Inject
    lateinit var vmFactory : ViewModelFactory<ChangePasswordViewModel>

    @Inject
    lateinit var sectionAnalytics: SectionAnalytics

    @Inject
    lateinit var intentUtils: IntentFactory

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so vmFactory, sectionAnalytics and intentUtils are
        // set before later lifecycle code or the lazy viewModel reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    private val viewModel: ChangePasswordViewModel by viewModels { vmFactory }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so coming back to this screen records another open.
        sectionAnalytics.openChangePassword()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar.apply {
            addTopPaddingForStatusBar()
            setNavigationOnClickListener {
                // The keyboard is closed before leaving the screen.
                hideKeyboard()
                findNavController().navigateUp()
            }
        }

        contentView.also {
            it.ignoreTopPaddingForStatusBar()
        }

        viewModel.viewData.observeResourceCallbacks(this, onNext = ::onViewData, onLoading = ::onLoading)
        viewModel.dialog.observeWithOwner(this, ::onEvent)
        // start() runs each time the view is created, after the observers above are attached.
        viewModel.start()

        updateButton.setOnClickListener {
            // Only the current and new passwords are sent; the confirmation is enforced solely
            // through the button's enabled state.
            viewModel.changePassword(
                oldPassword = currentPasswordInput.text.toString(),
                newPassword = newPasswordInput.text.toString()
            )
        }
    }

    private fun onEvent(event: Event<ChangePasswordDialog>) {
        // Each event is handled once; if its content was already consumed, nothing is shown.
        event.getContentIfNotHandled()?.let {
            when (it) {
                is ChangePasswordSuccess -> showSuccessDialog(it)
                is ChangePasswordFailed -> showErrorDialog(it)
            }
        }
    }

    private fun onLoading(isLoading: Boolean) {
        // While a request is loading, all three inputs are disabled so their text cannot change
        // mid-request.
        currentPasswordInput.isEnabled = !isLoading
        newPasswordInput.isEnabled = !isLoading
        confirmPasswordInput.isEnabled = !isLoading
        updateButton.setLoading(isLoading)
    }

    // Only disables; the button is enabled again by updateButtonState after a later successful
    // validation.
    private fun disableUpdateButton() {
        updateButton.isEnabled = false
    }

    private fun onViewData(viewData: ChangePasswordViewData) {
        // On success the whole button state is re-evaluated instead of enabling directly, because
        // the other fields may still be empty or invalid.
        newPasswordInput.setValidation(
            passwordRegex = viewData.passwordRegex,
            errorMessage = viewData.newPasswordOnErrorMessage,
            onSuccess = { updateButtonState() },
            onFailure = { disableUpdateButton() }
        )

        // The confirmation field is validated against the text currently entered as the new password
        newPasswordInput.afterTextChanged {
            // Validation is reinstalled on every change of the new password; Regex.fromLiteral
            // escapes the text, so a password like a.b is matched as the characters a, dot, b
            // rather than the dot meaning any character.
            confirmPasswordInput.setValidation(
                passwordRegex = Regex.fromLiteral(it?.toString() ?: ""),
                errorMessage = viewData.confirmPasswordOnErrorMessage,
                onSuccess = { updateButtonState() },
                onFailure = { disableUpdateButton() }
            )
        }

        // The current password is only checked for being non-empty, so any change just recomputes
        // the button.
        currentPasswordInput.afterTextChanged { updateButtonState() }
    }

    /**
     * Shows an alert dialog with the texts of the failed password change, without a button action.
     *
     * @param errorDialog [ChangePasswordFailed] a container for modal texts.
     */
    private fun showErrorDialog(errorDialog: ChangePasswordFailed) {
        AlertDialog.Builder(requireContext()).apply {
            setTitle(errorDialog.title)
            setMessage(errorDialog.message)
            // With a null listener the button only dismisses the alert, leaving the user on the
            // form.
            setPositiveButton(errorDialog.positiveText, null)
        }.show()
    }

    /**
     * Shows an alert dialog with the texts of the successful password change; its button navigates up.
     *
     * @param successDialog [ChangePasswordSuccess] a container for modal texts.
     */
    private fun showSuccessDialog(successDialog: ChangePasswordSuccess) {
        AlertDialog.Builder(requireContext()).apply {
            setTitle(successDialog.title)
            setMessage(successDialog.message)
            // Navigating up happens in the click handler, so the screen is left only after the
            // user acknowledges success.
            setPositiveButton(
                successDialog.positiveText,
                DialogInterface.OnClickListener { _, _ ->
                    findNavController().navigateUp()
                }
            )
        }.show()
    }

    private fun updateButtonState() {
        // Example: current password typed, new password in SUCCESS, confirmation not yet typed and
        // so not SUCCESS, which keeps the button disabled.
        updateButton.isEnabled =
            !currentPasswordInput.text.isNullOrEmpty() &&
                newPasswordInput.state == CSInputField.State.SUCCESS &&
                confirmPasswordInput.state == CSInputField.State.SUCCESS
    }
}
