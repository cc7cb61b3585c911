package com.zaltelor.mobile.dashboard.presentation.view.data

/**
 * Sealed class for secondary donut page type.
 */
sealed class SecondaryDonutPage {
    /**
     * Each secondary page states whether it is shown with animation.
     */
    abstract val isAnimated: Boolean
}
