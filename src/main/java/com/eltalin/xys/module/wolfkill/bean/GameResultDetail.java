/*
 * Describes one finished game: an int gameWin value plus the players of the good and bad sides,
 * each listed with nickname, avatar and role.
 */
package com.eltalin.xys.module.wolfkill.bean;

import java.util.List;

public class GameResultDetail {
    private int gameWin;
    private List<ResultPlayer> goodPeo, badPeo;

    public int getGameWin() { return gameWin; }
    public List<ResultPlayer> getGoodPeo() { return goodPeo; }
    public List<ResultPlayer> getBadPeo() { return badPeo; }

    public static class ResultPlayer {
        private String nickname, avatar, role;

        public String getNickname() { return nickname; }
        public String getAvatar() { return avatar; }
        public String getRole() { return role; }
    }
}
