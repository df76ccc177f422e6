/*
 * Room state with its id, host uid and seated players; the nested RoomDetailResult wraps it with a
 * reply code so the whole server reply can be parsed in one step.
 */
package com.eltalin.xys.module.wolfkill.home;

import java.util.ArrayList;

/**
 * 房间详情: room.create和room.enter的data
 */
public class EnterRoomDetail {
    private int roomId;
    private int hostUid;
    /**
     * An ArrayList of shared Player objects, each carrying its seat number.
     */
    private ArrayList<Player> players;

    public int getRoomId() {
        return roomId;
    }

    public int getHostUid() {
        return hostUid;
    }

    public ArrayList<Player> getPlayers() {
        return players;
    }

    public static class RoomDetailResult {
        private int code;
        private EnterRoomDetail data;

        public int getCode() {
            return code;
        }

        public EnterRoomDetail getData() {
            return data;
        }
    }
}
