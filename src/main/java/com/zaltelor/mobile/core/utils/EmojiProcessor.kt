/*
 * Contract for initialising emoji support, then processing text; process may return null.
 */
package com.zaltelor.mobile.core.utils

interface EmojiProcessor {
    fun init()
    fun process(text: CharSequence?): CharSequence?
}
