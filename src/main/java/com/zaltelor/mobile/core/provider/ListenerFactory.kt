/*
 * Builds an ActivityHook that reports String values through the given callback.
 */
package com.zaltelor.mobile.core.provider

interface ListenerFactory {
    fun create(callback: (String) -> Unit): ActivityHook
}
