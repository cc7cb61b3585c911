package com.zaltelor.mobile.settings

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

class SettingsActivity : AppCompatActivity() {

    companion object {
        /**
         * Helper method to build the intent that launches the activity. Makes sure the correct intent is used
         *
         * @param ctx any valid [Context] instance used to build the intent
         */
        @JvmStatic
        fun createIntent(ctx: Context): Intent = Intent(ctx, SettingsActivity::class.java)
    }
}
