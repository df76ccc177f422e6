/*
 * Sends a wolf-kill room invitation as a one-to-one NIM text message whose body is a JSON object.
 */
package com.eltalin.xys.manage.avchat;

import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class WYCChatManage {
    private static final WYCChatManage INSTANCE = new WYCChatManage();

    public static WYCChatManage getInstance() {
        return INSTANCE;
    }

    public void sendInviteWolfKillMessage(String uid, String avatar, String roomId) {
        // The body carries a fixed type tag, the avatar and the room id; the uid is used only as
        // the session target and is not part of the body.
        JsonObject invite = new JsonObject();
        invite.addProperty("type", "wolfKillInvite");
        invite.addProperty("avatar", avatar);
        invite.addProperty("roomId", roomId);
        NIMClient.getService(MsgService.class).sendMessage(
                MessageBuilder.createTextMessage(uid, SessionTypeEnum.P2P, invite.toString()), false);
    }
}
