/*
 * Carries the timeline screen's navigation arguments. toBundle writes the three values under fixed
 * keys, and fromBundle reads them back, using defaults for any absent key. equals and hashCode
 * compare all three fields, so instances with the same values are interchangeable.
 */
package com.zaltelor.mobile.timeline.presentation

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * These defaults (1, 0 and false) match the ones fromBundle uses for missing keys, so reading an
 * empty bundle gives an instance equal to TimelineFragmentArgs().
 */
class TimelineFragmentArgs(
    val transparentBackground: Int = 1,
    val restoreWebViewState: Int = 0,
    val backArrowVisible: Boolean = false
) : NavArgs {

    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putInt(
            "com.zaltelor.mobile.TRANSPARENT_BACKGROUND",
            this.transparentBackground
        )
        bundle.putInt("com.zaltelor.mobile.RESTORE_WEB_VIEW_STATE", this.restoreWebViewState)
        // This key has no prefix, unlike the two int keys; fromBundle must read the exact same
        // strings.
        bundle.putBoolean("backArrowVisible", this.backArrowVisible)
        return bundle
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimelineFragmentArgs) return false

        if (transparentBackground != other.transparentBackground) return false
        if (restoreWebViewState != other.restoreWebViewState) return false
        return backArrowVisible == other.backArrowVisible
    }

    /**
     * For example, (1, 0, true) hashes to 31 * (31 * 1 + 0) + 1 = 962.
     */
    override fun hashCode(): Int {
        var result = transparentBackground
        result = 31 * result + restoreWebViewState
        result = 31 * result + if (backArrowVisible) 1 else 0
        return result
    }

    override fun toString(): String {
        return "TimelineFragmentArgs(" +
            "comClearscoreMobileTRANSPARENTBACKGROUND=$transparentBackground, " +
            "comClearscoreMobileRESTOREWEBVIEWSTATE=$restoreWebViewState, " +
            "backArrowVisible=$backArrowVisible)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TimelineFragmentArgs {
            // The class loader is set before any read, so unparceling can resolve this app's
            // classes.
            bundle.classLoader = TimelineFragmentArgs::class.java.classLoader
            return TimelineFragmentArgs(
                if (bundle.containsKey("com.zaltelor.mobile.TRANSPARENT_BACKGROUND")) bundle.getInt(
                    "com.zaltelor.mobile.TRANSPARENT_BACKGROUND"
                ) else 1,
                if (bundle.containsKey("com.zaltelor.mobile.RESTORE_WEB_VIEW_STATE")) bundle.getInt(
                    "com.zaltelor.mobile.RESTORE_WEB_VIEW_STATE"
                ) else 0,
                if (bundle.containsKey("backArrowVisible")) bundle.getBoolean("backArrowVisible") else false
            )
        }
    }
}
