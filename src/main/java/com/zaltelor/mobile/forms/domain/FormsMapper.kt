/*
 * Turns a parsed network form, with its elements, header, rules and table rows, into the domain
 * form model the app works with. The public entry point `getForm` passes each element through a
 * dispatcher that switches on the element's type tag, casts it to the matching serializer class
 * and builds the domain counterpart. That counterpart starts with Unknown state and visibility.
 * Rules are rebuilt by a recursive converter that stamps every node with the visibility or
 * validation role. Unknown element types, unknown row types, unknown rules and back buttons come
 * back as null and are dropped by `mapNotNull`. The class keeps no mutable state; its only
 * dependency turns the network form id into the form's identifier.
 */
package com.zaltelor.mobile.forms.domain

import com.zaltelor.mobile.forms.serializers.AcceptDocument
import com.zaltelor.mobile.forms.serializers.AndRule
import com.zaltelor.mobile.forms.serializers.ButtonElement
import com.zaltelor.mobile.forms.serializers.ButtonType
import com.zaltelor.mobile.forms.serializers.CheckboxQuestion
import com.zaltelor.mobile.forms.serializers.DatePickerQuestion
import com.zaltelor.mobile.forms.serializers.DoubleNumberQuestion
import com.zaltelor.mobile.forms.serializers.Element
import com.zaltelor.mobile.forms.serializers.ElementType
import com.zaltelor.mobile.forms.serializers.EqualToDependencyRule
import com.zaltelor.mobile.forms.serializers.EqualToRule
import com.zaltelor.mobile.forms.serializers.FileUploadQuestion
import com.zaltelor.mobile.forms.serializers.GreaterThanDependencyRule
import com.zaltelor.mobile.forms.serializers.GreaterThanRule
import com.zaltelor.mobile.forms.serializers.HeroImageElement
import com.zaltelor.mobile.forms.serializers.IconTableRow
import com.zaltelor.mobile.forms.serializers.ImageTableRow
import com.zaltelor.mobile.forms.serializers.IsVisibleRule
import com.zaltelor.mobile.forms.serializers.LessThanDependencyRule
import com.zaltelor.mobile.forms.serializers.LessThanRule
import com.zaltelor.mobile.forms.serializers.LongNumberQuestion
import com.zaltelor.mobile.forms.serializers.MarkdownLabel
import com.zaltelor.mobile.forms.serializers.MortgageLtvRule
import com.zaltelor.mobile.forms.serializers.NumberRange
import com.zaltelor.mobile.forms.serializers.OrRule
import com.zaltelor.mobile.forms.serializers.RadioSelectionQuestion
import com.zaltelor.mobile.forms.serializers.RegexMatchRule
import com.zaltelor.mobile.forms.serializers.RequiredRule
import com.zaltelor.mobile.forms.serializers.RowState
import com.zaltelor.mobile.forms.serializers.SearchQuestion
import com.zaltelor.mobile.forms.serializers.TableElement
import com.zaltelor.mobile.forms.serializers.TableRow
import com.zaltelor.mobile.forms.serializers.TableRowType
import com.zaltelor.mobile.forms.serializers.TextQuestion
import com.zaltelor.mobile.forms.serializers.TextSelectQuestion
import com.zaltelor.mobile.forms.serializers.TextTableRow
import com.zaltelor.mobile.forms.serializers.UpNavigationType
import com.zaltelor.mobile.forms.serializers.UploadedFile
import com.zaltelor.mobile.forms.serializers.UrlType
import javax.inject.Inject

/**
 * Stateless apart from the injected `uniqueFormUtil`, which is used only by `getForm` to derive
 * the domain form id, so one instance can map any number of forms.
 */
