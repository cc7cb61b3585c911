/*
 * Runs the game on one custom view, driven by a main-thread tick. The current GameLayer is the
 * screen: first a CtaOverlay holding the logo snake, then a SnakeGame once the overlay's callback
 * fires. Every 50 ms the tick calls the layer's start() and redraws. A GestureDetector turns taps
 * into stop() on the overlay and swipes into a new heading. At game over the score is checked
 * against the saved best, and the overlay returns.
 */
package com.zaltelor.mobile.game

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zaltelor.mobile.R
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.game.board.Chip2
import com.zaltelor.mobile.game.board.ChipManager
import com.zaltelor.mobile.game.board.Direction
import com.zaltelor.mobile.game.board.Snake
import com.zaltelor.mobile.game.render.ChipRenderer
import com.zaltelor.mobile.game.render.HintView
import com.zaltelor.mobile.game.render.ScoreView
import com.zaltelor.mobile.game.render.SnakeRenderer
import com.zaltelor.mobile.game.snake.BoardMetrics
import com.zaltelor.mobile.game.snake.GameLauncher
import com.zaltelor.mobile.game.snake.GameStorage
import com.zaltelor.mobile.game.snake.GameTypefaces
import com.zaltelor.mobile.game.snake.IntervalCounter
import com.zaltelor.mobile.logging.Logger
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * The snake game behind the About screen's version row. The logo snake waits for a tap and eats
 * its way along (CtaOverlay); then the player steers it by swiping, eating chips for points, until
 * it leaves the board or runs into itself. The best score is kept in GameStorage, and the game
 * starts again from the logo snake.
 */
class SnakeGameActivity : AppCompatActivity() {

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var resourceProvider: ResourceProvider

    @Inject
    lateinit var analytics: GameLauncher

    /**
     * These are created in onCreate, after injection, so they exist before the first layout or
     * tick.
     */
    private lateinit var storage: GameStorage
    private lateinit var typefaces: GameTypefaces
    private lateinit var board: BoardView

    // The shown layer: each tick calls its start(), a tap its stop().
    private var layer: GameLayer? = null
    /**
     * Non-null only while a SnakeGame runs; null means the intro overlay is shown, which is how
     * taps and swipes tell the two apart.
     */
    private var game: SnakeGame? = null

    /**
     * The tick runs on the UI thread, the same thread as touch handling and drawing, so the shared
     * state needs no locking.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            layer?.start()
            board.invalidate()
            // The runnable re-posts itself, so a single post keeps the loop going until onPause
            // removes it.
            handler.postDelayed(this, TICK_MS)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        storage = GameStorage(this)
        typefaces = GameTypefaces(this)
        board = BoardView(this)
        setContentView(board)
    }

    override fun onResume() {
        super.onResume()
        analytics.launch()
        // Each resume starts one loop. onPause removes the pending run, so the loop stops while
        // the activity is hidden.
        handler.post(tick)
    }

    override fun onPause() {
        handler.removeCallbacks(tick)
        super.onPause()
    }

    /** The logo snake in the middle of the board, tail first; its last chip is the head. */
    private fun showIntro() {
        game = null
        // Example: with 20 columns and 30 rows, the row is 15 and the head column is 10. The logo
        // chips take columns 6 to 9, and firstChip sits at column 10.
        val row = BoardMetrics.rowCount / 2
        val head = BoardMetrics.columnCount / 2
        val chips = (head - LOGO_LENGTH until head).map { Chip2(it, row, BoardMetrics.cellSize) }
        val firstChip = Chip2(head, row, BoardMetrics.cellSize)
        layer = CtaOverlay(resourceProvider, typefaces, chips, firstChip).apply {
            // The game keeps the logo chips with the head last, so play starts where the logo
            // stood, and the initial heading RIGHT continues the line.
            callback = { startGame(chips + firstChip) }
        }
    }

    private fun startGame(body: List<Chip2>) {
        val snakeGame = SnakeGame(body)
        game = snakeGame
        layer = snakeGame
        snakeGame.hint.start()
    }

    private fun onGameOver(score: Int) {
        if (score > storage.score) {
            storage.saveScore(score)
        }
        showIntro()
    }

