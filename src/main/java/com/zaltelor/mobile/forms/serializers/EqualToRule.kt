/*
 * Rule comparing a question's answer with a fixed value of any JSON type, plus an optional error.
 */
package com.zaltelor.mobile.forms.serializers

class EqualToRule                      (override val type   : RuleType,
                     val questionId : String,
                     val value      : Any,
                     val error      : String?) : Rule()
