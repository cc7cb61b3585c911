package com.zaltelor.mobile.forms.serializers

/**
 * An option or answer as sent and received by the forms API.
 */
class NameValuePair(
  val id: String,
  val label: String,
)
