/*
 * Models a checkbox filter that Gson fills as a subtype of IdentifiedDto. It carries a type, id,
 * placement, title, options and selected values. Because it is a plain class rather than a data
 * class, Kotlin generates no equals, hashCode or toString for it, so all three are written out
 * below over the same six fields.
 */
package com.zaltelor.mobile.offers.dto2

import com.google.gson.annotations.SerializedName

// Fields are filled in by Gson through reflection.
class CheckboxFilterDto protected constructor(): IdentifiedDto() {
    /**
     * Read-only to callers; Gson writes the fields directly, bypassing any constructor.
     */
    @SerializedName("type")
    val type: String? = null
    /**
     * Overrides the id property inherited from IdentifiedDto with this class's own Gson-mapped
     * field.
     */
    @SerializedName("id")
    override val id: String? = null
    @SerializedName("placement")
    val placement: FilterPlacementDto? = null
    @SerializedName("title")
    val title: String? = null
    @SerializedName("options")
    val options: List<CheckboxFilterOptionDto>? = null
    @SerializedName("value")
    val value: List<String>? = null
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckboxFilterDto) return false
        // Lists compare element by element and in order, so two filters whose options or values
        // match but appear in a different order are not equal.
        return type == other.type && id == other.id && placement == other.placement &&
                title == other.title && options == other.options && value == other.value
    }

    override fun hashCode(): Int {
        // The nullable fields go through Kotlin's Any?.hashCode extension, which returns 0 for
        // null. So if every field is null, each step computes 31 * 0 + 0 and the result is 0, with
        // no exception thrown.
        var result = type.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + placement.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + options.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "CheckboxFilterDto(type=$type, id=$id, placement=$placement, title=$title, options=$options, values=$value)"
    }
}
