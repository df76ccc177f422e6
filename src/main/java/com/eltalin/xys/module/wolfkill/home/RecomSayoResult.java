package com.eltalin.xys.module.wolfkill.home;

import com.eltalin.xys.net.entry.StatusResult;

import java.util.ArrayList;

public class RecomSayoResult extends StatusResult {
    private ArrayList<RecomSayou> data;

    public ArrayList<RecomSayou> getData() {
        return data;
    }

    public static class RecomSayou {
        private int uid;
        private String nickname;
        private String avatar;
        private boolean hasInviate;

        public int getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public boolean hasInviate() {
            return hasInviate;
        }
    }
}
