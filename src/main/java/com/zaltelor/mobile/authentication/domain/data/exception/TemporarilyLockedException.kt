/*
 * Marks a temporary lock; the message is just the class name.
 */
package com.zaltelor.mobile.authentication.domain.data.exception

class TemporarilyLockedException : AuthoriseException("TemporarilyLockedException")
