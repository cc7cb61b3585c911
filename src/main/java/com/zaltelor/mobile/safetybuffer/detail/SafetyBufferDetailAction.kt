package com.zaltelor.mobile.safetybuffer.detail

/**
 * Actions emitted by the safety buffer detail view.
 */
sealed class SafetyBufferDetailAction
