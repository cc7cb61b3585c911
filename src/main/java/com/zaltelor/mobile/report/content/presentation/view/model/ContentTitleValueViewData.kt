package com.zaltelor.mobile.report.content.presentation.view.model

// Title/value
data class ContentTitleValueViewData(val title: String, val value: String)
