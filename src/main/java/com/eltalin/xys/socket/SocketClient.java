/*
 * Holds one line-based TCP connection to the game server and turns each incoming JSON line into a
 * broadcast Intent named by its action field. connect reads on a thread of its own, send writes
 * through a single-thread executor, and disconnect may run on yet another thread, so socket and
 * writer are volatile. A bare connect broadcast marks each new connection; nothing is broadcast
 * when one ends.
 */
package com.eltalin.xys.socket;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.eltalin.xys.R;
import com.eltalin.xys.manage.config.UserConfigManage;
import com.eltalin.xys.module.CustomeApplication;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 游戏服务器长连接: 每行JSON以其action广播, 附带整行data和code
 */
public class SocketClient {

    private static SocketClient instance;
    private final ExecutorService sender = Executors.newSingleThreadExecutor();
    private volatile Socket socket;
    private volatile PrintWriter writer;

    public static synchronized SocketClient getInstance() {
        if (instance == null) {
            instance = new SocketClient();
        }
        return instance;
    }

    public void connect() {
        // Closing any earlier socket makes its blocked readLine throw, which ends that reader
        // thread.
        disconnect();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Context context = CustomeApplication.getContext();
                // Host and port come from app resources; try-with-resources closes the socket
                // however reading stops.
                try (Socket s = new Socket(context.getString(R.string.tcp_host), context.getResources().getInteger(R.integer.tcp_port))) {
                    socket = s;
                    writer = new PrintWriter(s.getOutputStream(), true);
                    context.sendBroadcast(new Intent("connect"));
                    BufferedReader reader = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
                    for (String line; (line = reader.readLine()) != null; ) {
                        JsonObject json = new JsonParser().parse(line).getAsJsonObject();
                        // Example: {"action":"room.skip","code":200} is broadcast as action
                        // room.skip with code 200 and the whole line as data; a line without code
                        // gets 0.
                        Intent intent = new Intent(json.get("action").getAsString());
                        intent.putExtra("data", line);
                        intent.putExtra("code", json.has("code") ? json.get("code").getAsInt() : 0);
                        context.sendBroadcast(intent);
                    }
                } catch (IOException e) {
                    Log.e("SocketClient", "connection closed", e);
                }
            }
        }).start();
    }

    public void login() {
        int uid = UserConfigManage.getInstance().getUserId();
        String sign = SocketEncoder.encode("action=login&uid=" + uid);
        send("{\"action\":\"login\",\"uid\":" + uid + ",\"sign\":\"" + sign + "\"}");
    }

    public void send(final String line) {
        sender.execute(new Runnable() {
            @Override
            public void run() {
                // Lines queued before connect sets writer, or after disconnect, find it null and
                // are dropped; the single thread keeps the rest in call order.
                if (writer != null) {
                    writer.println(line);
                }
            }
        });
    }

    public void disconnect() {
        writer = null;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                Log.e("SocketClient", "close", e);
            }
        }
    }
}
