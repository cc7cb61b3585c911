/*
 * Robolectric tests for the About screen, reached by logging in through LoggedInApp, opening the
 * account hub and tapping About. The first test checks the screen's rows. The second follows the
 * Version row into SnakeGameActivity and plays it, reading the game's state by drawing the board
 * into a recording canvas. Each test starts its own ApiServer and stops it in finally, even when
 * an assertion fails.
 */
package com.zaltelor.mobile.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.account.main.presentation.view.AboutSectionFragment;
import com.zaltelor.mobile.game.SnakeGameActivity;
import com.zaltelor.mobile.game.snake.BoardMetrics;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.stubs.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;

import java.time.Duration;

/** About, from the app's start: hub -> About shows the country of registration and the app's version. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void aboutShowsTheCountryAndTheVersion() throws Exception {
        ApiServer server = new ApiServer(0).start();
        try {
            HomeActivity home = LoggedInApp.logIn(server);
            AccountHubTest.clickRow(AccountHubTest.openHub(home).findViewById(R.id.recyclerView), "About");
            // The About rows load asynchronously; awaitRows waits until the adapter has items
            // before any row is looked up.
            RecyclerView rows = AccountHubTest.awaitRows(LoggedInApp.awaitShown(home, AboutSectionFragment.class));

            assertNotNull(AccountHubTest.findRow(rows, "Country of registration"));
            // shows matches a TextView's whole text, so the version has to be the exact text of
            // one view inside the row.
            assertTrue(AccountHubTest.shows(AccountHubTest.findRow(rows, "Version"), "6.4.0"));
        } finally {
            server.stop();
        }
    }

    /**
     * The version row opens the snake game: its logo snake starts at a tap, the game's snake moves
     * on, and the snake leaving the board ends it and the logo snake waits again, without closing.
     */
    @Test
    public void tappingTheVersionOpensTheSnakeGame() throws Exception {
        ApiServer server = new ApiServer(0).start();
        try {
            HomeActivity home = LoggedInApp.logIn(server);
            AccountHubTest.clickRow(AccountHubTest.openHub(home).findViewById(R.id.recyclerView), "About");
            AccountHubTest.clickRow(AccountHubTest.awaitRows(LoggedInApp.awaitShown(home, AboutSectionFragment.class)),
                    "Version");

            // The row starts the game through an intent that Robolectric queues; the test builds
            // the activity from that intent.
            Intent next = LoggedInApp.awaitStarted("the version row opened nothing");
            assertEquals(SnakeGameActivity.class.getName(), next.getComponent().getClassName());
            Activity game = LoggedInApp.start(SnakeGameActivity.class, next);
            // One second of looper time lets the board lay out and draw before its size is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            View board = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
            // Checks the laid-out board against BoardMetrics: its height divided by the cell size
            // must give the row count.
            assertEquals("rows on the board", board.getHeight() / BoardMetrics.INSTANCE.getCellSize(),
                    BoardMetrics.INSTANCE.getRowCount());
            assertNull("a game before the tap", snakeHead(board));
            board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
            // A down and an up 50 ms apart at the same point form a tap; the coordinates are
            // relative to the board's top-left.
            board.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 100, 100, 0));

            // The head's left edge when the game begins is kept so that movement can be detected.
            Float start = LoggedInApp.awaitThat(() -> snakeHead(board), "the tap started no game");
            LoggedInApp.awaitThat(() -> {
                Float head = snakeHead(board);
                // Returning null keeps awaitThat polling. Only the left edge is compared, so this
                // passes only once the head's x has changed.
                return head != null && !head.equals(start) ? head : null;
            }, "the snake never moved");
            // A null head means the scores are no longer drawn, which snakeHead treats as no game
            // running.
            LoggedInApp.awaitThat(() -> snakeHead(board) == null ? Boolean.TRUE : null, "the game never ended");
            // The game ending leaves the activity open; it is not finishing.
            assertFalse(game.isFinishing());
        } finally {
            server.stop();
        }
    }

    /** The left edge of the playing snake's head (the last square drawn), or null while no game shows its scores. */
    private static Float snakeHead(View board) {
        // Draws the board into a new bitmap-backed canvas. Robolectric's ShadowCanvas records the
        // draw calls, so the text and rects of this one pass can be read back.
        Canvas canvas = new Canvas(Bitmap.createBitmap(board.getWidth(), board.getHeight(), Bitmap.Config.ARGB_8888));
        board.draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        for (int i = 0; i < drawn.getTextHistoryCount(); i++) {
            // A drawn text starting with "HI " is what marks a running game.
            if (drawn.getDrawnTextEvent(i).text.startsWith("HI ")) {
                // getLastDrawnRect is the last rect of the whole pass, so the left edge returned
                // is the head's only while the head is the final square drawn.
                return drawn.getLastDrawnRect().left;
            }
        }
        return null;
    }
}
