/*
 * Runs the room screen entered from the hall, with a second player, uid 10002, played by a raw
 * socket that speaks the game server's JSON line protocol. enterFromHall taps a hall button, waits
 * for the start intent and builds the room activity from it. Seats and chat are read by child
 * index. A Client built with false joins the first room in GameServer.rooms, so it is created
 * after the app has made its room. One built with true creates its own room before the app enters
 * by quick game. The tests cover notification muting, key routing, seating, two-way chat, invite
 * and give-up toggles, exit and kicking.
 */
package com.eltalin.xys.module.wolfkill.room;

import static com.eltalin.xys.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.media.AudioManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.eltalin.xys.R;
import com.eltalin.xys.TestSupport;
import com.eltalin.xys.module.global.view.activity.MainActivity;
import com.eltalin.xys.module.wolfkill.home.WolfKillHomeActivity;
import com.eltalin.xys.util.MD5;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.sdk.NIMClient;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stub.server.GameServer;

/** Room screen, play and kick, from the hall; the other player is a plain socket client. */
@RunWith(RobolectricTestRunner.class)
public class RoomTest {

    /**
     * Supplies the socket host and port resources and the popup shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        TestSupport.login(10001, "狼王小明");
    }

    private ActivityController<WolfKillRoomActivity> enterFromHall(int button) throws Exception {
        WolfKillHomeActivity hall = TestSupport.openHall(null);
        hall.findViewById(button).performClick();
        idleUntil(() -> shadowOf(hall).peekNextStartedActivity() != null);
        // setup() takes the room activity through create, start and resume with the hall's intent.
        return Robolectric.buildActivity(WolfKillRoomActivity.class, shadowOf(hall).getNextStartedActivity()).setup();
    }

    /**
     * Seats count from 1, so seat n is child n - 1 of the left player list.
     */
    private static View row(Activity room, int seat) {
        return ((RecyclerView) room.findViewById(R.id.rv_left_player)).getChildAt(seat - 1);
    }

    private static String seat(Activity room, int seat) {
        return "" + ((TextView) row(room, seat).findViewById(R.id.txt_seat_name)).getText();
    }

    private static String lastChat(Activity room) {
        RecyclerView rv = room.findViewById(R.id.rv_chat);
        // Returns an empty string when the chat has no rows; otherwise it reads the last child as
        // a TextView.
        return rv.getChildCount() == 0 ? "" : "" + ((TextView) rv.getChildAt(rv.getChildCount() - 1)).getText();
    }

    /**
     * Tapping a seat opens a popup for that player, and the helper returns its content view once
     * it exists.
     */
    private View popup(Activity room, int seat) throws Exception {
        row(room, seat).performClick();
        idleUntil(() -> shadowOf(app).getLatestPopupWindow() != null);
        return shadowOf(app).getLatestPopupWindow().getContentView();
    }

