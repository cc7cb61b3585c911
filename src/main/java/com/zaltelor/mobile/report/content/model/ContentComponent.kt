/*
 * Sealed base for page components, so a when over it can cover every kind without an else branch.
 */
package com.zaltelor.mobile.report.content.model

sealed class ContentComponent
