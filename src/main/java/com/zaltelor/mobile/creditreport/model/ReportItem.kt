/*
 * Sealed base for report items, each exposing a nullable label.
 */
package com.zaltelor.mobile.creditreport.model

/**
 * The key is the item's hashCode widened to Long, so items with equal hashes get equal keys.
 */
sealed class ReportItem {
  abstract val label: String?

  val key: Long
    get() = hashCode().toLong()
}
