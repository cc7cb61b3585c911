/*
 * Static helper that assigns the given screen tracker to a video activity's commonAnalytics field.
 */
package com.zaltelor.mobile.video

import com.zaltelor.mobile.analytics.ScreenTracker

class VideoActivityInjector {

    companion object {

        @JvmStatic
        fun injectAnalytics(instance: VideoActivity, commonAnalytics: ScreenTracker) {
            instance.commonAnalytics = commonAnalytics
        }
    }
}
