/*
 * Holds one title and description pair as a ResultsLoadingCopy for the loading text list.
 */
package com.zaltelor.mobile.design.loading.rounded

import com.zaltelor.mobile.core.forms.ResultsLoadingCopy

data class RoundedImageLoadingTextData(
    override val title: String,
    override val description: String
) : ResultsLoadingCopy
