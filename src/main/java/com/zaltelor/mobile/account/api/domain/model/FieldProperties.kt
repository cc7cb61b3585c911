/*
 * Sealed root of every field properties variant, so a when over its subclasses can be exhaustive.
 */
package com.zaltelor.mobile.account.api.domain.model

sealed class FieldProperties
