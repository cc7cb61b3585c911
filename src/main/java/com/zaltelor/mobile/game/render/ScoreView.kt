/*
 * Draws the current score and the best score as two centered lines of light gray bold text near
 * the top of the board. The best score is prefixed with HI and stacked below the current score.
 * Both numbers are zero-padded to at least four digits.
 */
package com.zaltelor.mobile.game.render

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.R.dimen as DimensionKeys
import com.zaltelor.mobile.game.snake.BoardMetrics
import com.zaltelor.mobile.game.snake.GameTypefaces

class ScoreView(
    resourceProvider: ResourceProvider,
    fontProvider: GameTypefaces
) {
    private val topPadding = resourceProvider.getFloat(DimensionKeys.score_top_padding)
    private val bestTopPadding = resourceProvider.getFloat(DimensionKeys.best_score_top_padding)

    private val scorePaint = Paint().apply {
        isAntiAlias = true
        typeface = fontProvider.boldTypeface
        textAlign = Paint.Align.CENTER
        color = Color.LTGRAY
        textSize = resourceProvider.getFloat(DimensionKeys.score_text_size)
    }

    private val bestScorePaint = Paint().apply {
        isAntiAlias = true
        typeface = fontProvider.boldTypeface
        textAlign = Paint.Align.CENTER
        color = Color.LTGRAY
        textSize = resourceProvider.getFloat(DimensionKeys.best_score_text_size)
    }

    private fun drawBestScore(canvas: Canvas, bestScore: Int) {
        // padStart only adds padding and never trims: 7 becomes 0007, 12345 stays 12345, and -5
        // becomes 00-5.
        val text = bestScore.toString().padStart(4,'0')
        val x = (BoardMetrics.width / 2).toFloat()
        // This baseline sits below the score line by the gap plus its own text size. With
        // topPadding 10, score size 40, gap 8 and best size 20, the score baseline is at 50 and
        // this one at 78.
        val y = topPadding + bestScorePaint.textSize + scorePaint.textSize + bestTopPadding
        canvas.drawText("HI $text", x, y, bestScorePaint)
    }

    private fun drawScore(canvas: Canvas, score: Int) {
        val text = score.toString().padStart(4, '0')
        val x = (BoardMetrics.width / 2).toFloat()
        val y = (topPadding + scorePaint.textSize)
        canvas.drawText(text, x, y, scorePaint)
    }

    fun drawScores(canvas: Canvas, score: Int, bestScore: Int) {
        drawScore(canvas, score)
        drawBestScore(canvas, bestScore)
    }
}
