package com.zaltelor.mobile.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zaltelor.mobile.splash.presentation.SplashActivity

/**
 * Entry point for links opened from outside the app: hands the link to the splash screen, which
 * routes it to login or home once the session state is known, and closes at once.
 * BackgroundLifecycleMonitor does not prompt for unlock while this activity is on top.
 */
class IntentForwardingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(SplashActivity.newIntent(this).setData(intent.data))
        finish()
    }

    companion object {
        fun createIntent(context: Context, data: Uri): Intent =
            Intent(context, IntentForwardingActivity::class.java).setData(data)
    }
}
