package com.zaltelor.mobile.forms.serializers

/**
 * Optional earliest and latest dates, written in the question's dateFormat.
 */
class DateRange(
  val min: String?,
  val max: String?,
)
