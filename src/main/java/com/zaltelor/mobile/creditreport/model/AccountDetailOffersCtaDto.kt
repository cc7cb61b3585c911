/*
 * Holds an offers call to action: id, texts, destination, image and string tracking pairs, each
 * optional.
 */
package com.zaltelor.mobile.creditreport.model

data class AccountDetailOffersCtaDto(
    var id: String? = null,
    var title: String? = null,
    var description: String? = null,
    var destination: String? = null,
    var image: ImageData? = null,
    var tracking: Map<String, String>? = null
)
