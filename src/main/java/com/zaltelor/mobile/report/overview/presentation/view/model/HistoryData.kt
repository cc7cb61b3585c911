/*
 * Every carousel entry exposes these fields; being sealed, its kinds are all declared in this
 * module and package.
 */
package com.zaltelor.mobile.report.overview.presentation.view.model

import com.zaltelor.mobile.core.presentation.adapterdelegates.Identifiable

/**
 * One month of the monthly changes carousel: a past month or the upcoming report.
 */
sealed class HistoryData : Identifiable {
    abstract val monthName: String
    abstract val title: String?
    abstract val changes: List<ChangesViewData>?
    abstract val noChangesDescription: String?
    abstract val noChangesCta: String?
    abstract val scoreChange: Int
    /**
     * Unlike the nullable fields, score and scoreChange must be given by every entry.
     */
    abstract val score: Int
}
