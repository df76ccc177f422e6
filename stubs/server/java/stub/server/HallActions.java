// Stand-in for the backend's hall actions: hall_header and hall_seiyuu, computed from the seed users and seed "invites" (inviter uid -> invited uids).
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class HallActions {

    static void register(StubServer s) {
        s.action("hall_header", q -> {
            JsonObject user = StubServer.user(Integer.parseInt(q.get("uid")));
            JsonObject player = new JsonObject();
            for (String key : new String[]{"uid", "nickname", "avatar", "money", "age", "gradeIcon", "gender", "credits"}) {
                player.add(key, user.get(key));
            }
            return StubServer.obj("status", 1, "data", player);
        });
        s.action("hall_seiyuu", q -> {
            JsonElement invited = StubServer.seed.getAsJsonObject("invites").get(q.get("uid"));
            JsonArray list = new JsonArray();
            for (JsonElement e : StubServer.seed.getAsJsonArray("users")) {
                JsonObject user = e.getAsJsonObject();
                if (!user.get("uid").getAsString().equals(q.get("uid"))) {
                    JsonObject sayou = new JsonObject();
                    for (String key : new String[]{"uid", "nickname", "avatar"}) {
                        sayou.add(key, user.get(key));
                    }
                    sayou.addProperty("hasInviate", invited != null && invited.getAsJsonArray().contains(user.get("uid")));
                    list.add(sayou);
                }
            }
            return StubServer.obj("status", 1, "data", list);
        });
    }
}
