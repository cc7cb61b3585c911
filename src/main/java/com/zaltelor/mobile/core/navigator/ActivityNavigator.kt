/*
 * Declares the top-level screen switches the app makes, so callers start activities without
 * knowing their classes. Several members are aliases that take the same arguments, so either name
 * reaches the same screen.
 */
package com.zaltelor.mobile.core.navigator

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.fragment.app.Fragment

/**
 * Starts the app's top-level activities. A uri passed in is handed to the started activity as its
 * intent data, so a deep link survives the hop; flags, when given, are added to the intent.
 */
interface ActivityNavigator {

    /**
     * Because uri and flags are nullable, a caller can start it plainly, for example
     * openSplash(activity, null, null).
     */
    fun openSplash(activity: Activity, uri: Uri?, flags: Int?)

    /** The signed-in home screen. */
    fun openHome(activity: Activity, uri: Uri?)

    fun openRegistrationWebView(activity: Activity, uri: Uri?)

    /**
     * This takes a Context rather than an Activity; on Android, starting an activity from a
     * non-activity context needs FLAG_ACTIVITY_NEW_TASK, which flags can carry.
     */
    fun openVideo(context: Context, url: String, secure: Boolean, flags: Int?)

    fun openYouTubeVideo(context: Context, youtubeId: String, flags: Int?)

    /** The signed-out landing screen, which offers log in and sign up. */
    fun openMain(context: Context, uri: Uri?, flags: Int?, fromOAuth: Boolean)

    fun openTermsOptIn(activity: Activity, gdprTermsRequired: Boolean, uri: Uri?)

    /**
     * data is non-null here, unlike the uri of the other methods, so there is always a link to
     * forward.
     */
    fun openIntentForwarding(activity: Activity, data: Uri)

    fun openSignUp(activity: Activity, flags: Int?)

    /**
     * Takes both a uri and flags, so one call can keep a deep link and shape the back stack.
     */
    fun openOAuthLogin(activity: Activity, uri: Uri?, flags: Int?)

    /** The result goes to [starter]'s onActivityResult with [requestCode]. */
    fun openFormsSearch(activity: Activity, starter: Fragment, searchPath: String, inputHint: String, requestCode: Int)

    /**
     * The signed-out landing screen. After a logout the user asked for, the task is cleared so
     * Back cannot return to signed-in screens.
     */
    fun navigateToLogin(activity: Activity, uri: Uri? = null, fromLogoutClick: Boolean = false)

    /** The signed-in home screen, with optional intent flags. */
    fun navigateToHome(activity: Activity, uri: Uri?, flags: Int? = null)

    /**
     * After sign-in for a user whose registration is not complete: the registration web view,
     * which carries on with [deepLink].
     */
    fun navigateToLink(activity: Activity, deepLink: Uri?)

    /** After sign-in for a fully registered user: the home screen, opening [uri]. */
    fun navigateToUri(activity: Activity, uri: Uri?)

    /** The signed-out landing screen, reached from the OAuth flow. */
    fun navigate(activity: Activity)

    /** As [navigate], with the given intent flags. */
    fun navigateWithFlags(activity: Activity, flags: Int)

    /** Same as [openVideo]. */
    fun openVideoPlayer(context: Context, url: String, secure: Boolean, flags: Int?)

    /** Same as [openYouTubeVideo]. */
    fun openYoutubePlayer(context: Context, youtubeId: String, flags: Int?)

    /** Same as [openTermsOptIn]; [showTermsFirst] is its gdprTermsRequired. */
    fun openTermsAndConditions(activity: Activity, showTermsFirst: Boolean, uri: Uri?)

    /** Same as [openFormsSearch]. */
    fun openSearchForResult(activity: Activity, starter: Fragment, searchPath: String, inputHint: String, requestCode: Int)
}
