/*
 * Maps each PlayState ordinal to a case number: 1 for COMPLETE, 2 for START and 3 for STOP. Every
 * other state keeps the array default of 0, which matches no case.
 */
package app.ui.callback;

import app.helper.PlayerHelper;

// Ordinal lookup table for switches over PlayerHelper.PlayState.
public final class StatusSwitchMap {
    public static final int[] $SwitchMap$app$helper$PlayerHelper$PlayState = new int[PlayerHelper.PlayState.values().length];

    static {
        $SwitchMap$app$helper$PlayerHelper$PlayState[PlayerHelper.PlayState.COMPLETE.ordinal()] = 1;
        $SwitchMap$app$helper$PlayerHelper$PlayState[PlayerHelper.PlayState.START.ordinal()] = 2;
        $SwitchMap$app$helper$PlayerHelper$PlayState[PlayerHelper.PlayState.STOP.ordinal()] = 3;
    }
}
