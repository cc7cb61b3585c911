/*
 * Shows a screen for entering a verification code and sends it through the injected
 * TwoFactorAuthVerifyViewModel. On attach the fragment is injected. Once the view exists, it gets
 * the view model, observes its view data and its one-shot dialog events, passes in the navigation
 * state, and wires the input, clear and verify buttons. Each text change goes to onCodeChanged,
 * and the verify button calls submitVerificationCode. While the fragment is resumed, a clipboard
 * listener keeps the paste button enabled only when the clipboard holds plain text, and pasting
 * writes the view model's digit-filtered text into the input.
 */
package com.zaltelor.mobile.account.twofactorauth.presentation.view

import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zaltelor.mobile.account.R
import com.zaltelor.mobile.account.twofactorauth.presentation.view.state.AppCodeFailed
import com.zaltelor.mobile.account.twofactorauth.presentation.view.state.AppCodeSucceeded
import com.zaltelor.mobile.account.twofactorauth.presentation.view.state.VerifyAppCodeDialog
import com.zaltelor.mobile.account.twofactorauth.presentation.view.state.VerifyAppCodeViewData
import com.zaltelor.mobile.account.twofactorauth.viewmodel.TwoFactorAuthVerifyViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.observeResourceCallbacks
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.design.animation.addTopPaddingForStatusBar
import com.zaltelor.mobile.design.animation.ignoreTopPaddingForStatusBar
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.design.button.CSPrimaryButton
import com.zaltelor.mobile.design.button.CSSecondaryButton
import com.zaltelor.mobile.design.button.CSTertiaryButton
import com.zaltelor.mobile.design.input.CSInputField
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class VerifyAppCodeFragment : BaseFragment(), FullscreenConfigProvider {

    @Inject
    lateinit var vmFactory: ViewModelFactory<TwoFactorAuthVerifyViewModel>

    /**
     * Assigned in onViewCreated; any read before that, including from a paste click, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: TwoFactorAuthVerifyViewModel

    override val layoutResource: Int = R.layout.fragment_verify_app_code

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so vmFactory is already set when onViewCreated
        // builds the view model.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Toolbar>(R.id.toolbar).let { it.addTopPaddingForStatusBar() }
        view.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        view.findViewById<ConstraintLayout>(R.id.contentView).let { it.ignoreTopPaddingForStatusBar() }

        viewModel = ViewModelProviders.of(this, vmFactory).get(TwoFactorAuthVerifyViewModel::class.java)
        viewModel.viewData.observeResourceCallbacks(
            owner = this,
            onNext = ::onViewData
        )
        viewModel.dialogEvents.observeWithOwner(this) {
            onEvent(it)
        }

        // Runs after both observers are attached; args is resolved lazily here and throws if the
        // fragment has no arguments.
        viewModel.setState(args.state)

        bindListeners()
    }

    private val args by navArgs<VerifyAppCodeFragmentArgs>()

    private fun onEvent(event: Event<out VerifyAppCodeDialog>) {
        // A null result from getContentIfNotHandled falls into the else branch, so an event that
        // was already consumed shows nothing.
        when (val dialog = event.getContentIfNotHandled()) {
            is AppCodeSucceeded -> AlertDialog.Builder(requireContext())
                .setTitle(dialog.title)
                .setMessage(dialog.message)
                .setCancelable(false)
                .setPositiveButton(dialog.positiveButtonLabel) { _, _ ->
                    findNavController().navigate(R.id.navigation_verify_app_thanks)
                }.show()
            is AppCodeFailed -> AlertDialog.Builder(requireContext())
                .setTitle(dialog.title)
                .setMessage(dialog.message)
                .setCancelable(false)
                .setPositiveButton(dialog.positiveButtonLabel, null).show()
            else -> Unit
        }
    }

    /**
     * While a submission is loading, the input is disabled so the code cannot change mid-request;
     * the verify button's enabled state comes only from verifyCtaEnabled.
     */
    private fun onViewData(data: VerifyAppCodeViewData) {
        requireView().findViewById<CSPrimaryButton>(R.id.primaryButton).run {
            isEnabled = data.verifyCtaEnabled
            setLoading(data.verifyCtaLoading)
        }

        requireView().findViewById<CSInputField>(R.id.codeInput).run {
            isEnabled = !data.verifyCtaLoading
        }
    }

    /**
     * Without a clipboard manager (for example, no attached context) the paste button is left as
     * it was. Otherwise it is enabled only if a clip exists and its description declares
     * text/plain; a null description counts as no text.
     */
    private fun updateClipboardCta() {
        val clipboardManager = getClipboardManager()
        clipboardManager?.let { manager ->
            val hasPrimaryClip = manager.hasPrimaryClip()
            val hasText =
                manager.primaryClipDescription?.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)
                    ?: false

            requireView().findViewById<CSSecondaryButton>(R.id.clipboardCta).run {
                isEnabled = hasPrimaryClip && hasText
                setOnClickListener(PasteClickListener(clipboardManager, this@VerifyAppCodeFragment))
            }
        }
    }

    private fun getClipboardManager(): ClipboardManager? {
        return context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    }

    /**
     * Kept as one instance so that onPause removes the same listener object that onResume added.
     */
    private val clipListener = ClipboardManager.OnPrimaryClipChangedListener {
        updateClipboardCta()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the button first, because the clipboard may have changed while the listener
        // was removed.
        updateClipboardCta()
        getClipboardManager()?.addPrimaryClipChangedListener(clipListener)
    }

    override fun onPause() {
        getClipboardManager()?.removePrimaryClipChangedListener(clipListener)
        super.onPause()
    }

    private class PasteClickListener(
        val manager: ClipboardManager,
        val fragment: VerifyAppCodeFragment
    ) :
        View.OnClickListener {
        override fun onClick(view: View?) {
            // Only the first clip item is read. Any failure, such as a clip that has no items,
            // yields null, and that null is still passed to filterDigits.
            val item = try {
                manager.primaryClip?.getItemAt(0)?.text
            } catch (th: Throwable) {
                null
            }
            // Runs on click, so the fragment's view exists; the filtered result replaces the whole
            // input text.
            val input = fragment.requireView().findViewById<CSInputField>(R.id.codeInput)
            input.setText(fragment.viewModel.filterDigits(item))
        }
    }

    private fun bindListeners() {
        requireView().findViewById<CSPrimaryButton>(R.id.primaryButton).setOnClickListener {
            viewModel.submitVerificationCode()
        }

        // The clear button is enabled only for non-blank text, so "  " leaves it disabled. Every
        // change, including null, is forwarded to the view model.
        requireView().findViewById<CSInputField>(R.id.codeInput).afterTextChanged { s ->
            requireView().findViewById<CSTertiaryButton>(R.id.clearCta).run {
                isEnabled = !s.isNullOrBlank()
            }
            viewModel.onCodeChanged(s?.toString())
        }

        requireView().findViewById<CSTertiaryButton>(R.id.clearCta).setOnClickListener {
            // Empties the input, so the text watcher above reports the change and updates the
            // clear button.
            requireView().findViewById<CSInputField>(R.id.codeInput).setText(null)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