    @Test
    public void roomMutesNotificationsAndRoutesKeys() throws Exception {
        ActivityController<WolfKillRoomActivity> c = enterFromHall(R.id.layout_create_room);
        WolfKillRoomActivity room = c.get();
        // Entering the room turns IM notifications off and points the notification entrance at the
        // room; destroying the room restores both.
        assertFalse(NIMClient.notificationOn);
        assertEquals(WolfKillRoomActivity.class, NIMClient.statusBarConfig.notificationEntrance);
        AudioManager am = (AudioManager) room.getSystemService(Application.AUDIO_SERVICE);
        // the shadow sets every stream from the adjusted one
        am.setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0);
        am.setStreamVolume(AudioManager.STREAM_VOICE_CALL, 5, 0);
        // Volume up in the room raises the voice-call stream from 5 to 6.
        room.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, null);
        assertEquals(6, am.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
        // Once the setting toggle starts background music, volume down acts on the music stream,
        // taking it from 2 to 1.
        room.findViewById(R.id.layout_setting).performClick();
        TestSupport.idle();
        assertTrue(WolfKillRoomFragment.getInstance().isBgPlaying());
        am.setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0);
        room.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, null);
        assertEquals(1, am.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Back is consumed, returning true, and finishes the room.
        assertTrue(room.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        assertTrue(room.isFinishing());
        c.destroy();
        assertTrue(NIMClient.notificationOn);
        assertEquals(MainActivity.class, NIMClient.statusBarConfig.notificationEntrance);
    }

    @Test
    public void seatsChatBothWaysAndExit() throws Exception {
        WolfKillRoomActivity room = enterFromHall(R.id.layout_create_room).get();
        try (Client other = new Client(false)) {
            // The room number shown matches the room the client joined.
            assertEquals("" + other.id, "" + ((TextView) room.findViewById(R.id.txt_room_number)).getText());
            idleUntil(() -> seat(room, 2).equals("夜莺"));
            // The first tap and the idle come before typing; the text is sent by the second tap.
            room.findViewById(R.id.txt_send).performClick();
            TestSupport.idle();
            ((TextView) room.findViewById(R.id.edit_send)).setText("hi");
            room.findViewById(R.id.txt_send).performClick();
            assertEquals("hi", other.await("room.chat").get("msg").getAsString());
            idleUntil(() -> lastChat(room).equals("狼王小明: hi"));
            // A chat from the other socket appears as that player's name, a colon and the text.
            other.send("action=room.chat&msg=ok&roomId=" + other.id);
            idleUntil(() -> lastChat(room).equals("夜莺: ok"));
            // In each pair, tapping the first view makes the second visible: invite shows cancel,
            // cancel shows invite again, and abandon shows give-up.
            for (int[] ids : new int[][] {{R.id.txt_invitate, R.id.txt_cancel}, {R.id.txt_cancel, R.id.txt_invitate}, {R.id.txt_abandon, R.id.tv_give_up}}) {
                room.findViewById(ids[0]).performClick();
                idleUntil(() -> room.findViewById(ids[1]).getVisibility() == View.VISIBLE);
            }
            room.findViewById(R.id.layout_exit).performClick();
            idleUntil(room::isFinishing);
            // After the exit, the other client's next room.update lists only one player.
            assertEquals(1, other.await("room.update").getAsJsonArray("players").size());
        }
    }

    @Test
    public void hostKicksAPlayer() throws Exception {
        WolfKillRoomActivity room = enterFromHall(R.id.layout_create_room).get();
        try (Client other = new Client(false)) {
            idleUntil(() -> seat(room, 2).equals("夜莺"));
            // The host's popup shows the kick icon. The kicked socket receives room.kicked with
            // its uid, and the seat name goes empty.
            View kick = popup(room, 2).findViewById(R.id.img_kick);
            assertEquals(View.VISIBLE, kick.getVisibility());
            kick.performClick();
            assertEquals(10002, other.await("room.kicked").get("uid").getAsInt());
            idleUntil(() -> seat(room, 2).isEmpty());
        }
    }

    @Test
    public void nonHostSeesNoKickAndLeavesWhenKicked() throws Exception {
        // The socket creates and enters its room first, so quick game seats the app user in seat
        // 2.
        try (Client host = new Client(true)) {
            WolfKillRoomActivity room = enterFromHall(R.id.layout_normal_game).get();
            assertEquals("狼王小明", seat(room, 2));
            assertEquals(View.GONE, popup(room, 1).findViewById(R.id.img_kick).getVisibility());
            // A kick from the host socket must make the app's room finish.
            host.send("action=room.kick&seat=2&roomId=" + host.id);
            idleUntil(room::isFinishing);
        }
    }

    /**
     * Socket to the host and port from the app's resources. It is an inner class so that it can
     * reach app.
     */
    private class Client extends Socket {
        /**
         * Autoflush makes each println go out immediately.
         */
        PrintWriter out = new PrintWriter(getOutputStream(), true);
        BufferedReader in = new BufferedReader(new InputStreamReader(getInputStream(), "UTF-8"));
        int id;

        /** 10002 enters the only room or one it creates. */
        Client(boolean create) throws Exception {
            super(app.getString(R.string.tcp_host), app.getResources().getInteger(R.integer.tcp_port));
            // A 5-second read timeout makes await throw rather than hang if the expected action
            // never arrives.
            setSoTimeout(5000);
            send("action=login&uid=10002");
            if (create) {
                send("action=room.create&type=1");
            }
            // With create, this is the id from the server's reply. Otherwise it is the first key
            // of the room map, which is the app's room when that is the only one.
            id = create ? await("room.create").get("roomId").getAsInt() : GameServer.rooms.keySet().iterator().next();
            send("action=room.enter&roomType=1&roomId=" + id);
        }

        /**
         * Example: "a=1&b=2" becomes {"a":"1","b":"2","sign":md5 of "a=1&b=2"}. Values are sent as
         * strings, the sign covers the raw parameter string in the given order, and each pair
         * needs a non-empty value without a second '='.
         */
        void send(String params) {
            JsonObject json = new JsonObject();
            for (String kv : params.split("&")) {
                json.addProperty(kv.split("=")[0], kv.split("=")[1]);
            }
            json.addProperty("sign", MD5.md5(params));
            out.println(json);
        }

        /**
         * Reads lines until one carries the wanted action, skipping all others, and returns that
         * line's data object.
         */
        JsonObject await(String action) throws Exception {
            JsonObject line;
            do {
                line = new JsonParser().parse(in.readLine()).getAsJsonObject();
            } while (!line.get("action").getAsString().equals(action));
            return line.getAsJsonObject("data");
        }
    }
}
