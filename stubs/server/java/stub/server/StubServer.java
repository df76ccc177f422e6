// Stand-in for the app's own backend: the HTTP API (gameUrl and bbsUrl actions) and, through GameServer, the TCP game server.
// Answers are computed from seed.json and the state the requests leave; ports come from the app's settings resource.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    public static final Gson gson = new Gson();
    public static JsonObject seed;
    private static StubServer instance;
    private final Map<String, Function<Map<String, String>, Object>> actions = new HashMap<>();

    public static synchronized StubServer start() throws IOException {
        if (instance == null) {
            String settings = new String(Files.readAllBytes(Paths.get("src/main/res/values/settings.xml")), StandardCharsets.UTF_8);
            StubServer server = new StubServer();
            reset();
            HallActions.register(server);
            RecordActions.register(server);
            PlayerActions.register(server);
            GiftActions.register(server);
            UserActions.register(server);
            HttpServer http = HttpServer.create(new InetSocketAddress("localhost", port(settings, "game_url\">[^<]*:(\\d+)")), 0);
            http.createContext("/", exchange -> {
                Map<String, String> query = new HashMap<>();
                String raw = exchange.getRequestURI().getRawQuery();
                for (String pair : raw == null ? new String[0] : raw.split("&")) {
                    String[] kv = pair.split("=", 2);
                    query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
                }
                Function<Map<String, String>, Object> action = server.actions.get(query.get("action"));
                Object answer;
                synchronized (StubServer.class) {
                    answer = action == null ? null : action.apply(query);
                }
                byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(action == null ? 404 : 200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            });
            http.setExecutor(Executors.newCachedThreadPool());
            http.start();
            GameServer.start(port(settings, "tcp_port\">(\\d+)"));
            instance = server;
        }
        return instance;
    }

    private static int port(String settings, String pattern) {
        Matcher m = Pattern.compile(pattern).matcher(settings);
        if (!m.find()) {
            throw new IllegalStateException("no " + pattern + " in settings.xml");
        }
        return Integer.parseInt(m.group(1));
    }

    /** Back to the seed data: users, games, gifts and products as seed.json has them, and no rooms. */
    public static synchronized void reset() {
        seed = new JsonParser().parse(new InputStreamReader(StubServer.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        GameServer.rooms.clear();
    }

    public void action(String name, Function<Map<String, String>, Object> handler) {
        actions.put(name, handler);
    }

    /** The live seed user, or null. */
    public static JsonObject user(int uid) {
        return find("users", "uid", "" + uid);
    }

    /** The live entry of the seed list whose field has that value, or null. */
    static JsonObject find(String list, String field, String value) {
        for (JsonElement e : seed.getAsJsonArray(list)) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && v.getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A JSON object from key, value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], gson.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("stub server serving the settings' HTTP and TCP ports; Ctrl-C stops it");
    }
}
