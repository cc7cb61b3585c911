/*
 * Pairs an UpNavigationType with an optional url that defaults to null.
 */
package com.zaltelor.mobile.forms.serializers

class UpNavigation(
  val url: String? = null,
  val type: UpNavigationType
)
