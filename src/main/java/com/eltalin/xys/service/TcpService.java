/*
 * Ties the game server connection to this service's life: onCreate connects the shared
 * SocketClient, and onDestroy disconnects it. Binding returns a TcpBinder that exposes the
 * service. sendMessage is static and goes straight to the shared client, so it needs no binding,
 * but lines sent while no connection is open are dropped.
 */
package com.eltalin.xys.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.eltalin.xys.socket.SocketClient;

/**
 * 游戏服务器连接服务: 创建时连接, 销毁时断开
 */
public class TcpService extends Service {

    private final TcpBinder binder = new TcpBinder();

    @Override
    public void onCreate() {
        super.onCreate();
        SocketClient.getInstance().connect();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        SocketClient.getInstance().disconnect();
        super.onDestroy();
    }

    public static void sendMessage(String message) {
        SocketClient.getInstance().send(message);
    }

    public class TcpBinder extends Binder {
        public TcpService getMyService() {
            return TcpService.this;
        }
    }
}
