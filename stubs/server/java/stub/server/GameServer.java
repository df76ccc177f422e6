// Stand-in for the TCP game server: JSON lines, signed requests, login, rooms and seats; no game rules.
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class GameServer {

    public static final Map<Integer, Room> rooms = new ConcurrentHashMap<>();
    public static final List<Conn> conns = new CopyOnWriteArrayList<>();
    private static final GameServer instance = new GameServer();
    public static int nextRoomId = 1000;

    public static class Conn {
        public int uid;
        private final PrintWriter out;

        Conn(Socket socket) throws IOException {
            out = new PrintWriter(socket.getOutputStream(), true);
        }

        public synchronized void send(String line) {
            out.println(line);
        }
    }

    public static class Room {
        public int id;
        public int hostUid;
        public boolean started;
        public final List<JsonObject> players = new ArrayList<>();
    }

    static void start(int port) throws IOException {
        final ServerSocket server = new ServerSocket(port, 50, InetAddress.getByName("localhost"));
        new Thread(() -> {
            while (true) {
                try {
                    Socket socket = server.accept();
                    new Thread(() -> serve(socket)).start();
                } catch (IOException e) {
                    return;
                }
            }
        }).start();
    }

    private static void serve(Socket socket) {
        try (Socket s = socket) {
            Conn conn = new Conn(s);
            conns.add(conn);
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            for (String line; (line = in.readLine()) != null; ) {
                try {
                    JsonObject msg = new JsonParser().parse(line).getAsJsonObject();
                    synchronized (StubServer.class) {
                        instance.handle(conn, msg);
                    }
                } catch (RuntimeException e) {
                    System.err.println("game stand-in: bad line " + line + ": " + e);
                }
            }
            conns.remove(conn);
        } catch (IOException e) {
            System.err.println("game stand-in: " + e);
        }
    }

    /** The sign the client sends: MD5 of the fields as "k=v&k=v", in the order the JSON has them. */
    static String sign(JsonObject msg) throws Exception {
        StringBuilder params = new StringBuilder();
        for (Map.Entry<String, JsonElement> e : msg.entrySet()) {
            if (!e.getKey().equals("sign")) {
                params.append(params.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue().getAsString());
            }
        }
        byte[] digest = MessageDigest.getInstance("MD5").digest(params.toString().getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }

    private void handle(Conn c, JsonObject msg) {
        String action = msg.get("action").getAsString();
        JsonObject answer = new JsonObject();
        answer.addProperty("action", action);
        try {
            if (!msg.has("sign") || !sign(msg).equals(msg.get("sign").getAsString())) {
                answer.addProperty("code", 401);
                answer.addProperty("msg", "bad sign");
                c.send(answer.toString());
                return;
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        answer.addProperty("code", 200);
        switch (action) {
            case "login": {
                c.uid = msg.get("uid").getAsInt();
                JsonObject data = new JsonObject();
                data.addProperty("uid", c.uid);
                answer.add("data", data);
                c.send(answer.toString());
                Room seated = room(c);
                if (seated != null) {
                    c.send("{\"action\":\"reconnection\",\"code\":200,\"data\":\"" + seated.id + "\"}");
                }
                break;
            }
            case "room.create": {
                JsonObject data = new JsonObject();
                data.addProperty("roomId", newRoom(c).id);
                answer.add("data", data);
                c.send(answer.toString());
                break;
            }
            case "room.enter":
            case "room.reEnter": {
                int id = msg.get("roomId").getAsInt();
                Room room = id == 0 ? quickRoom(c) : rooms.get(id);
                if (room == null) {
                    answer.addProperty("code", 203);
                    answer.addProperty("msg", "room not found");
                    c.send(answer.toString());
                    break;
                }
                seat(room, c.uid);
                answer.add("data", roomJson(room));
                c.send(answer.toString());
                broadcast(room, "{\"action\":\"room.update\",\"code\":200,\"data\":" + roomJson(room) + "}");
                break;
            }
            default:
                RoomActions.handle(this, c, msg);
        }
    }

    /** A quick game joins the first room that has not started and has a free seat, or opens a new one. */
    private Room quickRoom(Conn c) {
        for (Room room : rooms.values()) {
            if (!room.started && room.players.size() < 12) {
                return room;
            }
        }
        return newRoom(c);
    }

    private static Room newRoom(Conn c) {
        Room room = new Room();
        room.id = ++nextRoomId;
        room.hostUid = c.uid;
        rooms.put(room.id, room);
        return room;
    }

    private static void seat(Room room, int uid) {
        boolean[] taken = new boolean[13];
        for (JsonObject p : room.players) {
            if (p.get("uid").getAsInt() == uid) {
                return;
            }
            taken[p.get("seat").getAsInt()] = true;
        }
        int seat = 1;
        while (taken[seat]) {
            seat++;
        }
        JsonObject user = StubServer.user(uid);
        JsonObject player = new JsonObject();
        player.addProperty("uid", uid);
        player.add("nickname", user.get("nickname"));
        player.add("avatar", user.get("avatar"));
        player.addProperty("seat", seat);
        room.players.add(player);
    }

    /** The room the connection's user sits in, or null. */
    public Room room(Conn c) {
        for (Room room : rooms.values()) {
            if (player(room, c.uid) != null) {
                return room;
            }
        }
        return null;
    }

    /** The user's seat entry in the room, or null. */
    public static JsonObject player(Room room, int uid) {
        for (JsonObject p : room.players) {
            if (p.get("uid").getAsInt() == uid) {
                return p;
            }
        }
        return null;
    }

    /** Sends the line to every connection whose user sits in the room. */
    public void broadcast(Room room, String line) {
        for (Conn conn : conns) {
            for (JsonObject p : room.players) {
                if (p.get("uid").getAsInt() == conn.uid) {
                    conn.send(line);
                }
            }
        }
    }

    public JsonObject roomJson(Room room) {
        JsonObject data = new JsonObject();
        data.addProperty("roomId", room.id);
        data.addProperty("hostUid", room.hostUid);
        data.add("players", StubServer.gson.toJsonTree(room.players));
        return data;
    }
}
