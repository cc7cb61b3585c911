/*
 * Builds Android intents for email, dialling, the Play Store and app settings, and starts intents
 * while recording failures in Crashlytics. Every email intent goes through
 * createEmailChooserIntent. It adds a subject when one is given and always appends a diagnostics
 * footer: the user identifier label, the device model, product, device name and SDK level, and the
 * app version name and code.
 */
package com.zaltelor.mobile.core.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.net.toUri
import com.zaltelor.mobile.common.R
import com.zaltelor.mobile.i.identity.NamedProvider
import com.zaltelor.mobile.core.provider.BuildInfoProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject

class IntentFactory @Inject constructor(
        private val crashlytics: FirebaseCrashlytics,
        private val getUserIdUseCaseProvider: NamedProvider,
        private val buildInfoProvider: BuildInfoProvider
) {

    fun createEmailIntent(
            context: Context,
            subject: String? = null,
            email: String = context.getString(R.string.help_email)
    ): Intent {

        val helpTitle = context.getString(R.string.help_email_chooser_title)

        return createEmailChooserIntent("plain/text", helpTitle, subject, email)
    }

    /**
     * Sends to the help address with no subject.
     */
    fun createDefaultEmailIntent(context: Context) = createEmailIntent(context)

    fun createDialIntent(number: String): Intent {
        return Intent(Intent.ACTION_DIAL).apply {
            // The string is parsed unchanged, with no tel: scheme added.
            data = number.toUri()
        }
    }

    fun createPlayStoreIntent(playStoreAppId: String): Intent {
        return Intent(Intent.ACTION_VIEW).apply {
            // NEW_TASK lets this start from a non-Activity context.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            data = "market://details?id=$playStoreAppId".toUri()
        }
    }

    fun createAppSettingsIntent(context: Context): Intent {
        // Points at the system details page for this app's own package.
        return Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, "package:${context.packageName}".toUri()).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    fun startActivitySafely(context: Context, intent: Intent) {
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            crashlytics.recordException(e)
        }
    }

    /**
     * The UUID line carries the label of the current user's identifier.
     */
    private fun buildDeviceInfo() =
            with(getUserIdUseCaseProvider.labelProvider?.label) {
                """


            |______________________
            |UUID: $this
            |${Build.MODEL}, ${Build.PRODUCT}, ${Build.DEVICE}, ${Build.VERSION.SDK},
            |ClearScore ${buildInfoProvider.versionName()} (${buildInfoProvider.versionCode()})""".trimMargin()
            }

    fun createEmailChooserIntent(
            type: String,
            chooserTitle: String,
            subject: String?,
            vararg emails: String
    ): Intent {
        val emailIntent = Intent(Intent.ACTION_SEND)

        with(emailIntent) {
            // Recipients go in as an array, the form EXTRA_EMAIL expects.
            putExtra(Intent.EXTRA_EMAIL, emails)
            setType(type)

            // With a null subject, EXTRA_SUBJECT is left out entirely.
            if (subject != null) {
                putExtra(Intent.EXTRA_SUBJECT, subject)
            }
            // A null identifier label prints as "null" in the footer.
            putExtra(Intent.EXTRA_TEXT, buildDeviceInfo())
        }

        // The chooser lets the user pick a mail app, under chooserTitle.
        return Intent.createChooser(emailIntent, chooserTitle)
    }

    /**
     * Same as createDialIntent, but it accepts a nullable string.
     */
    fun createDialUriIntent(number: String?): Intent = Intent(Intent.ACTION_DIAL).apply { data = Uri.parse(number) }
}
