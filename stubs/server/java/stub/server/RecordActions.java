// Stand-in for the backend's personal record actions (hall_score, hall_score_list, hall_score_desc), computed from the seed games.
package stub.server;

import static stub.server.StubServer.find;
import static stub.server.StubServer.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RecordActions {
    private static final Map<String, String> ROLES = new LinkedHashMap<>();
    private static final int[] EXP = {5, 20, -10, -5};

    static {
        String[] r = {"wolf", "狼人", "seer", "预言家", "witch", "女巫", "hunter", "猎人", "villager", "村民"};
        for (int i = 0; i < r.length; i += 2) {
            ROLES.put(r[i], r[i + 1]);
        }
    }

    static void register(StubServer s) {
        s.action("hall_score", q -> score(games(q.get("uid"))));
        s.action("hall_score_list", q -> {
            List<JsonObject[]> all = games(q.get("uid"));
            int size = Integer.parseInt(q.get("size")), from = (Integer.parseInt(q.get("page")) - 1) * size;
            JsonArray data = new JsonArray();
            for (JsonObject[] gp : all.subList(Math.min(all.size(), from), Math.min(all.size(), from + size))) {
                int type = scoreType(gp);
                data.add(obj("sid", gp[0].get("sid"), "scoreType", type, "roleIcon", "http://localhost:18080/img/role_" + gp[1].get("role").getAsString() + ".png",
                        "exp", "经验" + (EXP[type] > 0 ? "+" : "") + EXP[type], "longTime", gp[0].get("longTime"), "startTime", gp[0].get("startTime")));
            }
            return obj("status", 1, "data", data);
        });
        s.action("hall_score_desc", q -> {
            JsonObject g = find("games", "sid", q.get("sid"));
            if (g == null) {
                return obj("status", 0, "content", "战绩不存在");
            }
            JsonArray good = new JsonArray(), bad = new JsonArray();
            for (JsonElement pe : g.getAsJsonArray("players")) {
                JsonObject p = pe.getAsJsonObject(), u = StubServer.user(p.get("uid").getAsInt());
                (p.get("side").getAsString().equals("good") ? good : bad).add(obj("uid", p.get("uid"), "nickname", u.get("nickname"),
                        "avatar", u.get("avatar"), "role", ROLES.get(p.get("role").getAsString())));
            }
            return obj("status", 1, "gameWin", g.get("winner").getAsString().equals("good") ? 1 : 2, "goodPeo", good, "badPeo", bad);
        });
    }

    private static List<JsonObject[]> games(String uid) {
        List<JsonObject[]> out = new ArrayList<>();
        for (JsonElement g : StubServer.seed.getAsJsonArray("games")) {
            for (JsonElement p : g.getAsJsonObject().getAsJsonArray("players")) {
                if (p.getAsJsonObject().get("uid").getAsString().equals(uid)) {
                    out.add(new JsonObject[]{g.getAsJsonObject(), p.getAsJsonObject()});
                }
            }
        }
        out.sort((a, b) -> b[0].get("startTime").getAsString().compareTo(a[0].get("startTime").getAsString()));
        return out;
    }

    private static int scoreType(JsonObject[] gp) {
        return gp[1].has("left") ? gp[1].get("left").getAsInt() : gp[1].get("side").equals(gp[0].get("winner")) ? 1 : 0;
    }

    /** The user's wins and games, as the record counts them. */
    static int[] record(String uid) {
        int wins = 0;
        List<JsonObject[]> games = games(uid);
        for (JsonObject[] gp : games) {
            wins += scoreType(gp) == 1 ? 1 : 0;
        }
        return new int[]{wins, games.size()};
    }

    private static JsonObject score(List<JsonObject[]> games) {
        Map<String, int[]> roles = new LinkedHashMap<>();
        ROLES.keySet().forEach(k -> roles.put(k, new int[2]));
        int wins = 0;
        for (JsonObject[] gp : games) {
            int won = scoreType(gp) == 1 ? 1 : 0;
            int[] r = roles.get(gp[1].get("role").getAsString());
            r[0] += won;
            r[1]++;
            wins += won;
        }
        JsonArray list = new JsonArray();
        roles.forEach((k, r) -> list.add(obj("role", ROLES.get(k), "wins", r[0], "totle", r[1])));
        int total = games.size();
        return obj("status", 1, "data", obj("list", list, "wins", wins, "loses", total - wins, "totle", total,
                "winLv", (total == 0 ? 0 : wins * 100 / total) + "%"));
    }

}
