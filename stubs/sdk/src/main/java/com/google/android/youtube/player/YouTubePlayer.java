// Stand-in for the YouTube Android Player API (com.google.android.youtube.player), which no
// registry here serves: only what the app calls.
package com.google.android.youtube.player;

/**
 * A player handed out by a Provider once initialization succeeds.
 */
public interface YouTubePlayer {

    void cueVideo(String videoId);

    void setPlayerStateChangeListener(PlayerStateChangeListener listener);

    /** Whatever can initialize a player, such as YouTubePlayerFragment. */
    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface PlayerStateChangeListener {
        void onLoading();

        void onLoaded(String videoId);

        void onAdStarted();

        void onVideoStarted();

        void onVideoEnded();

        void onError(ErrorReason reason);
    }

    enum ErrorReason {
        /**
         * The library lists many error reasons; only UNKNOWN exists here.
         */
        UNKNOWN
    }
}
