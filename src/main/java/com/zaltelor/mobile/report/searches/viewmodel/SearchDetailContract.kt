/*
 * Declares what the search-detail view model exposes: observable detail data, loading by search
 * id, view tracking and retry.
 */
package com.zaltelor.mobile.report.searches.viewmodel

import androidx.lifecycle.LiveData
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.report.searches.presentation.view.items.SearchDetailViewData

interface SearchDetailContract {
    val viewData: LiveData<Resource<SearchDetailViewData>>

    fun open(searchId: Long)

    fun trackView()

    fun retry()
}
