/*
 * ViewAction wrapping a WebContent, so its equality depends on WebContent's own equals.
 */
package com.zaltelor.mobile.filter.switchmap.action

import com.zaltelor.mobile.core.domain.model.WebContent

data class OffersShowWebContent(val webContent: WebContent): ViewAction()
