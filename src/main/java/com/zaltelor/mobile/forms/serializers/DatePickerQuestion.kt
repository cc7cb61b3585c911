/*
 * Date picker question that adds to the shared question fields a date format string, an optional
 * initial date kept as a string and an optional allowed date range.
 */
package com.zaltelor.mobile.forms.serializers

class DatePickerQuestion                      (
    override val id              : String,
    override val type: ElementType,
    override val visibilityRule: Rule,
    override val title           : String,
    override val description     : String?,
    override val placeholder     : String?,
    override val error           : String?,
    override val validationRule  : Rule,
    val dateFormat      : String,
    val initialValue    : String?,
    val range           : DateRange?) : Question()
