package com.zaltelor.mobile.core.observe

/**
 * Wraps content that is meant to be handled only once.
 *
 */

class Event<out T>(private val content: T) {

    /**
     * Becomes true once, on the first getContentIfNotHandled or markHandled, and never resets.
     */
    var handled = false
        private set // Allow external read but not write

    /**
     * Marks the content as handled without returning it.
     */
    fun markHandled() {
        handled = true
    }

    /**
     * Returns the content and prevents its use again.
     */
    fun getContentIfNotHandled(): T? {
        // A second call returns null even though content is still held; use peekContent to read it
        // again.
        return if (handled) {
            null
        } else {
            handled = true
            content
        }
    }

    /**
     * Returns the content, even if it's already been handled.
     */
    fun peekContent(): T = content

    /**
     * Equality and hash use content only, so a handled and an unhandled event with equal content
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Event<*>) return false

        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int {
        // Null content hashes to 0.
        return content?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Event(content=$content)"
    }
}
