// Stand-in for the game server's room actions: chat, kick, exit and the plain room actions; no game rules.
package stub.server;

import com.google.gson.JsonObject;

class RoomActions {

    static void handle(GameServer gs, GameServer.Conn c, JsonObject msg) {
        String action = msg.get("action").getAsString();
        GameServer.Room room = gs.room(c);
        if (room == null) {
            c.send(answer(action, 203, "room not found"));
            return;
        }
        JsonObject me = GameServer.player(room, c.uid);
        switch (action) {
            case "room.chat": {
                JsonObject data = new JsonObject();
                data.add("uid", me.get("uid"));
                data.add("nickname", me.get("nickname"));
                data.add("seat", me.get("seat"));
                data.add("msg", msg.get("msg"));
                gs.broadcast(room, "{\"action\":\"room.chat\",\"code\":200,\"data\":" + data + "}");
                break;
            }
            case "room.kick": {
                JsonObject kicked = null;
                for (JsonObject p : room.players) {
                    if (p.get("seat").getAsInt() == msg.get("seat").getAsInt() && p != me) {
                        kicked = p;
                    }
                }
                if (c.uid != room.hostUid || room.started || kicked == null) {
                    c.send(answer(action, 403, "不能踢出该玩家"));
                    break;
                }
                gs.broadcast(room, "{\"action\":\"room.kicked\",\"code\":200,\"data\":{\"uid\":" + kicked.get("uid") + "}}");
                room.players.remove(kicked);
                gs.broadcast(room, update(gs, room));
                break;
            }
            case "room.exit":
                room.players.remove(me);
                c.send(answer(action, 200, null));
                gs.broadcast(room, update(gs, room));
                break;
            case "room.skip":
            case "room.abandon":
            case "room.invite":
            case "room.cancel":
            case "room.settings":
                c.send(answer(action, 200, null));
                break;
            default:
                c.send(answer(action, 404, "unknown action"));
        }
    }

    private static String update(GameServer gs, GameServer.Room room) {
        return "{\"action\":\"room.update\",\"code\":200,\"data\":" + gs.roomJson(room) + "}";
    }

    private static String answer(String action, int code, String msg) {
        JsonObject a = new JsonObject();
        a.addProperty("action", action);
        a.addProperty("code", code);
        if (msg != null) {
            a.addProperty("msg", msg);
        }
        return a.toString();
    }
}
