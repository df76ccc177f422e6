/*
 * Turns room actions from the screen into signed JSON messages sent through TcpService, and turns
 * room replies arriving in onMessage into RoomView calls. Every outgoing message carries the
 * action name, the numeric room id, any extra key-value pairs, and a sign computed over the same
 * values joined as a query string. Replies with a non-200 code go straight to showError; otherwise
 * the action picks the view call.
 */
package com.eltalin.xys.module.wolfkill.room;

import com.eltalin.xys.manage.config.UserConfigManage;
import com.eltalin.xys.module.wolfkill.home.Player;
import com.eltalin.xys.service.TcpService;
import com.eltalin.xys.socket.SocketEncoder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Sends the room's actions to the game server, signed like the hall's, and hands the server's room
 * lines to the view.
 */
public class RoomPresenter {

    public static final String[] ACTIONS = {"room.update", "room.chat", "room.kicked", "room.kick",
            "room.exit", "room.skip", "room.abandon", "room.invite", "room.cancel", "room.settings"};
    private RoomView view;
    private String roomName;
    private TcpService tcpService;

    public RoomPresenter(RoomView view, String roomName, TcpService tcpService) {
        this.view = view;
        this.roomName = roomName;
        this.tcpService = tcpService;
    }

    public void chat(String msg) {
        send("room.chat", "msg", msg);
    }

    public void kick(int seat) {
        send("room.kick", "seat", seat);
    }

    public void exit() {
        send("room.exit");
    }

    public void skip() {
        send("room.skip");
    }

    public void abandon() {
        send("room.abandon");
    }

    public void invite() {
        send("room.invite");
    }

    public void cancel() {
        send("room.cancel");
    }

    public void settings(boolean music) {
        // The flag goes out as 1 or 0, so the signed text ends in "music=1" or "music=0".
        send("room.settings", "music", music ? 1 : 0);
    }

    /**
     * Signs "action=...&roomId=...&k=v" and sends the same fields in the same order plus "sign".
     */
    private void send(String action, Object... kv) {
        JsonObject json = new JsonObject();
        json.addProperty("action", action);
        // roomName must hold a decimal integer; anything else makes parseInt throw
        // NumberFormatException before anything is sent.
        json.addProperty("roomId", Integer.parseInt(roomName));
        StringBuilder params = new StringBuilder("action=" + action + "&roomId=" + roomName);
        // kv holds keys and values in alternating order, so its length must be even. For example,
        // send("room.kick", "seat", 3) in room "12" signs "action=room.kick&roomId=12&seat=3".
        for (int i = 0; i < kv.length; i += 2) {
            params.append('&').append(kv[i]).append('=').append(kv[i + 1]);
            if (kv[i + 1] instanceof Number) {
                json.addProperty((String) kv[i], (Number) kv[i + 1]);
            } else {
                json.addProperty((String) kv[i], (String) kv[i + 1]);
            }
        }
        json.addProperty("sign", SocketEncoder.encode(params.toString()));
        TcpService.sendMessage(json.toString());
    }

    /**
     * A room line from the game server: the whole line as broadcast by SocketClient.
     */
    public void onMessage(String action, int code, String line) {
        JsonObject msg = new JsonParser().parse(line).getAsJsonObject();
        // A failed reply shows the server's msg when present, or else a fallback such as
        // "room.kick 403".
        if (code != 200) {
            view.showError(msg.has("msg") ? msg.get("msg").getAsString() : action + " " + code);
            return;
        }
        // A missing or non-object data field becomes an empty object, so the cases below never
        // read from a null data.
        JsonObject data = msg.has("data") && msg.get("data").isJsonObject() ? msg.getAsJsonObject("data") : new JsonObject();
        switch (action) {
            case "room.enter":
            case "room.update":
                // Gson maps each entry of the players array onto Player by field name.
                List<Player> players = new Gson().fromJson(data.get("players"), new TypeToken<List<Player>>() {
                }.getType());
                view.showRoom(data.get("roomId").getAsInt(), data.get("hostUid").getAsInt(), players);
                break;
            case "room.chat":
                view.showChat(data.get("nickname").getAsString(), data.get("msg").getAsString());
                break;
            case "room.kicked":
                // The kick notice is acted on only when it names the signed-in user.
                if (data.get("uid").getAsInt() == UserConfigManage.getInstance().getUserId()) {
                    view.showError("你已被房主请出房间");
                    view.leaveRoom();
                }
                break;
            default:
                view.onActionAnswer(action);
                break;
        }
    }
}
