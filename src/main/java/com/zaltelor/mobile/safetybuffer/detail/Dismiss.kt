/*
 * Data-free singleton action in the sealed detail-action hierarchy that signals the detail view
 * should be dismissed.
 */
package com.zaltelor.mobile.safetybuffer.detail

object Dismiss : SafetyBufferDetailAction()
