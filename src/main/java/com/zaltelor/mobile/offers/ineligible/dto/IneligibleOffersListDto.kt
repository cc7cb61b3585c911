/*
 * Gson model of the ineligible-offers response, keyed by the JSON names in each SerializedName;
 * the three text fields and cta are nullable, and results is a list of CategoryDto.
 */
package com.zaltelor.mobile.offers.ineligible.dto

import com.zaltelor.mobile.offers.api.nextbestactions.model.CtaDto
import com.zaltelor.mobile.offers.dto2.CategoryDto
import com.google.gson.annotations.SerializedName

data class IneligibleOffersListDto(

    @SerializedName("title")
    val title: String?,

    @SerializedName("description")
    val description: String?,

    @SerializedName("screenTitle")
    val screenTitle: String?,

    @SerializedName("results")
    val results: List<CategoryDto>,

    @SerializedName("cta")
    val cta: CtaDto?
)
