package com.zaltelor.mobile.dashboard.presentation.view.data

/**
 * Sealed class for tertiary donut page type.
 */
sealed class TertiaryDonutPage
