/*
 * Pairs an optional title with an optional list of navigation sections.
 */
package com.zaltelor.mobile.creditreport.model

data class NavigationData(
    var title: String? = null,
    var sections: List<NavigationSectionData>? = null
)
