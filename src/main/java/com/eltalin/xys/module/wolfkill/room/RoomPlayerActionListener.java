package com.eltalin.xys.module.wolfkill.room;

/**
 * 房间内对玩家的操作监听
 */
public interface RoomPlayerActionListener {
}
