/*
 * Titled searches block with headline and separate hard and soft lists.
 */
package com.zaltelor.mobile.creditreport.model

data class SearchesData(
    var title: String? = null,
    var headline: String? = null,
    var hard: SearchListData?  = null,
    var soft: SearchListData?  = null
)
