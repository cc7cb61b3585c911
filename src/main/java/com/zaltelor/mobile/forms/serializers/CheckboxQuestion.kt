/*
 * Checkbox question that adds to the shared question fields the selectable name-value options and
 * an optional list of strings holding the initially selected values.
 */
package com.zaltelor.mobile.forms.serializers

class CheckboxQuestion                      (
    override val id              : String,
    override val type: ElementType,
    override val visibilityRule: Rule,
    override val title           : String,
    override val description     : String?,
    override val placeholder     : String?,
    override val error           : String?,
    override val validationRule  : Rule,
    val values          : List<NameValuePair>,
    val initialValue    : List<String>?) : Question()
