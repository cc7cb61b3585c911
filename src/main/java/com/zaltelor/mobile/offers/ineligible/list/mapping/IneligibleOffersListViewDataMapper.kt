/*
 * This is the contract the presenter uses to turn fetched list data into screen view data, and
 * IneligibleOffersDataMapperImpl implements it.
 */
package com.zaltelor.mobile.offers.ineligible.list.mapping

import com.zaltelor.mobile.offers.ineligible.list.data.IneligibleOffersListData
import com.zaltelor.mobile.ineligibleoffers.viewdata.IneligibleOffersListViewData

interface IneligibleOffersListViewDataMapper {
    fun mapDataToViewData(data: IneligibleOffersListData): IneligibleOffersListViewData
}
