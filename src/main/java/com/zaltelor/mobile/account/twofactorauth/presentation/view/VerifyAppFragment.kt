/*
 * Shows the authenticator-app step of two-factor setup. It renders a QR code and a formatted
 * secret key from the navigation arguments, tries to open the authenticator link at once, and
 * offers store links, a copy action and a button onward to code entry. onViewCreated fixes the
 * order of setup: toolbar and padding, then the view model, then links and actions, because
 * setupActions needs viewModel to format the secret. Every external link goes through launchUrl,
 * which sends launch errors to a matching analytics callback.
 */
package com.zaltelor.mobile.account.twofactorauth.presentation.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zaltelor.mobile.accountsecurity.R
import com.zaltelor.mobile.twofactor.analytics.TwoFactorAnalytics
import com.zaltelor.mobile.twofactor.analytics.TwoFactorCta
import com.zaltelor.mobile.account.twofactorauth.viewmodel.SecretKeyFormatter
import com.zaltelor.mobile.core.binding.getString
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.design.animation.addTopPaddingForStatusBar
import com.zaltelor.mobile.design.animation.ignoreTopPaddingForStatusBar
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.design.button.CSPrimaryButton
import com.zaltelor.mobile.design.button.CSSecondaryButton
import com.zaltelor.mobile.design.text.body.CSBody1
import com.zaltelor.mobile.design.text.special.CSLink
import com.google.android.material.snackbar.Snackbar
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class VerifyAppFragment : BaseFragment(), FullscreenConfigProvider {

    /**
     * Builds the SecretKeyFormatter view model; it is set by injection in onAttach, so it can only
     * be used after that.
     */
    @Inject lateinit var vmFactory: ViewModelFactory<SecretKeyFormatter>

    @Inject lateinit var analytics: TwoFactorAnalytics

    private val navArgs: VerifyAppFragmentArgs by navArgs<VerifyAppFragmentArgs>()

    override val layoutResource = R.layout.fragment_two_factor_authentication_verify_app
    fun setIntentUtils(intentFactory: IntentFactory) = Unit

    /**
     * Assigned in onViewCreated before setupActions runs; because it is lateinit, reading it
     * earlier throws.
     */
    lateinit var viewModel: SecretKeyFormatter

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so both injected fields are set before any later
        // lifecycle callback reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar takes the status-bar inset as top padding while the content view ignores it,
        // so only the bar sits under the status bar; the back arrow pops one destination.
        requireView().findViewById<Toolbar>(R.id.toolbar).run {
            addTopPaddingForStatusBar()
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }

        requireView().findViewById<ConstraintLayout>(R.id.contentView).run {
            ignoreTopPaddingForStatusBar()
        }

        // The view model is scoped to this fragment, so the same instance comes back for as long
        // as the fragment lives.
        viewModel = ViewModelProvider(this, vmFactory).get(SecretKeyFormatter::class.java)

        setupHelpLinks()
        setupActions()
    }

    private fun setupHelpLinks() {
        requireView().findViewById<CSLink>(R.id.helpApp1Cta).setOnClickListener {
            analytics.onCtaClicked(TwoFactorCta.STORE_GOOGLE_AUTHENTICATOR)
            // Each store link reports failures through its own analytics callback, so a failed
            // launch is counted per store.
            launchUrl(getString(R.string.verify_app_help_app1_url), analytics::onStoreGoogleAuthenticatorError)
        }

        requireView().findViewById<CSLink>(R.id.helpApp2Cta).setOnClickListener {
            analytics.onCtaClicked(TwoFactorCta.STORE_AUTHY)
            launchUrl(getString(R.string.verify_app_help_app2_url), analytics::onStoreAuthyError)
        }
    }

    private fun setupActions() {
        requireView().findViewById<CSPrimaryButton>(R.id.primaryButton).setOnClickListener {
            // Only the state argument is passed on; the code-entry screen gets neither the secret
            // nor the QR data.
            findNavController().navigate(
                R.id.navigation_verify_app_code,
                VerifyAppCodeFragmentArgs(navArgs.state).toBundle()
            )
        }

        // The formatted key is only shown on screen; the copy action below uses the raw
        // secretValue.
        val formattedSecretKey = viewModel.formatSecret(navArgs.secretValue)

        showQrCode(navArgs.qrcodeImage, navArgs.qrcodeUri)
        showSecret(navArgs.secretValue, formattedSecretKey)
    }

    private fun showQrCode(qrcodeImage: String, qrcodeUri: String) {
        runCatching {
            // Keeps only the text after the last comma, so a value with a header such as
            // "data:image/png;base64," and a bare Base64 string both decode; a string with no
            // comma is used whole.
            val imageData = qrcodeImage.split(",").last()
            val decodedString = Base64.decode(imageData, Base64.DEFAULT)

            // decodeByteArray returns null for bytes that are not an image; the throw turns that
            // into a failure so the fallback below runs, as a Base64 decoding error does.
            BitmapFactory
                .decodeByteArray(decodedString, 0, decodedString.size) ?: throw IllegalArgumentException("Required value was null.")
        }.onSuccess { imageBitmap ->
            requireView().findViewById<ImageView>(R.id.qrcode).setImageBitmap(imageBitmap)
        }.onFailure { e ->
            analytics.onQrCodeError(e)

            // On failure the description switches to the fallback text and the image is hidden,
            // which leaves the link and the secret as the ways to set up the app.
            requireView().findViewById<CSBody1>(R.id.qrcodeDescription).text =
                getString(R.string.verify_app_qrcode_description_on_failure)

            requireView().findViewById<ImageView>(R.id.qrcode).visibility = View.GONE
        }

        // This link is set whether or not the image decoded, so the user can retry the automatic
        // launch below.
        requireView().findViewById<CSLink>(R.id.qrcodeCta).setOnClickListener {
            analytics.onCtaClicked(TwoFactorCta.OPEN_AUTHENTICATOR_APP)
            launchUrl(qrcodeUri, analytics::onAuthenticatorAppError)
        }

        // Try to open the authenticator app straight away
        launchUrl(qrcodeUri, analytics::onAuthenticatorAppError)
    }

    private fun showSecret(secretValue: String, formattedSecretKey: String) {
        val secretView = requireView().findViewById<TextView>(R.id.secret)
        secretView.text = formattedSecretKey

        requireView().findViewById<CSSecondaryButton>(R.id.secretCta).setOnClickListener {
            analytics.onCtaClicked(TwoFactorCta.COPY_TO_CLIPBOARD)

            val clipboard = it.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

            // The raw secretValue is copied, not the formatted text shown, so pasting it into an
            // authenticator gives the key unchanged.
            clipboard.setPrimaryClip(
                ClipData.newPlainText(
                    it.getString(R.string.verify_app_secret_clipboard_label),
                    secretValue
                )
            )

            // The confirmation is anchored to the tapped button's view.
            Snackbar.make(
                it,
                it.getString(R.string.verify_app_secret_copied),
                Snackbar.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Opens url with ACTION_VIEW in a new task. Any Throwable from startActivity, for example
     * ActivityNotFoundException when no installed app handles the link, goes to failure instead of
     * crashing the screen.
     */
    private fun launchUrl(
        url: String,
        failure: (Throwable) -> Unit
    ) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Throwable) {
            failure.invoke(e)
        }
    }
}
