/*
 * Contract for loading correction data once, as an RxJava Single of CorrectionsData.
 */
package com.zaltelor.mobile.report.overview.corrections.source

import com.zaltelor.mobile.creditreport.model.CorrectionsData
import io.reactivex.Single

interface CorrectionsSource {
    fun getCorrections(): Single<CorrectionsData>
}
