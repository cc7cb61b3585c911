/*
 * Horizontal text alignment options: left, right or centre.
 */
package com.zaltelor.mobile.report.content.presentation.view.model

enum class TextAlignment {LEFT, RIGHT, CENTER}
