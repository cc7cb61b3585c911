package com.zaltelor.mobile.safetybuffer.detail

/**
 * Launch the given web url.
 */
data class LaunchWeb(
    val url: String,
) : SafetyBufferDetailAction()
