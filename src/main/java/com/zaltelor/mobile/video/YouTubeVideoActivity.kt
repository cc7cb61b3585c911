/*
 * Plays one YouTube video, given by an ID passed in the intent from createIntent, inside a
 * YouTubePlayerFragment from the layout. onCreate runs injection and then initializes the player
 * with the key returned by buildInfoProvider. On success, the activity listens for player state
 * changes and cues the video unless the player was restored. The activity finishes when the video
 * ends. A player error or a failed initialization shows a dialog that cannot be cancelled, and its
 * positive button finishes the activity.
 */
package com.zaltelor.mobile.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zaltelor.mobile.activities.BaseActivity
import com.zaltelor.mobile.activities.utils.AlertDialogFragment
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerFragment
import dagger.android.AndroidInjection

class YouTubeVideoActivity : BaseActivity(), YouTubePlayer.OnInitializedListener,
        YouTubePlayer.PlayerStateChangeListener, AlertDialogFragment.AlertDialogFragmentListener {

    private lateinit var youtubeId: String

    companion object {
        /**
         * The same key is written by createIntent and read by onCreate.
         */
        private val KEY_YOUTUBE_ID = "YoutubeId"

        fun createIntent(context: Context, youtubeId: String): Intent {
            val youTubeIntent = Intent(context, YouTubeVideoActivity::class.java)
            youTubeIntent.putExtra(KEY_YOUTUBE_ID, youtubeId)
            return youTubeIntent
        }
    }

    fun supportsAnimateDown() = false

    override fun onVideoStarted() {}

    override fun onLoading() {}

    override fun onAdStarted() {}

    override fun onLoaded(url: String?) {}

    /**
     * Player errors and initialization failures both lead to the same dialog.
     */
    override fun onError(errorReason: YouTubePlayer.ErrorReason?) {
        showErrorDialog()
    }

    override fun onInitializationFailure(provider: YouTubePlayer.Provider?, result: YouTubeInitializationResult?) {
        showErrorDialog()
    }

    private fun showErrorDialog() {
        val supportDialogFragment: androidx.fragment.app.DialogFragment = AlertDialogFragment.newInstance(
                getString(R.string.youtube_error_dialog_title),
                getString(R.string.youtube_error_dialog_message),
                getString(R.string.ok)
        )
        // Without cancelling, the user can leave only through a button, and the positive one
        // finishes the activity.
        supportDialogFragment.setCancelable(false)
        val supportFragmentManager = supportFragmentManager
        val fragmentTransaction: androidx.fragment.app.FragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.add(supportDialogFragment, supportDialogFragment.javaClass.name)
        // Player callbacks can arrive after state is saved, when commit() would throw
        // IllegalStateException.
        fragmentTransaction.commitAllowingStateLoss()
    }

    override fun onVideoEnded() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // dagger-android expects activity injection before super.onCreate.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_youtube_player)
        // Without the extra the activity just finishes, and youtubeId is never read because
        // initialize is not called.
        if (intent.hasExtra(KEY_YOUTUBE_ID)) {
            youtubeId = intent.getStringExtra(KEY_YOUTUBE_ID)!!
            // This uses the platform fragmentManager because YouTubePlayerFragment is a framework
            // Fragment. The cast throws if the ID holds another type.
            val fragment = fragmentManager.findFragmentById(R.id.youtube_fragment)
            val youtubePlayerFragment = fragment as YouTubePlayerFragment
            youtubePlayerFragment.initialize(buildInfoProvider.youTubeApiKey(), this)
        } else {
            finish()
        }
    }

    override fun onInitializationSuccess(provider: YouTubePlayer.Provider?, player: YouTubePlayer, wasRestored: Boolean) {
        // A restored player is handed to this new activity too, so it needs the listener as well.
        player.setPlayerStateChangeListener(this)
        if (!wasRestored) {
            // cueVideo loads the video without playing it. A restored player keeps the state it
            // already has.
            player.cueVideo(youtubeId)
        }
    }

    override fun onPositiveClicked(alertDialogFragment: AlertDialogFragment) {
        finish()
    }

    override fun onNegativeClicked(alertDialogFragment: AlertDialogFragment) {
    }

    override fun onNeutralClicked(alertDialogFragment: AlertDialogFragment) {
    }

    override fun onSupportLinkClicked(alertDialogFragment: AlertDialogFragment) {
        // NOOP
    }
}
