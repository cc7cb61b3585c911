/*
 * Two int tables indexed by Direction ordinal give the four named directions the case numbers 1 to
 * 4, each table in its own order, so a switch can branch on table[d.ordinal()].
 */
package com.zaltelor.mobile.game;

import com.zaltelor.mobile.game.board.Direction;

/**
 * Ordinal lookup tables used when switching over {@link Direction} values.
 */
public final class DirectionSwitchMap {
    /**
     * Order here is UP=1, DOWN=2, LEFT=3, RIGHT=4; a constant not set in the static block keeps 0,
     * which matches none of those numbers.
     */
    public static final int[] $SwitchMap$com$clearscore$mobile$game$board$Direction = new int[Direction.values().length];
    public static final int[] $SwitchMap$com$clearscore$mobile$game$board$Direction$;

    static {
        $SwitchMap$com$clearscore$mobile$game$board$Direction[Direction.UP.ordinal()] = 1;
        $SwitchMap$com$clearscore$mobile$game$board$Direction[Direction.DOWN.ordinal()] = 2;
        $SwitchMap$com$clearscore$mobile$game$board$Direction[Direction.LEFT.ordinal()] = 3;
        $SwitchMap$com$clearscore$mobile$game$board$Direction[Direction.RIGHT.ordinal()] = 4;
        // Blank final, so this is its one assignment; this table uses LEFT=1, RIGHT=2, UP=3,
        // DOWN=4.
        $SwitchMap$com$clearscore$mobile$game$board$Direction$ = new int[Direction.values().length];
        $SwitchMap$com$clearscore$mobile$game$board$Direction$[Direction.LEFT.ordinal()] = 1;
        $SwitchMap$com$clearscore$mobile$game$board$Direction$[Direction.RIGHT.ordinal()] = 2;
        $SwitchMap$com$clearscore$mobile$game$board$Direction$[Direction.UP.ordinal()] = 3;
        $SwitchMap$com$clearscore$mobile$game$board$Direction$[Direction.DOWN.ordinal()] = 4;
    }
}
