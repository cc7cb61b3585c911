/*
 * Sealed base for detail sections, so when expressions over them can be exhaustive.
 */
package com.zaltelor.mobile.content.model

sealed class DetailsComponent
