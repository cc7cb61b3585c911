/*
 * Number question for decimal values that fills NumberQuestion's currency and right-label fields
 * and adds an optional Double initial value to the shared question fields.
 */
package com.zaltelor.mobile.forms.serializers

class DoubleNumberQuestion                      (
    override val id              : String,
    override val type: ElementType,
    override val visibilityRule: Rule,
    override val title           : String,
    override val description     : String?,
    override val placeholder     : String?,
    override val error           : String?,
    override val validationRule  : Rule,
    override val currency: String?,
    override val rightLabel      : String?,
    val initialValue    : Double?) : NumberQuestion()