class FormsMapper @Inject constructor(
    private val uniqueFormUtil: UniqueFormUtil,
) {

    /**
     * Only the three call-to-action kinds have domain equivalents; null and every other value,
     * BACK included, give null. BACK never reaches here from `getFormElement`, because back
     * buttons are filtered out before mapping.
     */
    private fun getButtonType(type: ButtonType?) = when (type) {
        ButtonType.PRIMARY_CTA -> FormButtonType.PRIMARY_CTA
        ButtonType.SECONDARY_CTA -> FormButtonType.SECONDARY_CTA
        ButtonType.FORM_LINK -> FormButtonType.FORM_LINK
        else -> null
    }

    /**
     * Computes the visibility rule once, so every branch shares it, then switches on the type tag.
     * Each cast assumes the tag matches the concrete serializer class, and a mismatched pair
     * throws ClassCastException. Because this `when` has no else branch, adding an `ElementType`
     * value means adding a branch here before the code compiles. The result is null for UNKNOWN
     * and for back buttons.
     */
    private fun getFormElement(element: Element): FormElement? {
        // Passing `RuleType.VISIBILITY` marks the whole converted rule tree as a visibility rule,
        // which keeps it apart from the validation rule built from the same converter in each
        // branch.
        val visibility = getRule(element.visibilityRule, RuleType.VISIBILITY)
        return when (element.type) {
            // Like the radio and checkbox branches, this one carries its option list over as
            // domain name/value pairs, in the order they arrive.
            ElementType.TEXT_SELECT_QUESTION -> (element as TextSelectQuestion).let {
                FormQuestionTextSelect(
                    id = it.id,
                    visibilityRule = visibility,
                    state = ValidationResult.Unknown,
                    visibility = ValidationResult.Unknown,
                    input = it.initialValue,
                    title = it.title,
                    description = it.description,
                    placeholder = it.placeholder,
                    error = it.error,
                    validationRule = getRule(element.validationRule, RuleType.VALIDATION),
                    values = getNameValuePairs(it.values)
                )
            }

            ElementType.TEXT_QUESTION -> (element as TextQuestion).let {
                FormQuestionText(
                    id = it.id,
                    visibilityRule = visibility,
                    state = ValidationResult.Unknown,
                    visibility = ValidationResult.Unknown,
                    input = it.initialValue,
                    title = it.title,
                    description = it.description,
                    placeholder = it.placeholder,
                    error = it.error,
                    validationRule = getRule(element.validationRule, RuleType.VALIDATION)
                )
            }

            ElementType.RADIO_SELECT -> (element as RadioSelectionQuestion).let {
                FormQuestionRadioSelection(
                    id = it.id,
                    visibilityRule = visibility,
                    state = ValidationResult.Unknown,
                    input = it.initialValue,
                    title = it.title,
                    description = it.description,
                    placeholder = it.placeholder,
                    error = it.error,
                    validationRule = getRule(element.validationRule, RuleType.VALIDATION),
                    visibility = ValidationResult.Unknown,
                    values = getNameValuePairs(it.values)
                )
            }

            // A checkbox's answer is a list, so a missing initial value becomes an empty list
            // rather than null; downstream code can then treat "nothing ticked" and "no initial
            // value" the same way.
            ElementType.CHECKBOX_QUESTION -> (element as CheckboxQuestion).let {
                FormQuestionCheckbox(
                    id = it.id,
                    visibilityRule = visibility,
                    state = ValidationResult.Unknown,
                    visibility = ValidationResult.Unknown,
                    input = it.initialValue ?: emptyList(),
                    title = it.title,
                    description = it.description,
                    placeholder = it.placeholder,
                    error = it.error,
                    validationRule = getRule(element.validationRule, RuleType.VALIDATION),
                    values = getNameValuePairs(it.values)
                )
            }

            // The initial value fills both `input` and `defaultValue`. A missing `range` leaves
            // both `min` and `max` null instead of failing.
            ElementType.DATE_PICKER_QUESTION -> (element as DatePickerQuestion).let {
                FormQuestionDatePicker(
                    id = it.id,
                    visibilityRule = visibility,
                    state = ValidationResult.Unknown,
                    visibility = ValidationResult.Unknown,
                    input = it.initialValue,
                    title = it.title,
                    description = it.description,
                    placeholder = it.placeholder,
                    error = it.error,
                    validationRule = getRule(element.validationRule, RuleType.VALIDATION),
                    dateFormat = it.dateFormat,
                    defaultValue = it.initialValue,
                    min = it.range?.min,
                    max = it.range?.max
                )
            }

            // Labels collect no answer, so their input is a fixed empty string.
            ElementType.MARKDOWN_LABEL -> (element as MarkdownLabel).let {
                FormMarkdownLabel(
                    id = it.id,
                    visibilityRule = visibility,
                    state = ValidationResult.Unknown,
                    visibility = ValidationResult.Unknown,
                    input = "",
                    text = it.text
                )
            }

            // Tables hold no answer (input is null). Rows of unknown type are dropped by
            // `getTableRows`, so a table can end up with fewer rows than the payload listed.
            ElementType.TABLE_ELEMENT -> (element as TableElement).let {
                FormTableElement(
                    id = it.id,
                    visibilityRule = visibility,
                    state = ValidationResult.Unknown,
                    visibility = ValidationResult.Unknown,
                    input = null,
                    title = it.title,
                    rows = getTableRows(it.rows),
                    isCollapsible = it.isCollapsible,
                    isCollapsed = it.isCollapsed,
                    editUrl = it.editUrl
                )
            }

            // As with the long-number branch below, the initial value is copied into both `input`
            // and `defaultValue`.
            ElementType.DOUBLE_NUMBER_QUESTION -> (element as DoubleNumberQuestion).let {
                FormDoubleNumberQuestion(
                    id = it.id,
                    visibilityRule = visibility,
                    state = ValidationResult.Unknown,
                    visibility = ValidationResult.Unknown,
                    input = it.initialValue,
                    title = it.title,
                    description = it.description,
                    placeholder = it.placeholder,
                    error = it.error,
                    validationRule = getRule(element.validationRule, RuleType.VALIDATION),
                    currency = it.currency,
                    rightLabel = it.rightLabel,
                    defaultValue = it.initialValue,
                )
            }

            ElementType.LONG_NUMBER_QUESTION -> (element as LongNumberQuestion).let {
                FormLongNumberQuestion(
                    id = it.id,
                    visibilityRule = visibility,
                    state = ValidationResult.Unknown,
                    visibility = ValidationResult.Unknown,
                    input = it.initialValue,
                    title = it.title,
                    description = it.description,
                    placeholder = it.placeholder,
                    error = it.error,
                    validationRule = getRule(element.validationRule, RuleType.VALIDATION),
                    currency = it.currency,
                    rightLabel = it.rightLabel,
                    defaultValue = it.initialValue,
                )
            }

            // The initial pick is converted with the private extension further down; when it is
            // absent, `?.` keeps the input null.
            ElementType.SEARCH_QUESTION -> (element as SearchQuestion).let {
                FormQuestionSearch(
                    id = it.id,
                    visibilityRule = visibility,
                    state = ValidationResult.Unknown,
                    visibility = ValidationResult.Unknown,
                    input = it.initialValue?.toNameValuePair(),
                    title = it.title,
                    description = it.description,
                    placeholder = it.placeholder,
                    error = it.error,
                    validationRule = getRule(element.validationRule, RuleType.VALIDATION),
                    searchUrl = it.searchUrl,
                )
            }

            // A hero image carries only its URL and holds no answer. The same branch also maps a
            // hero image taken from the form header in `getForm`.
            ElementType.HERO_ELEMENT -> (element as HeroImageElement).let {
                FormHeroImageElement(
                    id = it.id,
                    visibilityRule = visibility,
                    state = ValidationResult.Unknown,
                    visibility = ValidationResult.Unknown,
                    input = null,
                    url = it.url,
                )
            }

            // Back buttons are not mapped to form elements
            ElementType.BUTTON_ELEMENT -> (element as ButtonElement)
                .takeIf { it.buttonType != ButtonType.BACK }
                ?.let {
                    // Button and URL types go through lookups that return null for unmatched
                    // values, so a button can reach the domain with a null `buttonType` or
                    // `urlType`.
                    FormButtonElement(
                        id = it.id,
                        visibilityRule = visibility,
                        state = ValidationResult.Unknown,
                        visibility = ValidationResult.Unknown,
                        input = null,
                        message = it.message,
                        url = it.url,
                        buttonType = getButtonType(it.buttonType),
                        isDisabled = it.isDisabled,
                        shouldIgnoreValidation = it.ignoreValidation,
                        urlType = getUrlType(it.urlType),
                    )
                }

            // `getUploadFiles` is called twice, so `initialValue` and `input` are two separate
            // lists built from the same data, each file marked COMPLETED. A null initial value
            // gives two empty lists. A missing `numberOfFiles` or `sizeKB` leaves those limits
            // null.
            ElementType.FILE_UPLOAD_QUESTION -> (element as FileUploadQuestion).let {
                FormQuestionFileUpload(
                    id = it.id,
                    visibilityRule = visibility,
                    state = ValidationResult.Unknown,
                    visibility = ValidationResult.Unknown,
                    initialValue = getUploadFiles(it.initialValue),
                    title = it.title,
                    description = it.description,
                    placeholder = it.placeholder,
                    error = it.error,
                    validationRule = getRule(element.validationRule, RuleType.VALIDATION),
                    createUrl = it.createUrl,
                    input = getUploadFiles(it.initialValue),
                    numberOfFiles = it.numberOfFiles?.toNumberRange(),
                    minSizeKB = it.sizeKB?.min,
                    maxSizeKb = it.sizeKB?.max,
                    allowedExtensions = it.allowedExtensions,
                    documentType = it.documentType,
                )
            }

            // An accept-document element holds no answer; only its three URLs are carried over.
            ElementType.ACCEPT_DOCUMENT -> (element as AcceptDocument).let {
                FormAcceptDocument(
                    id = it.id,
                    visibilityRule = visibility,
                    state = ValidationResult.Unknown,
                    visibility = ValidationResult.Unknown,
                    input = null,
                    documentUrl = it.documentUrl,
                    downloadButtonUrl = it.downloadButtonUrl,
                    submitButtonUrl = it.submitButtonUrl,
                )
            }

            // UNKNOWN elements map to null and are removed by `getFormElements`.
            ElementType.UNKNOWN -> null
        }
    }

    /**
     * `mapNotNull` keeps the input order and drops the nulls `getFormElement` returns. For
     * example, [text, UNKNOWN, back button, label] yields [text, label].
     */
    private fun getFormElements(elements: List<Element>): List<FormElement> {
        return elements.mapNotNull(::getFormElement)
    }

    /**
     * Fully qualified names are needed because the serializer and domain packages both define
     * `NameValuePair`. Ids and labels are copied in order; an empty list gives an empty list.
     */
    private fun getNameValuePairs(values: List<com.zaltelor.mobile.forms.serializers.NameValuePair>): List<com.zaltelor.mobile.forms.domain.NameValuePair> {
        return values.map {
            com.zaltelor.mobile.forms.domain.NameValuePair(it.id, it.label)
        }
    }

    /**
     * A missing navigation type and UP both map to DEFAULT, so only an explicit CLOSE changes the
     * behaviour.
     */
    private fun getNavigationType(type: UpNavigationType?) = when (type) {
        null -> FormUpNavigationType.DEFAULT
        UpNavigationType.UP -> FormUpNavigationType.DEFAULT
        UpNavigationType.CLOSE -> FormUpNavigationType.CLOSE
    }

    /**
     * Any state other than the two known ones, null included, gives a null row state.
     */
    private fun getRowState(state: RowState?) = when (state) {
        RowState.COMPLETED -> FormTableRowState.COMPLETED
        RowState.NOT_COMPLETED -> FormTableRowState.NOT_COMPLETED
        else -> null
    }

    /**
     * Recursive. The `type` argument is passed down unchanged, so every node in one tree shares
     * the same role. A null rule makes `rule?.type` null and lands in else, returning null, as
     * does an unmatched rule type. AND/OR children that convert to null are silently dropped. For
     * example, AND[REQUIRED q1, unmatched] becomes And([Required(q1)], type), and an AND whose
     * children all drop still becomes And with an empty list.
     */
    private fun getRule(rule: com.zaltelor.mobile.forms.serializers.Rule?, type: RuleType): com.zaltelor.mobile.forms.domain.Rule? =
        when (rule?.type) {
            com.zaltelor.mobile.forms.serializers.RuleType.AND -> (rule as AndRule).rules.mapNotNull {
                getRule(it, type)
            }.let {
                And(it, type)
            }

            com.zaltelor.mobile.forms.serializers.RuleType.OR -> (rule as OrRule).rules.mapNotNull {
                getRule(it, type)
            }.let {
                Or(it, type)
            }

            com.zaltelor.mobile.forms.serializers.RuleType.REQUIRED -> (rule as RequiredRule).let {
                Required(it.questionId, it.error, type)
            }

            com.zaltelor.mobile.forms.serializers.RuleType.REGEX_RULE -> (rule as RegexMatchRule).let {
                RegexMatch(it.questionId, it.regex, it.error, type)
            }

            // Arguments are positional, so their order must match the `MortgageLtv` constructor.
            // Unlike the other leaf rules, this one takes three value ids instead of a single
            // question id.
            com.zaltelor.mobile.forms.serializers.RuleType.MORTGAGE_LTV -> (rule as MortgageLtvRule).let {
                MortgageLtv(
                    it.ratioError,
                    it.equityError,
                    it.houseValueId,
                    it.mortgageValueId,
                    it.loanValueId,
                    it.ratio,
                    it.threshold,
                    type,
                )
            }

            com.zaltelor.mobile.forms.serializers.RuleType.LESS_THAN -> (rule as LessThanRule).let {
                LessThan(it.questionId, it.value, it.error, type)
            }

            com.zaltelor.mobile.forms.serializers.RuleType.GREATER_THAN -> (rule as GreaterThanRule).let {
                GreaterThan(it.questionId, it.value, it.error, type)
            }

            // JSON numbers arrive as Double; whole ones become Long so they can equal the Long
            // answers of whole-number questions.
            com.zaltelor.mobile.forms.serializers.RuleType.EQUAL_TO -> (rule as EqualToRule).let {
                // For example, 5.0 becomes 5L, 5.5 stays a Double, and a value that is not a
                // Double, such as a String, passes through unchanged.
                val value = it.value.let { v -> if (v is Double && v % 1.0 == 0.0) v.toLong() else v }
                EqualTo(it.questionId, value, it.error, type)
            }

            com.zaltelor.mobile.forms.serializers.RuleType.LESS_THAN_DEPENDENCY -> (rule as LessThanDependencyRule).let {
                LessThanDependency(
                    it.questionId,
                    it.dependencyId,
                    it.error,
                    type
                )
            }

            com.zaltelor.mobile.forms.serializers.RuleType.GREATER_THAN_DEPENDENCY -> (rule as GreaterThanDependencyRule).let {
                GreaterThanDependency(
                    it.questionId,
                    it.dependencyId,
                    it.error,
                    type
                )
            }

            com.zaltelor.mobile.forms.serializers.RuleType.EQUAL_TO_DEPENDENCY -> (rule as EqualToDependencyRule).let {
                EqualToDependency(
                    it.questionId,
                    it.dependencyId,
                    it.error,
                    type
                )
            }

            // Takes only a question id and an error. Like every other leaf, it records whether it
            // sits in a visibility or a validation tree.
            com.zaltelor.mobile.forms.serializers.RuleType.IS_VISIBLE -> (rule as IsVisibleRule).let {
                IsVisible(it.questionId, it.error, type)
            }

            else -> null
        }

    /**
     * Text rows carry no image, subtitle or state. Image and icon rows take the same seven fields
     * in the same positional order. The `when` has no else branch, so a new `TableRowType` value
     * needs a branch here.
     */
    private fun getTableRow(row: TableRow): FormTableRow? = when (row.type) {
        TableRowType.TEXT_TABLE_ROW -> (row as TextTableRow).let {
            FormTextTableRow(it.id, it.title, it.description, it.editUrl, it.isDeletable)
        }

        TableRowType.IMAGE_TABLE_ROW -> (row as ImageTableRow).let {
            FormImageTableRow(
                it.id,
                it.title,
                it.description,
                it.editUrl,
                it.imageUrl,
                it.subTitle,
                getRowState(it.state),
            )
        }

        TableRowType.ICON_TABLE_ROW -> (row as IconTableRow).let {
            FormIconTableRow(
                it.id,
                it.title,
                it.description,
                it.editUrl,
                it.imageUrl,
                it.subTitle,
                getRowState(it.state),
            )
        }

        TableRowType.UNKNOWN -> null
    }

    /**
     * Drops rows of unknown type while keeping the order of the rest.
     */
    private fun getTableRows(rows: List<TableRow>): List<FormTableRow> {
        return rows.mapNotNull(::getTableRow)
    }

    /**
     * Every file is marked COMPLETED. The two positional nulls fill the constructor slots between
     * `filename` and `state`. A null list gives an empty list, which lets the upload branch always
     * hand over non-null lists.
     */
    private fun getUploadFiles(list: List<UploadedFile>?): List<FormUploadedFile> {
        return list?.map {
            FormUploadedFile(
                uuid = it.uuid,
                mediaType = it.mediaType,
                filename = it.filename,
                null,
                null,
                state = com.zaltelor.mobile.forms.domain.UploadState.COMPLETED,
            )
        } ?: emptyList()
    }

    /**
     * Unmatched URL types and null both give null.
     */
    private fun getUrlType(type: UrlType?) = when (type) {
        UrlType.DEEPLINK -> FormUrlType.DEEPLINK
        UrlType.DFS -> FormUrlType.DFS
        UrlType.EXTERNAL_WEBVIEW -> FormUrlType.EXTERNAL_WEBVIEW
        else -> null
    }

    /**
     * Converts a single serializer pair, used for a search question's initial pick, where
     * `getNameValuePairs` handles whole lists.
     */
    private fun com.zaltelor.mobile.forms.serializers.NameValuePair.toNameValuePair(): com.zaltelor.mobile.forms.domain.NameValuePair {
        return com.zaltelor.mobile.forms.domain.NameValuePair(
            id = id,
            label = label,
        )
    }

    /**
     * Copies `min` and `max` as they are; nothing checks that min is at most max.
     */
    private fun NumberRange.toNumberRange(): FormNumberRange {
        return FormNumberRange(
            min = min,
            max = max,
        )
    }

    /**
     * Null entries in the network element list are removed before mapping. The body elements are
     * mapped first, then only the first hero image found in the header is inserted at index 0;
     * other header elements are ignored. If that hero is the only element, the list is no longer
     * empty, so the form's own action, URL, body and method are discarded by the branch below.
     */
    fun getForm(networkForm: com.zaltelor.mobile.forms.serializers.Form): com.zaltelor.mobile.forms.domain.Form {
        val formElements: MutableList<FormElement> = getFormElements(networkForm.elements.filterNotNull()).toMutableList()
        // The first hero image of the header is placed above the form elements
        networkForm.header?.let { elements ->
            elements.find { it is HeroImageElement }?.let { element ->
                getFormElement(element)?.let { heroElement ->
                    formElements.add(0, heroElement)
                }
            }
        }

        // Null when the payload has no up navigation; a present navigation with a null type falls
        // back to DEFAULT.
        val navigation = networkForm.upNavigation?.let {
            FormUpNavigation(it.url, getNavigationType(it.type))
        }

        // The form's own action is only used when it has no elements
        return when {
            // Both branches build the same form and derive the id from `networkForm.id` in the
            // same way. They differ only in the four request fields, which are nulled here because
            // the elements drive the form.
            formElements.isNotEmpty() -> com.zaltelor.mobile.forms.domain.Form(
                id = uniqueFormUtil.getUniqueIdentifier(networkForm.id),
                title = networkForm.title,
                description = networkForm.description,
                elements = formElements,
                false,
                actionType = null,
                url = null,
                requestBody = null,
                requestMethod = null,
                upNavigation = navigation,
                journeyId = networkForm.journeyId,
                jobId = networkForm.jobId,
            )

            else -> com.zaltelor.mobile.forms.domain.Form(
                id = uniqueFormUtil.getUniqueIdentifier(networkForm.id),
                title = networkForm.title,
                description = networkForm.description,
                elements = formElements,
                false,
                actionType = networkForm.actionType,
                url = networkForm.url,
                requestBody = networkForm.body,
                requestMethod = networkForm.method,
                upNavigation = navigation,
                journeyId = networkForm.journeyId,
                jobId = networkForm.jobId,
            )

        }
    }

    /**
     * The query is passed in by the caller and copied as it is; only the suggestions come from the
     * network results, converted in order by the same pair mapper the questions use.
     */
    fun getSuggestions(
        query: String,
        searchResults: com.zaltelor.mobile.forms.search.network.FormSearchResults,
    ): FormSearchResults {
        return FormSearchResults(
            query = query,
            suggestions = getNameValuePairs(searchResults.suggestions),
        )
    }
}
