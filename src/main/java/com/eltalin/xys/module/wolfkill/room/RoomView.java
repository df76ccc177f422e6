/*
 * Screen callbacks for a werewolf room, implemented by WolfKillRoomFragment: seating, chat, action
 * confirmations, errors and leaving.
 */
package com.eltalin.xys.module.wolfkill.room;

import com.eltalin.xys.module.wolfkill.home.Player;

import java.util.List;

public interface RoomView {

    void showRoom(int roomId, int hostUid, List<Player> players);

    void showChat(String nickname, String msg);

    void onActionAnswer(String action);

    void showError(String msg);

    void leaveRoom();
}
