/*
 * Only the id is shared; every subtype must override it.
 */
package com.zaltelor.mobile.offers.dto2

/**
 * Base of the filter DTOs in a results response; FilterTypeDeserializer picks the subtype from the
 * "type" field, and mappers match on the subtypes exhaustively.
 */
sealed class IdentifiedDto {
    abstract val id: String?
}
