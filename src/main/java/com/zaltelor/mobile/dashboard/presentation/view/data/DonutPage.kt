package com.zaltelor.mobile.dashboard.presentation.view.data

/**
 * Sealed class for single donut page type.
 */
sealed class DonutPage
