/*
 * Plays the video whose URL arrives in the fragment arguments, using a VideoView with a
 * MediaController anchored to a layout view. A load indicator is shown on resume and hidden once
 * the player reports it is prepared or a seek has completed. The playback position and the playing
 * flag are recorded in onPause, saved to and restored from the instance state, and then applied in
 * onResume through seekTo. The seek-complete callback restarts playback only if the video was
 * playing. The hosting context must implement VideoInteractionListener, and it is told when
 * playback completes.
 */
package com.zaltelor.mobile.video

import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController
import android.widget.VideoView
import com.zaltelor.mobile.core.utils.ScreenUtils
import com.zaltelor.mobile.design.base.BaseFragment

class VideoFragment : BaseFragment() {

    // region Members

    private lateinit var videoView: VideoView
    /**
     * Position in milliseconds, taken from VideoView.currentPosition in onPause and sought to in
     * onResume.
     */
    private var playbackPosition = 0
    /**
     * Starts true, so a fresh fragment plays after its first seek; completion sets it false, so a
     * finished video is not restarted on resume.
     */
    private var wasPlaying = true
    /**
     * False until the first prepare. The first prepare always starts playback, and later prepares
     * start it only when wasPlaying is true.
     */
    private var prepared: Boolean = false
    private var listener: VideoFragment.VideoInteractionListener? = null
    private var mediaControllerAnchor: View? = null
    private var loadIndicator: View? = null
    private var mediaController: MediaController? = null

    // endregion

    // region LifeCycle

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Only present on recreation. It runs before onResume, so the restored values are in place
        // before seekTo uses them.
        savedInstanceState?.let {
            playbackPosition = it.getInt(KEY_VIDEO_POSITION)
            wasPlaying = it.getBoolean(KEY_WAS_PLAYING)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any host that does not implement the listener makes attaching throw, so listener is
        // non-null between attach and detach.
        if (context is VideoFragment.VideoInteractionListener) {
            listener = context
        } else {
            throw IllegalStateException("$context must implement OnVideoFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onPause() {
        super.onPause()
        // isPlaying is read before pause(), because pausing would make it false and lose whether
        // playback should resume.
        wasPlaying = if (videoView.isPlaying) {
            videoView.pause()
            true
        } else {
            false
        }
        playbackPosition = videoView.currentPosition
    }

    override fun onResume() {
        super.onResume()
        // Hidden again by the prepared or seek-complete callback.
        showLoadIndicator()
        videoView.seekTo(playbackPosition)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_VIDEO_POSITION, playbackPosition)
        outState.putBoolean(KEY_WAS_PLAYING, wasPlaying)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        videoView = view.findViewById<VideoView>(R.id.fragment_video_video_view)!!
        mediaControllerAnchor = view.findViewById(R.id.fragment_video_mediacontroller_anchor)
        loadIndicator = view.findViewById(R.id.fragment_video_load_indicator)
        mediaController = MediaController(activity)
        videoView.setMediaController(mediaController)
        anchorController()
        // Without a URL no URI is set, so neither callback that hides the loader is triggered by a
        // load.
        val videoUrl = requireArguments().getString(KEY_VIDEO_URL)
        if (null != videoUrl) {
            videoView.setVideoURI(Uri.parse(videoUrl))
        }
        with(videoView) {
            setOnCompletionListener {
                Log.d(TAG, "Video playback completed.")
                wasPlaying = false
                listener?.onVideoCompleted()
            }

            setOnPreparedListener { mediaPlayer ->
                Log.d(TAG, "Video prepared.")
                hideLoader()
                anchorController()
                // On the first prepare playback starts even if a restored wasPlaying is false; on
                // later prepares, false keeps the video paused.
                if (!prepared || wasPlaying) {
                    videoView.start()
                }
                prepared = true
                // This is registered only once a player exists, so seeks from later resumes hide
                // the loader and resume only if playback was active at pause.
                mediaPlayer.setOnSeekCompleteListener {
                    Log.d(TAG, "Seek completed.")
                    hideLoader()
                    if (wasPlaying) {
                        videoView.start()
                    }
                }
            }
        }
    }

    override val layoutResource: Int
        get() = R.layout.fragment_video

    // endregion

    fun updateMarginsForOrientation(systemUiVisibility: Int) {
        // Example: in portrait without the fullscreen flag, the right margin is 0 and the bottom
        // margin is the navigation bar height. In landscape the reverse holds. With the flag set,
        // both margins are 0.
        val isPortrait = Configuration.ORIENTATION_PORTRAIT == resources.configuration.orientation
        val dismissButtonPresent = (systemUiVisibility and View.SYSTEM_UI_FLAG_FULLSCREEN) != 0
        val rightMarginNeeded = isPortrait || dismissButtonPresent
        setRightMargin(mediaControllerAnchor, if (rightMarginNeeded) 0 else ScreenUtils.getNavigationBarHeight(activity))
        val bottomMarginNeeded = !isPortrait || dismissButtonPresent
        setBottomMargin(mediaControllerAnchor, if (bottomMarginNeeded) 0 else ScreenUtils.getNavigationBarHeight(activity))
    }

    private fun setRightMargin(view: View?, rightMargin: Int) {
        view?.layoutParams?.let {
            // Params that are not MarginLayoutParams leave the view unchanged. Reassigning
            // layoutParams makes the view apply the new margins.
            with(it as? ViewGroup.MarginLayoutParams ?: return) {
                setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
                view.layoutParams = it
            }
        }
    }

    private fun setBottomMargin(view: View?, bottomMargin: Int) {
        view?.layoutParams?.let {
            with(it as? ViewGroup.MarginLayoutParams ?: return) {
                setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
                view.layoutParams = it
            }
        }
    }

    private fun hideLoader() {
        loadIndicator?.visibility = View.GONE
    }

    private fun showLoadIndicator() {
        loadIndicator?.visibility = View.VISIBLE
    }

    /**
     * Needs both the controller and the anchor. It runs again on prepare, after the player is
     * ready.
     */
    private fun anchorController() {
        mediaController?.let {
            if (null != mediaControllerAnchor) {
                it.setAnchorView(mediaControllerAnchor)
            }
        }
    }

    interface VideoInteractionListener {

        // region Listener

        fun onVideoCompleted()

        // endregion
    }

    companion object {

        const val KEY_VIDEO_URL: String = "VideoUrl"
        const val KEY_VIDEO_POSITION = "VideoPosition"
        const val KEY_WAS_PLAYING = "WasPlaying"
        private val TAG = VideoFragment::class.java.simpleName

        /**
         * The URL is stored in the arguments and read back in onViewCreated through
         * requireArguments.
         */
        fun newInstance(videoUrl: String): VideoFragment {
            val bundle = Bundle()
            bundle.putString(KEY_VIDEO_URL, videoUrl)
            val fragment = VideoFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
