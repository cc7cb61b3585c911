// Stand-in for the YouTube Android Player API (com.google.android.youtube.player), which no
// registry here serves: only what the app calls.
package com.google.android.youtube.player;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Framework fragment that hosts the player. Without the YouTube service, initialize reports
 * SERVICE_MISSING to the listener and the player's view stays empty.
 */
public class YouTubePlayerFragment extends Fragment implements YouTubePlayer.Provider {

    /** The player's view, which a layout's fragment tag needs. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An empty frame with no player inside, unlike the library's fragment, which shows a
        // player.
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        listener.onInitializationFailure(this, YouTubeInitializationResult.SERVICE_MISSING);
    }
}
