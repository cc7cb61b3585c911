/*
 * Shows the final thank-you screen after authenticator setup and then leaves for the two-factor
 * overview. The primary button and the WebViewListener onDismiss callback share one exit, because
 * both end in onDismiss. The toolbar gets status-bar padding but no back-navigation listener.
 */
package com.zaltelor.mobile.account.twofactorauth.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import com.zaltelor.mobile.accountsecurity.R
import com.zaltelor.mobile.webview.callbacks.WebViewListener
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.design.animation.addTopPaddingForStatusBar
import com.zaltelor.mobile.design.animation.ignoreTopPaddingForStatusBar
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.design.button.CSPrimaryButton
import dagger.android.support.AndroidSupportInjection

class VerifyAppThanksFragment : BaseFragment(), FullscreenConfigProvider, WebViewListener {

    override val layoutResource = R.layout.fragment_two_factor_authentication_verify_app_thanks

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, as in the other screens of this flow.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Toolbar>(R.id.toolbar).run {
            addTopPaddingForStatusBar()
        }

        // The content ignores the top inset, so only the toolbar covers the status-bar area.
        requireView().findViewById<ConstraintLayout>(R.id.contentView).run {
            ignoreTopPaddingForStatusBar()
        }

        // The button calls onDismiss, so a tap and the listener callback take the same route out.
        requireView().findViewById<CSPrimaryButton>(R.id.primaryButton).setOnClickListener {
            onDismiss()
        }
    }

    override fun onDismiss() {
        // This navigates by action id, so it must run while this fragment's destination is
        // current; otherwise the controller cannot resolve the action and throws.
        findNavController().navigate(
            R.id.navigation_account_2fa_overview_action
        )
    }
}
