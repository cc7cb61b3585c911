/*
 * Supplies the host and the protect and benefits page URLs as strings.
 */
package com.zaltelor.mobile.protect.url

interface ProtectUrlProvider {
  val host: String
  val url: String
  val benefitsUrl: String
}
