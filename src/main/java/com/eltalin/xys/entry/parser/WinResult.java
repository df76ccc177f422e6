/*
 * Server reply for wolf-kill win statistics. Data carries the overall wins, losses, game total and
 * win-rate text plus a per-role list, and each RoleResult gives one role's name, wins and games.
 * WolfKillStatusAdapter displays that per-role list.
 */
package com.eltalin.xys.entry.parser;

import com.eltalin.xys.net.entry.StatusResult;

import java.util.ArrayList;

public class WinResult extends StatusResult {
    private Data data;

    public Data getData() { return data; }

    public static class Data {
        private ArrayList<RoleResult> list;
        private int wins, loses, totle;
        private String winLv;

        public ArrayList<RoleResult> getList() { return list; }
        public int getWins() { return wins; }
        public int getLoses() { return loses; }
        public int getTotle() { return totle; }
        public String getWinLv() { return winLv; }
    }

    public static class RoleResult {
        private String role;
        private int wins, totle;

        public String getRole() { return role; }
        public int getWins() { return wins; }
        public int getTotle() { return totle; }
    }
}
