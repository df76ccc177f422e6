/*
 * List of past game records, each with an id, a score type, a role icon, experience text, a
 * duration and a start time; the fields can only be read, through getters.
 */
package com.eltalin.xys.entry;

import java.util.ArrayList;

public class GameResult {
    private ArrayList<GameResultHistory> data;

    public ArrayList<GameResultHistory> getData() { return data; }

    public static class GameResultHistory {
        private int sid, scoreType, longTime;
        private String roleIcon, exp, startTime;

        public int getSid() { return sid; }
        public int getScoreType() { return scoreType; }
        public String getRoleIcon() { return roleIcon; }
        public String getExp() { return exp; }
        public int getLongTime() { return longTime; }
        public String getStartTime() { return startTime; }
    }
}
