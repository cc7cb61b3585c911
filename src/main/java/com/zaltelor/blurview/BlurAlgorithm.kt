package com.zaltelor.blurview

import android.graphics.Bitmap

/** Blurs the downscaled snapshot that [BlurView] takes of the content behind it. */
interface BlurAlgorithm {

    /** Returns the blurred bitmap: [bitmap] itself when the algorithm blurs in place. */
    fun blur(bitmap: Bitmap, radius: Float): Bitmap

    /** Frees what the algorithm holds; it is not used afterwards. */
    fun destroy()
}
