/*
 * Renders emoji with EmojiCompat, using the Noto Color Emoji Compat font fetched from the Google
 * Play services font provider. init must run first. Until that font has loaded successfully,
 * process returns null. It also returns null for null input, or when processing throws, in which
 * case the exception goes to Crashlytics.
 */
package com.zaltelor.mobile.core.utils

import android.content.Context
import androidx.core.provider.FontRequest
import androidx.emoji.text.EmojiCompat
import androidx.emoji.text.FontRequestEmojiCompatConfig
import com.zaltelor.mobile.common.R
import com.google.firebase.crashlytics.FirebaseCrashlytics

class EmojiCompatProcessor(
    private val context: Context,
)  : EmojiProcessor {

    override fun init(){
        val config: EmojiCompat.Config = FontRequestEmojiCompatConfig(
            context,
            FontRequest(
                "com.google.android.gms.fonts",
                "com.google.android.gms",
                "Noto Color Emoji Compat",
                R.array.com_google_android_gms_fonts_certs
            )
        )
        // Replace every emoji EmojiCompat can render, not only those the system font lacks.
        config.setReplaceAll(true)
        EmojiCompat.init(config)
    }

    override fun process(text: CharSequence?): CharSequence? {
        return if(text != null && isReady())
            try {
                EmojiCompat.get().process(text)
            } catch (exception: Exception) {
                FirebaseCrashlytics.getInstance().recordException(exception)
                null
            }
        else
            null
    }

    private fun isReady(): Boolean =
            try {
                EmojiCompat.get().loadState == EmojiCompat.LOAD_STATE_SUCCEEDED
            } catch (exception: IllegalStateException) {
                false
            }

}
