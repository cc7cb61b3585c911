/*
 * Keeps one flag telling whether the prompt has already been shown.
 */
package com.zaltelor.mobile.biometrics.prompt

interface PromptStore {
    fun hasBeenPrompted(): Boolean
    fun markPrompted()
}
