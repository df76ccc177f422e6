/*
 * Server reply whose data holds the player's wolf-kill profile, on top of the shared status
 * fields.
 */
package com.eltalin.xys.entry;

import com.eltalin.xys.module.wolfkill.home.Player;
import com.eltalin.xys.net.entry.StatusResult;

/**
 * hall_header: 狼人杀个人信息
 */
public class GameInfoResult extends StatusResult {
    private Player data;

    public Player getData() {
        return data;
    }
}
