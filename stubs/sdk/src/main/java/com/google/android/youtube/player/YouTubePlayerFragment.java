// Stand-in for the YouTube Android Player API (com.google.android.youtube.player), which no
// registry here serves: only what the app calls.
package com.google.android.youtube.player;

import android.app.Fragment;

/**
 * Framework fragment that hosts the player. Without the YouTube service, initialize reports
 * SERVICE_MISSING to the listener and shows nothing.
 */
public class YouTubePlayerFragment extends Fragment implements YouTubePlayer.Provider {

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        listener.onInitializationFailure(this, YouTubeInitializationResult.SERVICE_MISSING);
    }
}
