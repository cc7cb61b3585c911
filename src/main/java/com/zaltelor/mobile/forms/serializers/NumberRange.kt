package com.zaltelor.mobile.forms.serializers

/**
 * Optional bounds, such as a file count or a size in KB.
 */
class NumberRange(
  val min: Int?,
  val max: Int?,
)
