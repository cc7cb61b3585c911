/*
 * The result of one accessibility check: Enabled carries its detail flags, while Disabled and
 * Unavailable carry none.
 */
package com.zaltelor.mobile.core.utils

/**
 * Whether the accessibility services are on at the moment they were checked.
 */
sealed class AccessibilityState {

    data class Enabled(
        val isEnabled: Boolean,
        val touchExplorationEnabled: Boolean,
        val feedbackSpokenServiceEnabled: Boolean
    ) : AccessibilityState()

    object Disabled : AccessibilityState()

    /** The accessibility service could not be asked. */
    object Unavailable : AccessibilityState()
}
