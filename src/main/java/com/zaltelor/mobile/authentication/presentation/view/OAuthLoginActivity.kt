/*
 * Hosts the web login screen. onCreate injects dependencies, builds a WebAuthViewModel, starts
 * observing its login state, and then passes the launching intent to handleDeepLink. Both the
 * returned AuthorisationState and later LoginState events lead to one of three outcomes: add the
 * AuthenticationFragment, hand off to the next screen, or clear the task and go home. Injection
 * has to come before obtainViewModel, because viewModelFactory is a lateinit field that is read
 * there.
 */
package com.zaltelor.mobile.authentication.presentation.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zaltelor.mobile.auth.R
import com.zaltelor.mobile.auth.token.Authorisation
import com.zaltelor.mobile.auth.token.AuthorisationState
import com.zaltelor.mobile.auth.token.ErrorResult
import com.zaltelor.mobile.auth.token.NotLoggedInResult
import com.zaltelor.mobile.authentication.login.LoggedInState
import com.zaltelor.mobile.authentication.login.LoggedOutState
import com.zaltelor.mobile.authentication.login.LoginState
import com.zaltelor.mobile.authentication.login.WebAuthViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.obtainViewModel
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.locale.LocaleManagerProvider
import com.zaltelor.mobile.core.navigator.ActivityNavigator
import dagger.android.AndroidInjection
import javax.inject.Inject

class OAuthLoginActivity : AppCompatActivity() {

    @Inject
    lateinit var activityNavigator: ActivityNavigator

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<WebAuthViewModel>

    lateinit var viewModel: WebAuthViewModel

    override fun attachBaseContext(newBase: Context?) {
        // A null base context is passed to super unchanged; otherwise the locale manager wraps the
        // context before the activity uses it.
        super.attachBaseContext(newBase?.let { LocaleManagerProvider.getLocaleManager().wrapContext(it) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_oauth_login)

        viewModel = obtainViewModel(viewModelFactory, WebAuthViewModel::class.java)
        // The observer is registered before the deep link is handled, so state changes made while
        // handling it reach handleOAuthEvent.
        viewModel.state.observeWithOwner(this, ::handleOAuthEvent)

        handleAuthResult(viewModel.handleDeepLink(intent))
    }

    private fun handleAuthResult(authorisationState: AuthorisationState?) {
        // This when has no else branch, so it must cover every AuthorisationState result. Null
        // means there is nothing to act on yet.
        when (authorisationState) {
            is Authorisation -> {
                // The intent's data is replaced with the pending URI before the fragment is added.
                // The safe call skips this step when the intent is null.
                intent?.data = authorisationState.pendingUri
                showAuthenticationFragment()
            }
            ErrorResult -> {
                finish()
            }
            NotLoggedInResult -> {
                navigateToHome()
            }
            null -> Unit
        }
    }

    private fun showAuthenticationFragment() {
        val tag = "AuthenticationFragment"
        // The fragment is added only if no fragment with this tag exists. This keeps a second copy
        // out when both the deep link and a LoggedInState event ask for it.
        supportFragmentManager.findFragmentByTag(tag) ?: supportFragmentManager
            .beginTransaction()
            .add(
                R.id.content_container,
                AuthenticationFragment.create(),
                tag
            )
            .commit()
    }

    private fun navigateToNextStep() {
        activityNavigator.navigate(this)
        finish()
        // Zero means no enter animation, and the closing activity fades out with the delayed
        // animation.
        overridePendingTransition(0, R.anim.activity_delayed_fade_out)
    }

    private fun navigateToHome() {
        // NEW_TASK combined with CLEAR_TASK removes the existing task, so the destination starts
        // as the root and back does not return here.
        activityNavigator.navigateWithFlags(this, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        finish()
        overridePendingTransition(0, R.anim.activity_delayed_fade_out)
    }

    private fun handleOAuthEvent(oAuthEvent: Event<LoginState>?) {
        // Only content returned by getContentIfNotHandled is acted on. A null event, or content
        // that comes back null, does nothing.
        oAuthEvent?.getContentIfNotHandled()?.let { oAuthState ->
            when (oAuthState) {
                LoggedInState -> {
                    showAuthenticationFragment()
                }
                LoggedOutState -> {
                    navigateToNextStep()
                }
            }
        }
    }

    companion object {
        fun createIntent(activity: Activity): Intent = Intent(activity, OAuthLoginActivity::class.java)
    }
}
