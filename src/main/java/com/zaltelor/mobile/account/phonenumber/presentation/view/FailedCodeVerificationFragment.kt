/*
 * Shows a message after phone code verification has failed. In onAttach the fragment is injected
 * before the ViewModel delegate is first read, and that read happens in onViewCreated.
 * onViewCreated routes the toolbar's navigation icon and the primary button to onDismiss, shows
 * each message the ViewModel emits, and then reports the failure using the country code and phone
 * number from the navigation arguments. onDismiss leaves the screen through the global account
 * navigation action.
 */
package com.zaltelor.mobile.account.phonenumber.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.zaltelor.mobile.account.R
import com.zaltelor.mobile.phonenumber.verification.PhoneNumberFailureViewModel
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.webview.callbacks.WebViewListener
import com.zaltelor.mobile.design.animation.addTopPaddingForStatusBar
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.design.button.CSPrimaryButton
import com.zaltelor.mobile.design.text.body.CSBody1
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class FailedCodeVerificationFragment : BaseFragment(), WebViewListener, FullscreenConfigProvider {

    @Inject
    lateinit var vmFactory: ViewModelFactory<PhoneNumberFailureViewModel>

    private val viewModel by viewModels<PhoneNumberFailureViewModel> { vmFactory }

    override val layoutResource: Int = R.layout.fragment_failed_code_verification

    override fun onAttach(context: Context) {
        // Runs before super.onAttach so vmFactory is set before anything can read viewModel.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * This is null when the fragment has no arguments bundle. In that case both values passed to
     * postVerificationFailure are null.
     */
    private val viewArgs by lazy {
        arguments?.let {
            FailedCodeVerificationFragmentArgs.fromBundle(
                it
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        // Pads the toolbar's top so its content is not drawn under the status bar.
        toolbar.addTopPaddingForStatusBar()
        toolbar.setNavigationOnClickListener { onDismiss() }
        requireView().findViewById<CSPrimaryButton>(R.id.primaryButton).setOnClickListener {
            onDismiss()
        }
        val verificationFailMessage =
            requireView().findViewById<CSBody1>(R.id.verificationFailMessage)
        // Each emitted message replaces the text shown, for as long as this fragment is the owner.
        viewModel.viewData.observeWithOwner(this) { message ->
            verificationFailMessage.text = message
        }
        // The failure is posted each time a view is created, so it is posted again if the view is
        // recreated.
        viewModel.postVerificationFailure(viewArgs?.countryCode, viewArgs?.phoneNumber)
    }

    /**
     * The toolbar and the primary button both end here, as does this WebViewListener callback, so
     * they all leave the screen the same way.
     */
    override fun onDismiss() {
        findNavController().navigate(R.id.action_global_navigation_account)
    }
}
