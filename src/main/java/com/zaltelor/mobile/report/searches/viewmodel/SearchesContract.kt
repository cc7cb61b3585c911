/*
 * Declares the searches view model's surface: observable list data, start to load it, and view
 * tracking.
 */
package com.zaltelor.mobile.report.searches.viewmodel

import androidx.lifecycle.LiveData
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.report.searches.presentation.view.items.SearchesViewData

interface SearchesContract {
    val viewData: LiveData<Resource<SearchesViewData>>

    fun start()

    fun trackView()
}
