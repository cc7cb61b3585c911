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

/**
 * Builds intents for top-level activities and starts them from the given Activity or Context.
 */
class AndroidNavigator : ActivityNavigator {

    override fun openSplash(activity: Activity, uri: Uri?, flags: Int?) {
        val intent = SplashActivity.createIntent(activity)
            .apply { uri?.let { data = it } }
            .apply { flags?.let { addFlags(it) } }
        activity.startActivity(intent)
    }

    override fun openHome(activity: Activity, uri: Uri?) {
        val intent = HomeActivity.createHomeIntent(activity, uri)
        activity.startActivity(intent)
    }

    override fun openRegistrationWebView(activity: Activity, uri: Uri?) {
        val intent = RegistrationWebViewActivity.createIntent(activity, uri)
        activity.startActivity(intent)
    }

    /**
     * When context is not an Activity, callers may need to pass Intent.FLAG_ACTIVITY_NEW_TASK in
     * flags for the start to succeed.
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

    override fun openMain(context: Context, uri: Uri?, flags: Int?, fromOAuth: Boolean) {
        // fromOAuth selects the authenticated intent; uri and flags are then applied the same way
        // to either branch.
        val intent = if (fromOAuth) {
            MainActivity.createAuthenticatedIntent(context)
        } else {
            MainActivity.createIntent(context)
        }.apply { uri?.let { data = it } }.apply { flags?.let { addFlags(it) } }
        context.startActivity(intent)
    }

    override fun openTermsOptIn(activity: Activity, gdprTermsRequired: Boolean, uri: Uri?) {
        val intent = TermsOptInActivity.createIntent(activity, uri)
            .apply { putExtra("gdpr_terms_required", gdprTermsRequired) }
        activity.startActivity(intent)
    }

    override fun openIntentForwarding(activity: Activity, data: Uri) {
        activity.startActivity(IntentForwardingActivity.createIntent(activity, data))
    }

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
     * The result is delivered to the starter fragment's onActivityResult with requestCode, not to
     * the activity.
     */
    override fun openFormsSearch(activity: Activity, starter: Fragment, searchPath: String, inputHint: String, requestCode: Int) {
        starter.startActivityForResult(FormsSearchActivity.createFormsSearchIntent(activity, searchPath, inputHint), requestCode)
    }
}
