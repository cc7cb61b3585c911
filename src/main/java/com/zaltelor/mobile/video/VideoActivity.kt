/*
 * Plays one video URL in a VideoFragment and keeps the system UI immersive. The fragment is added
 * once under a tag. Every system UI visibility change, whether from the decor-view listener or a
 * configuration change, is passed to the fragment. The immersive flag is set whenever the window
 * gains focus.
 */
package com.zaltelor.mobile.video

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.View
import com.zaltelor.mobile.activities.BaseActivity
import com.zaltelor.mobile.analytics.ScreenTracker
import dagger.android.AndroidInjection
import java.util.Locale
import javax.inject.Inject

class VideoActivity : BaseActivity(), VideoFragment.VideoInteractionListener {
    @Inject lateinit var commonAnalytics: ScreenTracker

    var isPrivatePage: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so commonAnalytics is set before any later
        // lifecycle call such as onResume.
        AndroidInjection.inject(this)
        // Read from the intent before super.onCreate, so it holds the launch value from the
        // start.
        isPrivatePage = intent.getBooleanExtra("com.zaltelor.mobile.SECURE_ACTIVITY", false)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_video)

        // After recreation the fragment manager restores the fragment, so adding only when none is
        // found avoids a second copy; a missing URL extra makes the !! throw.
        if (findVideoFragment() == null) {
            showVideoFragment(intent.getStringExtra(KEY_VIDEO_URL)!!)
        }
        registerSystemUiListener()
    }

    override fun onVideoCompleted() {
        onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val visibility = window.decorView.systemUiVisibility
        Log.d(TAG, String.format(Locale.ENGLISH, "Visibility from decor view: %d", visibility))
        // Passes the current flags on after a configuration change too, not only from the
        // visibility listener.
        applySystemUiVisibility(visibility)
    }

    override fun onResume() {
        super.onResume()
        commonAnalytics.trackAppBackground()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            toggleImmersiveMode()
        }
    }

    private fun registerSystemUiListener() {
        window.decorView.setOnSystemUiVisibilityChangeListener { visibility ->
            Log.d(TAG, String.format(Locale.ENGLISH, "onSystemUiVisibility: %d", visibility))
            applySystemUiVisibility(visibility)
        }
    }

    private fun applySystemUiVisibility(visibility: Int) {
        // Does nothing while no fragment is found, for example before the asynchronous commit in
        // showVideoFragment has run.
        findVideoFragment()?.apply {
            updateMarginsForOrientation(visibility)
        }
    }

    // Sets the immersive flag of the decor view
    private fun toggleImmersiveMode() {
        // The OR keeps existing flags: with HIDE_NAVIGATION (2) set, the result is 2 | 2048 =
        // 2050, and calling it again changes nothing.
        window.decorView.systemUiVisibility = (
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_IMMERSIVE
            )
    }

    private fun showVideoFragment(videoUrl: String) {
        // Adding under VIDEO_FRAGMENT_TAG is what lets findVideoFragment locate it later.
        supportFragmentManager.beginTransaction()
            .add(
                R.id.content_container,
                VideoFragment.newInstance(videoUrl),
                VIDEO_FRAGMENT_TAG
            )
            .commit()
    }

    /**
     * Throws ClassCastException if a fragment of another type holds this tag.
     */
    private fun findVideoFragment(): VideoFragment? = supportFragmentManager
        .findFragmentByTag(VIDEO_FRAGMENT_TAG) as VideoFragment?

    companion object {

        private const val TAG = "VideoActivity"

        private const val VIDEO_FRAGMENT_TAG = "VideoFragment"

        private const val KEY_VIDEO_URL = "VideoUrl"

        // The secure flag uses the same literal key that onCreate reads, so both places must
        // change together.
        fun createIntent(context: Context, url: String, isPrivatePage: Boolean) =
            Intent(context, VideoActivity::class.java)
                .putExtra(KEY_VIDEO_URL, url)
                .putExtra("com.zaltelor.mobile.SECURE_ACTIVITY", isPrivatePage)
    }
}
