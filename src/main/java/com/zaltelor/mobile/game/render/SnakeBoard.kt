/*
 * Animates a snake-shaped arrangement of chips. The body is drawn as filled squares. After
 * start(), each firing tick of an IntervalCounter gives one more body chip a highlighted outline,
 * and onCompleted is reported once all of them are highlighted. The head is drawn separately
 * around firstChip as a ring with a smaller filled oval inside; once every body chip is
 * highlighted, the inner oval gives way to the chip itself, drawn by ChipRenderer with an oval
 * over it. Callers drive it with start(), then repeated advance() and draw() calls.
 */
package com.zaltelor.mobile.game.render

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.R.dimen as DimensionKeys
import com.zaltelor.mobile.game.board.Chip2
import com.zaltelor.mobile.game.snake.IntervalCounter
import kotlin.collections.listOf

class SnakeBoard(
    resourceProvider: ResourceProvider,
    private val initialItems: List<Chip2>,
    private val firstChip: Chip2
) {
    private var started = false
    private var bodyColor: Int = Color.BLACK
    private var highlightColor: Int = Color.WHITE
    /**
     * Before start() the whole of initialItems is drawn as the body; start() swaps in the same
     * list without its first element.
     */
    private var snake = initialItems

    private val chipRenderer = ChipRenderer(resourceProvider)
    /**
     * Body chips highlighted so far, in the order they were reached; membership is tested with
     * contains, so it depends on Chip2 equality.
     */
    private val eaten = mutableListOf<Chip2>()
    private val timer = IntervalCounter(2)

    private val largePadding =
        resourceProvider.getFloat(DimensionKeys.cs_logo_large_circle_padding)
    private val smallPadding =
        resourceProvider.getFloat(DimensionKeys.cs_logo_small_circle_padding)

    private val bodyFill = Paint().apply {
        strokeWidth = 0f
        style = Paint.Style.FILL
    }
    private val bodyStroke = Paint().apply {
        style = Paint.Style.STROKE
    }
    private val headFill = Paint().apply {
        isAntiAlias = true
        strokeWidth = 0f
        style = Paint.Style.FILL
    }
    private val headRing = Paint().apply {
        isAntiAlias = true
        strokeWidth = 0f
        style = Paint.Style.FILL
    }

    var onCompleted: (() -> Unit)? = null

    fun draw(canvas: Canvas) {
        drawBody(canvas, snake)
        drawHead(canvas)
    }

    fun isStarted(): Boolean {
        return started
    }

    fun start() {
        if (started) return
        // Drops the first of initialItems from the body and leaves the head position to drawHead;
        // the guard above makes a second call do nothing.
        snake = initialItems.drop(1)
        started = true
    }

    fun advance() {
        if (!started) return
        // Nothing happens on ticks where the counter does not fire. With three body chips, firing
        // ticks one to three each highlight one chip, and every firing tick from the fourth on
        // calls onCompleted again. An empty body calls it on the first firing tick. If two body
        // chips compare equal, the second is never added, eaten stays short and onCompleted is
        // never called.
        if (timer.advance()) {
            // Highlights one more chip per tick; completion is reported on the tick after the last one.
            for (chip in snake) {
                if (!eaten.contains(chip)) {
                    eaten.add(chip)
                    return
                }
            }
            if (eaten.size == snake.size) {
                onCompleted?.invoke()
            }
        }
    }

    private fun isFull(): Boolean {
        // True once every body chip is highlighted, that is when eaten.size >= snake.size; it is
        // also true for an empty body, since 0 > -1.
        return eaten.size > snake.size - 1
    }

    private fun drawHead(canvas: Canvas) {
        headFill.color = bodyColor
        headRing.color = highlightColor
        // The ring is the largest shape, grown by largePadding on every side. It is drawn first so
        // the inner oval or chip painted next sits on top of it.
        canvas.drawOval(
            /* left = */ firstChip.bottomLeft.x - largePadding,
            /* top = */ firstChip.topRight.y - largePadding,
            /* right = */ firstChip.topRight.x + largePadding,
            /* bottom = */ firstChip.bottomLeft.y + largePadding,
            /* paint = */ headRing
        )
        if (!isStarted()) {
            canvas.drawOval(
                /* left = */ firstChip.bottomLeft.x - smallPadding,
                /* top = */ firstChip.topRight.y - smallPadding,
                /* right = */ firstChip.topRight.x + smallPadding,
                /* bottom = */ firstChip.bottomLeft.y + smallPadding,
                /* paint = */ headFill
            )
        } else {
            if (!isFull()) {
                canvas.drawOval(
                    /* left = */ firstChip.bottomLeft.x - smallPadding,
                    /* top = */ firstChip.topRight.y - smallPadding,
                    /* right = */ firstChip.topRight.x + smallPadding,
                    /* bottom = */ firstChip.bottomLeft.y + smallPadding,
                    /* paint = */ headFill
                )
            } else {
                // When full, the head shows the chip itself, followed by a body-colored oval over
                // the chip's exact bounds.
                chipRenderer.drawChips(canvas, listOf(firstChip))
                canvas.drawOval(
                    /* left = */ firstChip.bottomLeft.x,
                    /* top = */ firstChip.topRight.y,
                    /* right = */ firstChip.topRight.x,
                    /* bottom = */ firstChip.bottomLeft.y,
                    /* paint = */ headFill
                )
            }
        }
    }

    private fun drawBody(canvas: Canvas, snake: List<Chip2>) {
        bodyFill.apply { color = bodyColor }
        fun drawChip(canvas: Canvas, chip: Chip2, paint: Paint) {
            canvas.drawRect(
                /* left = */ chip.bottomLeft.x,
                /* top = */ chip.topRight.y,
                /* right = */ chip.topRight.x,
                /* bottom = */ chip.bottomLeft.y,
                /* paint = */ paint
            )
        }
        // Each chip gets a body-colored fill and then an outline. Highlighted chips get a 4 px
        // stroke in highlightColor; the rest get a zero-width (hairline) stroke in the body color
        // that blends into the fill. The shared bodyStroke paint is set again for every chip, so
        // no setting carries over from the previous chip.
        for (chip in snake) {
            drawChip(canvas, chip, bodyFill)
            if (eaten.contains(chip)) {
                bodyStroke.apply {
                    strokeWidth = 4f
                    color = highlightColor
                }
            } else {
                bodyStroke.apply {
                    strokeWidth = 0f
                    color = bodyColor
                }
            }
            drawChip(canvas, chip, bodyStroke)
        }
    }
}
