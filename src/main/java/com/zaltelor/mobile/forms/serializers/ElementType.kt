/*
 * Lists the element kinds a form can hold. Each constant is tied by its Gson serialized name to a
 * JSON "type" string and carries the concrete Element class used to parse it. ElementDeserializer
 * reads this enum first, then builds the element from the whole object as clazz.
 */
package com.zaltelor.mobile.forms.serializers

import com.google.gson.annotations.SerializedName

enum class ElementType(val clazz: Class<*>?) {
    /**
     * ElementDeserializer sets this fallback when the type string matches no other constant; its
     * null class means no element is built.
     */
    UNKNOWN(null),
    @SerializedName("button")
    BUTTON_ELEMENT(ButtonElement::class.java),
    @SerializedName("text-select-question")
    TEXT_SELECT_QUESTION(TextSelectQuestion::class.java),
    @SerializedName("long-number-question")
    LONG_NUMBER_QUESTION(LongNumberQuestion::class.java),
    @SerializedName("double-number-question")
    DOUBLE_NUMBER_QUESTION(DoubleNumberQuestion::class.java),
    @SerializedName("radio-select-question")
    RADIO_SELECT(RadioSelectionQuestion::class.java),
    @SerializedName("text-question")
    TEXT_QUESTION(TextQuestion::class.java),
    @SerializedName("checkbox-question")
    CHECKBOX_QUESTION(CheckboxQuestion::class.java),
    @SerializedName("date-picker-question")
    DATE_PICKER_QUESTION(DatePickerQuestion::class.java),
    @SerializedName("markdown-label")
    MARKDOWN_LABEL(MarkdownLabel::class.java),
    @SerializedName("table")
    TABLE_ELEMENT(TableElement::class.java),
    @SerializedName("search-question")
    SEARCH_QUESTION(SearchQuestion::class.java),
    @SerializedName("hero-image")
    HERO_ELEMENT(HeroImageElement::class.java),
    @SerializedName("file-upload-question")
    FILE_UPLOAD_QUESTION(FileUploadQuestion::class.java),
    @SerializedName("document-accept")
    ACCEPT_DOCUMENT(AcceptDocument::class.java)
}
