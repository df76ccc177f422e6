/*
 * Status reply carrying a list of RecomSayou entries; each is a Player plus a hasInviate flag read
 * through hasInviate().
 */
package com.eltalin.xys.module.wolfkill.home;

import com.eltalin.xys.net.entry.StatusResult;

import java.util.ArrayList;

public class RecomSayoResult extends StatusResult {
    private ArrayList<RecomSayou> data;

    public ArrayList<RecomSayou> getData() {
        return data;
    }

    public static class RecomSayou extends Player {
        private boolean hasInviate;

        public boolean hasInviate() {
            return hasInviate;
        }
    }
}
