/*
 * Pairs a path segment to match with the text that replaces it.
 */
package com.zaltelor.mobile.core.utils.pathparams

data class ParameterReplacement(val key: String, val value: String)
