// Stands in for the backend's gift actions: the gift list with the asking user's balances, and sending a gift, paid from the sender's umoney or charm.
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class GiftActions {
    static void register(StubServer s) {
        s.action("gift_list", q -> {
            JsonObject r = new JsonObject();
            r.addProperty("status", 1);
            r.add("data", StubServer.seed.get("gifts"));
            JsonObject me = StubServer.user(Integer.parseInt(q.get("uid")));
            r.add("umoney", me.get("umoney"));
            r.add("charm", me.get("charm"));
            return r;
        });
        s.action("send_flower", q -> {
            JsonObject r = new JsonObject();
            JsonObject gift = null;
            for (JsonElement e : StubServer.seed.getAsJsonArray("gifts")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(q.get("giftId"))) {
                    gift = e.getAsJsonObject();
                }
            }
            if (gift == null) {
                r.addProperty("status", 0);
                r.addProperty("content", "礼物不存在");
                return r;
            }
            boolean charm = "魅力值".equals(gift.get("name").getAsString());
            String key = charm ? "charm" : "umoney";
            JsonObject me = StubServer.user(Integer.parseInt(q.get("uid")));
            int cost = gift.get("price").getAsInt() * Integer.parseInt(q.get("giftNum"));
            int left = me.get(key).getAsInt() - cost;
            if (left < 0) {
                r.addProperty("status", -4);
                r.addProperty("content", "余额不足");
                return r;
            }
            me.addProperty(key, left);
            JsonObject to = StubServer.user(Integer.parseInt(q.get("touid")));
            to.addProperty("charm", to.get("charm").getAsInt() + cost);
            r.addProperty("status", 1);
            r.addProperty("isCharming", charm ? 0 : 1);
            r.addProperty("remainUmony", left);
            return r;
        });
    }
}
