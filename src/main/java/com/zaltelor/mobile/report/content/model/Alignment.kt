/*
 * Horizontal alignment choices: LEFT, RIGHT or CENTER.
 */
package com.zaltelor.mobile.report.content.model

enum class Alignment {
    LEFT,
    RIGHT,
    CENTER
}
