/*
 * Holds the Protect page URL. Equality, hash and toString depend only on that URL.
 */
package com.zaltelor.mobile.protect.presentation.view.model

class ProtectViewData(val protectUrl: String) {

  override fun toString(): String = "ProtectViewData(protectUrl=$protectUrl)"

  override fun equals(other: Any?): Boolean = (this === other) || (other is ProtectViewData && protectUrl == other.protectUrl)

  override fun hashCode(): Int = protectUrl.hashCode()
}
