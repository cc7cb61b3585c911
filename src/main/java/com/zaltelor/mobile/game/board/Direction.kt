package com.zaltelor.mobile.game.board

enum class Direction {
    UP,
    DOWN,
    LEFT,
    RIGHT;

    companion object {
        // Get a Direction enum based on the user swipe angle
        // The angle is 0 to 360 degrees starting from the positive X-axis
        // Therefore, the "up" direction is "45" to "135"
        private fun inRange(angle: Double, min: Float, max: Float): Boolean =
            angle >= min && angle < max

        /**
         * Ranges include their lower bound and exclude their upper bound, so exactly 45 gives UP
         * and 135 gives LEFT.
         */
        fun fromAngle(angle: Double): Direction {
            return if (inRange(angle, 45f, 135f)) {
                UP
            } else if (inRange(angle, 0f, 45f) || inRange(angle, 315f, 360f)) {
                RIGHT
            } else if (inRange(angle, 225f, 315f)) {
                DOWN
            } else {
                LEFT
            }
        }
    }
}
