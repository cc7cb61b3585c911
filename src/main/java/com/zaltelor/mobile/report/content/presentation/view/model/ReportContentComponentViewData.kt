/*
 * Sealed, so a when over its subclasses can be exhaustive; each subclass is Identifiable.
 */
package com.zaltelor.mobile.report.content.presentation.view.model

import com.zaltelor.mobile.core.presentation.adapterdelegates.Identifiable

sealed class ReportContentComponentViewData : Identifiable
