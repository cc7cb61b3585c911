package com.zaltelor.mobile.profile.repository.model

import com.google.gson.u.c

/**
 * The defaults let Gson leave a field unset when its key is absent; a missing version reads 0.
 */
data class DocumentMetaDto(
    @c(value = "docType")
    var documentType: String? = null,
    @c(value = "marketId")
    var marketId: String? = null,
    @c(value = "version")
    var documentVersion: Int = 0,
)
