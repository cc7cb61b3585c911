/*
 * Appends all elements, and a null iterable adds nothing.
 */
package com.zaltelor.mobile.core.binding

fun <T> MutableList<T>.addAllNullable(elements: Iterable<T>?) {
    elements?.let { addAll(it) }
}
