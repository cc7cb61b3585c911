package com.zaltelor.mobile.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.zaltelor.mobile.core.utils.navigation.Navigator
import dagger.android.AndroidInjection

/**
 * Hosts the terms opt-in flow (the terms_opt_in_graph navigation graph) that a user must pass
 * before reaching home; the launch URI is kept in the intent data for the flow to forward.
 */
class TermsOptInActivity : BaseActivity() {

    lateinit var screenNavigator: Navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // The base class finishes the activity when the splash screen has not run yet.
        if (isFinishing) {
            return
        }
        setContentView(R.layout.activity_terms_opt_in)
    }

    override fun onResume() {
        super.onResume()
        screenNavigator.attachActivity(this)
    }

    override fun onPause() {
        super.onPause()
        screenNavigator.attachActivity(null)
    }

    companion object {
        fun createIntent(context: Context, uri: Uri?): Intent =
            Intent(context, TermsOptInActivity::class.java).setData(uri)
    }
}
