// Stand-in for the backend's VIP products and orders, phone registration and password actions.
package stub.server;

import static stub.server.StubServer.find;
import static stub.server.StubServer.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class UserActions {

    static void register(StubServer s) {
        s.action("vip_product", q -> obj("status", 1, "data", StubServer.seed.get("products")));
        s.action("vip_submit", q -> {
            JsonObject product = find("products", "moneyid", q.get("moneyId"));
            if (product == null) {
                return obj("status", 0, "content", "套餐不存在");
            }
            if (!StubServer.seed.has("orders")) {
                StubServer.seed.add("orders", new JsonArray());
            }
            JsonArray orders = StubServer.seed.getAsJsonArray("orders");
            String no = String.format("%s%08d", q.get("uid"), orders.size() + 1);
            int method = Integer.parseInt(q.get("payMethod"));
            orders.add(obj("orderNo", no, "uid", q.get("uid"), "moneyid", product.get("moneyid"), "payMethod", method, "paid", false));
            JsonObject answer = obj("status", 1, "payId", method);
            if (method == 1) {
                answer.addProperty("alipaylist", "out_trade_no=\"" + no + "\"&subject=\"" + product.get("name").getAsString()
                        + "\"&total_fee=\"" + product.get("money").getAsString() + "\"");
            } else if (method == 2) {
                JsonObject wx = obj("appid", "wx_local_app_id", "partnerid", "local", "prepayid", "wx" + no, "expand", "Sign=WXPay",
                        "noncestr", Long.toHexString(System.nanoTime()), "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                wx.addProperty("sign", Integer.toHexString(wx.toString().hashCode()));
                answer.add("wxpaylist", wx);
            } else if (method == 5) {
                answer.addProperty("tn", no);
            }
            return answer;
        });
        s.action("user_register", q -> {
            String phone = q.get("phone");
            if (phone == null || phone.isEmpty()) {
                return obj("status", 0, "content", "请输入手机号");
            }
            JsonObject user = find("users", "phone", phone);
            if (user == null) {
                JsonArray users = StubServer.seed.getAsJsonArray("users");
                int uid = 0;
                for (JsonElement u : users) {
                    uid = Math.max(uid, u.getAsJsonObject().get("uid").getAsInt());
                }
                user = obj("uid", uid + 1, "nickname", "", "nationalCode", q.get("nationalCode"), "phone", phone);
                users.add(user);
            }
            return obj("status", 1, "uid", user.get("uid"));
        });
        s.action("user_set_password", q -> {
            JsonObject user = StubServer.user(Integer.parseInt(q.get("uid")));
            String password = q.get("password");
            if (user == null) {
                return obj("status", 0, "content", "用户不存在");
            }
            if (password == null || !password.matches("[0-9a-fA-F]{32}")) {
                return obj("status", 0, "content", "密码格式不正确");
            }
            user.addProperty("password", password.toLowerCase());
            return obj("status", 1, "content", "设置成功");
        });
    }

}