    /** Steers the snake; a swipe back the way it came is ignored. */
    private fun onSwipe(direction: Direction): Boolean {
        val snakeGame = game ?: return false
        val heading = when (direction) {
            Direction.UP -> Snake.Heading.TOP
            Direction.DOWN -> Snake.Heading.BOTTOM
            Direction.LEFT -> Snake.Heading.LEFT
            Direction.RIGHT -> Snake.Heading.RIGHT
        }
        val opposite = when (snakeGame.heading) {
            Snake.Heading.LEFT -> Snake.Heading.RIGHT
            Snake.Heading.RIGHT -> Snake.Heading.LEFT
            Snake.Heading.TOP -> Snake.Heading.BOTTOM
            Snake.Heading.BOTTOM -> Snake.Heading.TOP
        }
        // Example: heading RIGHT and a swipe LEFT give an opposite of LEFT, so the swipe is
        // dropped, while a swipe UP turns the snake to TOP.
        if (heading != opposite) {
            snakeGame.heading = heading
        }
        return true
    }

    /** The playing snake, its chips and the scores. */
    private inner class SnakeGame(body: List<Chip2>) : GameLayer {
        val snake = Snake(BoardMetrics.cellSize, logger).apply { this.body = body.toMutableList() }
        val chips = ChipManager(snake, logger).apply { addChip() }
        val hint = HintView(resourceProvider, typefaces, R.string.game_swipe_hint)
        var heading = Snake.Heading.RIGHT
        private var score = 0
        /**
         * Counts ticks between moves. Its interval follows the snake's speed level and is set
         * again each time a chip is eaten.
         */
        private val moves = IntervalCounter(snake.getSpeedLevel())
        private val snakeRenderer = SnakeRenderer(resourceProvider)
        private val chipRenderer = ChipRenderer(resourceProvider)
        private val scoreView = ScoreView(resourceProvider, typefaces)

        override fun draw(canvas: Canvas) {
            canvas.drawColor(Color.WHITE)
            chipRenderer.drawChips(canvas, chips.chips)
            snakeRenderer.drawSnake(canvas, snake.body, snake.boosting)
            // The best shown is the larger of this run's score and the stored best, so it climbs
            // during play before being saved at game over.
            scoreView.drawScores(canvas, score, maxOf(score, storage.score))
            hint.draw(canvas)
        }

        /** One tick: the snake moves once its speed level's ticks have passed. */
        override fun start() {
            if (snake.gameOver || !moves.advance()) return
            snake.move(heading)
            val head = snake.getHead()
            // The board spans columns 0 to columnCount-1 and rows 0 to rowCount-1. A head outside
            // either range, or on its own body, ends the game.
            if (head.column !in 0 until BoardMetrics.columnCount || head.row !in 0 until BoardMetrics.rowCount ||
                snake.collidesWithSelf()
            ) {
                stop()
                return
            }
            chips.consumeChip()?.let { eaten ->
                val tail = snake.body.first()
                snake.addHead(Chip2(tail.column, tail.row, BoardMetrics.cellSize))
                score += if (eaten.isSpecial) SPECIAL_POINTS else 1
                moves.setInterval(snake.getSpeedLevel())
            }
        }

        /** Ends the game. */
        override fun stop() {
            snake.gameOver = true
            hint.cancel()
            // onGameOver replaces layer with the intro overlay, so this game receives no further
            // ticks.
            onGameOver(score)
        }
    }

    @SuppressLint("ViewConstructor")
    private inner class BoardView(context: Context) : View(context) {
        private val gestures = GestureDetector(context, object : SwipeListener() {
            // Returning true from onDown lets the detector go on to report the tap or fling that
            // follows.
            override fun onDown(e: MotionEvent): Boolean = true

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                if (game == null) layer?.stop()
                return true
            }

            override fun onSwipe(direction: Direction): Boolean = this@SnakeGameActivity.onSwipe(direction)
        })

        override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
            super.onSizeChanged(w, h, oldw, oldh)
            BoardMetrics.width = w
            BoardMetrics.height = h
            BoardMetrics.density = resources.displayMetrics.density
            // The first layout stores the metrics whose row and column counts showIntro reads;
            // later size changes keep the current layer.
            if (layer == null) showIntro()
        }

        override fun onDraw(canvas: Canvas) {
            layer?.draw(canvas)
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean = gestures.onTouchEvent(event)
    }

    private companion object {
        const val TICK_MS = 50L
        const val LOGO_LENGTH = 4
        const val SPECIAL_POINTS = 5
    }
}
