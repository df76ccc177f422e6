// Stand-in for the backend's ranking, player card, voip-account lookup and follow actions.
package stub.server;

import static stub.server.StubServer.find;
import static stub.server.StubServer.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

public class PlayerActions {

    static void register(StubServer s) {
        s.action("wolf_billboard", q -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : StubServer.seed.getAsJsonArray("users")) {
                JsonObject u = e.getAsJsonObject();
                rows.add(obj("uid", u.get("uid").getAsString(), "nickname", u.get("nickname"), "avatar", u.get("avatar"),
                        "wins", RecordActions.record(u.get("uid").getAsString())[0]));
            }
            rows.sort((a, b) -> b.get("wins").getAsInt() - a.get("wins").getAsInt());
            return obj("status", 1, "data", rows);
        });
        s.action("hall_maninfo", q -> {
            int uid = Integer.parseInt(q.get("otherUid"));
            JsonObject u = StubServer.user(uid);
            int[] r = RecordActions.record(q.get("otherUid"));
            return obj("status", 1, "data", obj("uid", String.valueOf(uid), "nickname", u.get("nickname"),
                    "avatar", u.get("avatar"), "gender", u.get("gender").getAsString(), "age", u.get("age"),
                    "totle", r[1], "winsLv", (r[1] == 0 ? 0 : r[0] * 100 / r[1]) + "%", "gradeIcon", u.get("gradeIcon")));
        });
        s.action("xys_home_lzhead_info", q -> {
            JsonObject u = StubServer.user(Integer.parseInt(q.get("lzuid")));
            return obj("status", 1, "data", obj("voipaccount", obj("voipaccount", u.get("voipaccount")),
                    "isBlack", u.get("isBlack"), "isFav", follows(q.get("uid")).contains(new JsonPrimitive(q.get("lzuid"))) ? 1 : 0));
        });
        s.action("user_by_voip", q -> {
            JsonObject u = find("users", "voipaccount", q.get("voipaccount"));
            return u == null ? obj("status", 0, "content", "用户不存在")
                    : obj("status", 1, "userInfo", obj("uid", u.get("uid"), "nickname", u.get("nickname")));
        });
        s.action("attention_add", q -> {
            JsonArray follows = follows(q.get("uid"));
            if (follows.contains(new JsonPrimitive(q.get("touid")))) {
                return obj("status", 0, "content", "已关注");
            }
            follows.add(q.get("touid"));
            return obj("status", 1, "content", "关注成功");
        });
        s.action("attention_cancel", q -> follows(q.get("uid")).remove(new JsonPrimitive(q.get("touid")))
                ? obj("status", 1, "content", "取消关注成功") : obj("status", 0, "content", "尚未关注"));
    }

    private static JsonArray follows(String uid) {
        JsonObject u = StubServer.user(Integer.parseInt(uid));
        if (!u.has("follows")) {
            u.add("follows", new JsonArray());
        }
        return u.getAsJsonArray("follows");
    }


}
