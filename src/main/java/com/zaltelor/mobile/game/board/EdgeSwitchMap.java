/*
 * Maps each BoardEdge.EdgeSide ordinal to a case number, with LEFT, RIGHT, TOP and BOTTOM as 1 to
 * 4, so a switch can branch on table[side.ordinal()].
 */
package com.zaltelor.mobile.game.board;

/**
 * Ordinal lookup table used when switching over {@link BoardEdge.EdgeSide} values.
 */
public final class EdgeSwitchMap {
    /**
     * Sized by values().length so every ordinal is in bounds; any side not set in the static block
     * reads 0.
     */
    public static final int[] $SwitchMap$com$clearscore$mobile$game$board$BoardEdge$EdgeSide = new int[BoardEdge.EdgeSide.values().length];

    static {
        $SwitchMap$com$clearscore$mobile$game$board$BoardEdge$EdgeSide[BoardEdge.EdgeSide.LEFT.ordinal()] = 1;
        $SwitchMap$com$clearscore$mobile$game$board$BoardEdge$EdgeSide[BoardEdge.EdgeSide.RIGHT.ordinal()] = 2;
        $SwitchMap$com$clearscore$mobile$game$board$BoardEdge$EdgeSide[BoardEdge.EdgeSide.TOP.ordinal()] = 3;
        $SwitchMap$com$clearscore$mobile$game$board$BoardEdge$EdgeSide[BoardEdge.EdgeSide.BOTTOM.ordinal()] = 4;
    }
}
