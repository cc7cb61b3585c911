/*
 * Keeps one score in a private SharedPreferences file; saveScore writes synchronously and returns
 * whether it succeeded, and score reads 0 until something is saved.
 */
package com.zaltelor.mobile.game.snake

import android.content.Context
import android.content.SharedPreferences

internal class GameStorage(context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences(
        "GameStorage", Context.MODE_PRIVATE
    )

    fun saveScore(value: Int): Boolean {
        return prefs.edit().putInt(KEY_SCORE, value).commit()
    }

    val score: Int
        get() = prefs.getInt(KEY_SCORE, 0)

    companion object {
        private const val KEY_SCORE = "score"
    }
}
