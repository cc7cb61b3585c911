package com.zaltelor.mobile.market4

/**
 * Whether the welcome pager's intro page offers its video.
 */
data class IntroVideoConfiguration(
    val isEnabled: Boolean = true
)
