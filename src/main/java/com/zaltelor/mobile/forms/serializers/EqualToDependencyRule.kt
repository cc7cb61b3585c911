/*
 * Rule linking a question to another question by their ids, with an optional error message.
 */
package com.zaltelor.mobile.forms.serializers

class EqualToDependencyRule           (override val type   : RuleType,
                     val questionId : String,
                     val dependencyId : String,
                     val error      : String?) : Rule()
