/*
 * Draws an intro layer: a white background, a SnakeBoard built from the given chips, and a
 * call-to-action line shown while the board reports it has not started. When the board signals
 * completion, the overlay passes it on to the optional callback its owner sets.
 */
package com.zaltelor.mobile.game

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.game.board.Chip2
import com.zaltelor.mobile.game.render.SnakeBoard
import com.zaltelor.mobile.game.snake.BoardMetrics
import com.zaltelor.mobile.game.snake.GameTypefaces
import com.zaltelor.mobile.R.dimen as DimensionKeys
import com.zaltelor.mobile.R.string as StringKeys

class CtaOverlay(
    resourceProvider: ResourceProvider,
    fontProvider: GameTypefaces,
    items: List<Chip2>,
    firstChip: Chip2
) : GameLayer {

    private val board: SnakeBoard =
        SnakeBoard(
            resourceProvider,
            items,
            firstChip
        )

    private val bottomPadding: Float =
        resourceProvider.getFloat(DimensionKeys.bottom_padding)

    private val ctaText: String =
        resourceProvider.getString(StringKeys.intro_screen_cta)

    private val color: Int = Color.WHITE

    private val paint: Paint =
        Paint().apply {
            isAntiAlias = true
            typeface = fontProvider.mediumTypeface
            textAlign = Paint.Align.CENTER
            setColor(Color.DKGRAY)
            textSize = resourceProvider.getFloat(DimensionKeys.cta_text_size)
        }

    var callback: (() -> Unit)? = null

    /**
     * The callback is read only when the board completes, so it can be assigned after construction
     * and still fire; if it is null then, nothing happens.
     */
    init {
        board.onCompleted = {
            callback?.invoke()
        }
    }

    override fun draw(canvas: Canvas) {
        canvas.drawColor(color)

        board.draw(canvas)

        if (!board.isStarted()) {
            // The paint aligns text to its center, so x is the board's midpoint; the baseline sits
            // bottomPadding above the board's bottom edge.
            val x: Float = BoardMetrics.width / 2f
            canvas.drawText(ctaText, x, BoardMetrics.height - bottomPadding, paint)
        }
    }

    override fun start() {
        board.advance()
    }

    override fun stop() {
        board.start()
    }
}
