/*
 * Root of the personal detail tree: ordered sections, each holding its fields.
 */
package com.zaltelor.mobile.account.api.domain.model

data class PersonalDetail(
    val sections: List<PersonalDetailSection>
)
