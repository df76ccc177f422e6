/*
 * Holds a ranking list under data, with one entry per player giving uid, nickname, avatar and an
 * int wins. The class name starts in lowercase, so references must spell it wolfRankingTopBean
 * exactly.
 */
package com.eltalin.xys.module.wolfkill.bean;

import java.util.List;

public class wolfRankingTopBean {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String uid;
        private String nickname;
        private String avatar;
        private int wins;

        public String getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getWins() {
            return wins;
        }
    }
}
