// Stand-in for the YouTube Android Player API (com.google.android.youtube.player), which no
// registry here serves: only what the app calls.
package com.google.android.youtube.player;

/**
 * Outcome of a player initialization; the stand-in always reports SERVICE_MISSING.
 */
public enum YouTubeInitializationResult {
    /**
     * Only two of the library's many result values exist here.
     */
    SUCCESS,
    SERVICE_MISSING
}
