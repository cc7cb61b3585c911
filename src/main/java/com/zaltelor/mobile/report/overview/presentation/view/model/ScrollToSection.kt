/*
 * OverviewEntry carrying one section id string and nothing else.
 */
package com.zaltelor.mobile.report.overview.presentation.view.model

internal data class ScrollToSection(val sectionId: String) : OverviewEntry()
