/*
 * Queries AccessibilityManager on each call and maps the answer to an AccessibilityState. Nothing
 * is cached, so callers see the state at the moment of the call.
 */
package com.zaltelor.mobile.core.utils

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.view.accessibility.AccessibilityManager

/**
 * Reads the current accessibility state from the system AccessibilityManager.
 */
object AccessibilityStateHelper {

    /**
     * Lets Java callers reach the object through a static getter as well as through INSTANCE.
     */
    @JvmStatic
    val instance: AccessibilityStateHelper
        get() = this

    /**
     * Enabled when accessibility is on, with whether touch exploration and a spoken-feedback
     * service (a screen reader) are on too.
     */
    @JvmStatic
    fun detectAccessibilityState(context: Context): AccessibilityState {
        // A missing service, or one of another type, gives Unavailable rather than throwing.
        val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
            ?: return AccessibilityState.Unavailable
        if (!manager.isEnabled) return AccessibilityState.Disabled
        val spokenFeedback = manager
            .getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)
            .orEmpty()
            .isNotEmpty()
        return AccessibilityState.Enabled(
            isEnabled = true,
            touchExplorationEnabled = manager.isTouchExplorationEnabled,
            feedbackSpokenServiceEnabled = spokenFeedback
        )
    }
}
