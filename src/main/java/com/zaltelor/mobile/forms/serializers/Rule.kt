/*
 * Sealed base of every rule; RuleDeserializer picks the concrete subclass from type.
 */
package com.zaltelor.mobile.forms.serializers

sealed class Rule {
  abstract val type: RuleType
}
