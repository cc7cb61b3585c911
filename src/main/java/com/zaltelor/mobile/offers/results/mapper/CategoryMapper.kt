/*
 * Turns category data into view data, using the hash of the id as the item id and dropping
 * categories that have no title.
 */
package com.zaltelor.mobile.offers.results.mapper

import com.zaltelor.mobile.filter.model.CategoryData
import com.zaltelor.mobile.offers.viewdata.CategoryViewData

class CategoryMapper {

    fun mapCategory(category: CategoryData): CategoryViewData? {
        return category.title?.let {
            CategoryViewData(category.id.hashCode().toLong(), category.id, it, category.description)
        }
    }
}
