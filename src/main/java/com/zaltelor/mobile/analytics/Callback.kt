package com.zaltelor.mobile.analytics

/**
 * generic callback interface
 */
fun interface Callback {
    /**
     * callback method
     */
    fun onConfirm()
}
