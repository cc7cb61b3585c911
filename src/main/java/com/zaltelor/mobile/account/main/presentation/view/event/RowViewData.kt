/*
 * Holds immutable view data for the account screen's rows. Each variant describes one row layout:
 * a title, a radio choice, plain description text, a title with a value, a title with a switch, or
 * an empty row. Every variant carries a RowType, and the data classes compare by value.
 */
package com.zaltelor.mobile.account.main.presentation.view.event

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

sealed class RowViewData {

    /**
     * Each variant must supply a type. The empty variant has no fields, so it reports
     * DefaultRowType.
     */
    abstract val type: RowType

    /**
     * The nullable fields stand for optional parts of the row, and enabled has no default, so
     * callers must set it.
     */
    data class TitleRowViewData(
        override val type: RowType,
        val title: String,
        val description: String? = null,
        @DrawableRes val drawableRes: Int? = null,
        val enabled: Boolean,
        @ColorInt val overrideBackgroundColor: Int? = null
    ) : RowViewData()

    data class RadioRowViewData(
        override val type: RowType,
        val title: String,
        val selected: Boolean
    ) : RowViewData()

    /**
     * Unlike the title variants, enabled defaults to true here.
     */
    data class DescriptionRowViewData(
        override val type: RowType,
        val description: String,
        @DrawableRes val drawableRes: Int? = null,
        val enabled: Boolean = true
    ) : RowViewData()

    data class TitleWithValueRowViewData(
        override val type: RowType,
        val title: String,
        val description: String? = null,
        @DrawableRes val drawableRes: Int? = null,
        val value: String? = null,
        val enabled: Boolean
    ) : RowViewData()

    /**
     * value is the switch's on or off state, not display text.
     */
    data class TitleWithSwitchRowViewData(
        override val type: RowType,
        val title: String,
        val description: String? = null,
        @DrawableRes val drawableRes: Int? = null,
        val value: Boolean,
        val enabled: Boolean
    ) : RowViewData()

    /**
     * A single shared instance, since it carries no data of its own.
     */
    object EmptyRowViewData : RowViewData() {
        override val type: RowType
            get() = DefaultRowType
    }
}
