/*
 * Implements ActivityNavigator by building an Intent for each target activity, usually through
 * that activity's own factory. It attaches a uri as data and ORs in caller flags only when they
 * are non-null, then starts the intent from the given Activity or Context. The later methods are
 * aliases that each forward to one open method, so changes to intent construction belong in the
 * open methods. The class keeps no state.
 */
package com.zaltelor.mobile.navigation2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.zaltelor.mobile.activities.IntentForwardingActivity
import com.zaltelor.mobile.activities.MainActivity
import com.zaltelor.mobile.activities.RegistrationWebViewActivity
import com.zaltelor.mobile.activities.TermsOptInActivity
import com.zaltelor.mobile.authentication.presentation.view.OAuthLoginActivity
import com.zaltelor.mobile.core.navigator.ActivityNavigator
import com.zaltelor.mobile.forms.search.ui.FormsSearchActivity
import com.zaltelor.mobile.home.presentation.view.HomeActivity
import com.zaltelor.mobile.signup.activities.SignUpActivity
import com.zaltelor.mobile.splash.presentation.SplashActivity
import com.zaltelor.mobile.video.VideoActivity
import com.zaltelor.mobile.video.YouTubeVideoActivity

class AndroidNavigator : ActivityNavigator {

    /**
     * uri becomes the intent's data. Flags are added with addFlags, which ORs them onto any flags
     * newIntent already set, so the factory's flags are kept.
     */
    override fun openSplash(activity: Activity, uri: Uri?, flags: Int?) {
        val intent = SplashActivity.newIntent(activity)
            .apply { uri?.let { data = it } }
            .apply { flags?.let { addFlags(it) } }
        activity.startActivity(intent)
    }

    /**
     * Here uri goes to the HomeActivity factory rather than into intent data. navigateToUri
     * reaches this method.
     */
    override fun openHome(activity: Activity, uri: Uri?) {
        val intent = HomeActivity.newIntent(activity, uri)
        activity.startActivity(intent)
    }

    override fun openRegistrationWebView(activity: Activity, uri: Uri?) {
        val intent = RegistrationWebViewActivity.createIntent(activity, uri)
        activity.startActivity(intent)
    }

    /**
     * This starts from a Context. When that Context is not an Activity, Android expects
     * FLAG_ACTIVITY_NEW_TASK, and flags is the only way to supply it.
     */
    override fun openVideo(context: Context, url: String, secure: Boolean, flags: Int?) {
        val intent = VideoActivity.createIntent(context, url, secure)
            .apply { flags?.let { addFlags(it) } }
        context.startActivity(intent)
    }

    override fun openYouTubeVideo(context: Context, youtubeId: String, flags: Int?) {
        val intent = YouTubeVideoActivity.createIntent(context, youtubeId)
            .apply { flags?.let { addFlags(it) } }
        context.startActivity(intent)
    }

    /**
     * fromOAuth picks the MainActivity factory: navigate and navigateWithFlags pass true, and
     * navigateToLogin passes false. uri and flags are then applied to whichever intent was built.
     */
    override fun openMain(context: Context, uri: Uri?, flags: Int?, fromOAuth: Boolean) {
        val intent = if (fromOAuth) {
            MainActivity.createAuthenticatedIntent(context)
        } else {
            MainActivity.createIntent(context)
        }.apply { uri?.let { data = it } }.apply { flags?.let { addFlags(it) } }
        context.startActivity(intent)
    }

    /**
     * putExtra runs after the factory, so gdpr_terms_required replaces any value the factory
     * stored under that key. openTermsAndConditions passes showTermsFirst here.
     */
    override fun openTermsOptIn(activity: Activity, gdprTermsRequired: Boolean, uri: Uri?) {
        val intent = TermsOptInActivity.createIntent(activity, uri)
            .apply { putExtra("gdpr_terms_required", gdprTermsRequired) }
        activity.startActivity(intent)
    }

    override fun openIntentForwarding(activity: Activity, data: Uri) {
        activity.startActivity(IntentForwardingActivity.createIntent(activity, data))
    }

    /**
     * This uses a plain explicit Intent with no factory, so it carries no uri and only the
     * caller's flags.
     */
    override fun openSignUp(activity: Activity, flags: Int?) {
        val intent = Intent(activity, SignUpActivity::class.java)
            .apply { flags?.let { addFlags(it) } }
        activity.startActivity(intent)
    }

    override fun openOAuthLogin(activity: Activity, uri: Uri?, flags: Int?) {
        val intent = OAuthLoginActivity.createIntent(activity)
            .apply { uri?.let { data = it } }
            .apply { flags?.let { addFlags(it) } }
        activity.startActivity(intent)
    }

    /**
     * The result returns to the starter Fragment under requestCode. activity only serves as the
     * Context for building the intent.
     */
    override fun openFormsSearch(activity: Activity, starter: Fragment, searchPath: String, inputHint: String, requestCode: Int) {
        starter.startActivityForResult(FormsSearchActivity.createIntent(activity, searchPath, inputHint), requestCode)
    }

    override fun navigateToLogin(activity: Activity, uri: Uri?, fromLogoutClick: Boolean) {
        // A logout click clears the task and starts MainActivity in a fresh one, so Back cannot
        // return to earlier screens. Otherwise no flags are added.
        val flags = if (fromLogoutClick) Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK else null
        openMain(activity, uri, flags, false)
    }

    /**
     * Home needs a signed-in session, so a stored session is unlocked first: the lock screen
     * (OAuthLoginActivity) refreshes it and then opens home.
     */
    override fun navigateToHome(activity: Activity, uri: Uri?, flags: Int?) =
        openOAuthLogin(activity, uri, flags)

    /**
     * Each alias from here down adds no logic and forwards to one open method.
     */
    override fun navigateToLink(activity: Activity, deepLink: Uri?) = openRegistrationWebView(activity, deepLink)

    override fun navigateToUri(activity: Activity, uri: Uri?) = openHome(activity, uri)

    /**
     * Both use the authenticated MainActivity intent with no uri.
     */
    override fun navigate(activity: Activity) = openMain(activity, null, null, true)

    override fun navigateWithFlags(activity: Activity, flags: Int) = openMain(activity, null, flags, true)

    override fun openVideoPlayer(context: Context, url: String, secure: Boolean, flags: Int?) =
        openVideo(context, url, secure, flags)

    override fun openYoutubePlayer(context: Context, youtubeId: String, flags: Int?) =
        openYouTubeVideo(context, youtubeId, flags)

    override fun openTermsAndConditions(activity: Activity, showTermsFirst: Boolean, uri: Uri?) =
        openTermsOptIn(activity, showTermsFirst, uri)

    override fun openSearchForResult(activity: Activity, starter: Fragment, searchPath: String, inputHint: String, requestCode: Int) =
        openFormsSearch(activity, starter, searchPath, inputHint, requestCode)
}
