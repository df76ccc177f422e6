/*
 * Exercises the wolf-kill hall screen against the test server: the header, recommended players,
 * invitations, room creation, quick game, room search, a pushed punishment, the guide popup and
 * navigation. setUp starts the server and logs in user 10001, and open() builds the hall and waits
 * until the money text is filled. Room tests seed GameServer.rooms directly, trigger a hall
 * action, and consume the next started activity. That activity's "list" extra is JSON whose data
 * object is compared with the "roomId" extra. Popups are reached through the application shadow's
 * latest popup window.
 */
package com.eltalin.xys.module.wolfkill.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.eltalin.xys.R;
import com.eltalin.xys.TestSupport;
import com.eltalin.xys.module.user.view.activity.UmoneyChargeActivity;
import com.eltalin.xys.module.wolfkill.WolfKillPersonalActivity;
import com.eltalin.xys.module.wolfkill.WolfRankingActivity;
import com.eltalin.xys.module.wolfkill.room.WolfKillRoomActivity;
import com.eltalin.xys.socket.SocketClient;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatChannelInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.server.GameServer;
import stub.server.StubServer;

/** The hall and what it opens, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HallTest {
    /**
     * Set by open() or, for a launch with an intent, straight from TestSupport.openHall.
     */
    private WolfKillHomeActivity hall;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        TestSupport.login(10001, "小明");
    }

    private void open() throws Exception {
        // A null intent opens the hall without a start intent; the filled money text marks the
        // header load as done.
        hall = TestSupport.openHall(null);
        TestSupport.idleUntil(() -> text(R.id.txt_money).length() > 0);
    }

    private String text(int id) {
        return ((TextView) hall.findViewById(id)).getText().toString();
    }

    /**
     * Idling after the click lets work posted by the click handler run before the test reads the
     * result.
     */
    private void click(int id) {
        hall.findViewById(id).performClick();
        TestSupport.idle();
    }

    /**
     * Returns null when the position has no view holder, so tests can poll for a row to appear and
     * can assert that a position is absent.
     */
    private View row(int position) {
        RecyclerView.ViewHolder holder = ((RecyclerView) hall.findViewById(R.id.rv_sayu)).findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private String rowText(int position, int id) {
        return row(position) == null ? null : ((TextView) row(position).findViewById(id)).getText().toString();
    }

    /**
     * Waits until any activity start is queued, then takes it with getNextStartedActivity, so the
     * next call waits for a new start. It fails unless the started screen is the room activity.
     */
    private Intent nextRoom() throws Exception {
        TestSupport.idleUntil(() -> shadowOf(hall).peekNextStartedActivity() != null);
        Intent next = shadowOf(hall).getNextStartedActivity();
        assertEquals(WolfKillRoomActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Parses the "list" extra as a JSON object and returns its "data" member.
     */
    private static JsonObject data(Intent room) {
        return new JsonParser().parse(room.getStringExtra("list")).getAsJsonObject().getAsJsonObject("data");
    }

    /**
     * Puts a room with the given id and host uid 10004 straight into the server's room map, where
     * search and quick game can find it.
     */
    private static void room(int id) {
        GameServer.Room room = new GameServer.Room();
        room.id = id;
        room.hostUid = 10004;
        GameServer.rooms.put(id, room);
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * The controller's string form is checked for image file names, which shows which image URI
     * each view requested.
     */
    private String uri(int id) {
        return String.valueOf(((SimpleDraweeView) hall.findViewById(id)).getController());
    }

    private int ageBg() {
        return shadowOf(hall.findViewById(R.id.txt_age).getBackground()).getCreatedFromResId();
    }

    @Test
    public void headerFromSavedUserAndHallHeader() throws Exception {
        open();
        assertEquals("小明", text(R.id.txt_name));
        assertEquals("ID: 10001", text(R.id.txt_user_id));
        assertEquals("520", text(R.id.txt_money));
        assertEquals("24", text(R.id.txt_age));
        // Avatar and level images are matched by file name inside the controller text.
        assertTrue(uri(R.id.img_avatar).contains("avatar_10001.png") && uri(R.id.imLevel).contains("grade_3.png"));
        assertEquals(R.drawable.making_a_list_gender_man2_1, ageBg());
        // Logging in as another user and reopening the hall shows that the header follows the
        // saved user, including the other gender background.
        TestSupport.login(10002, "夜莺");
        open();
        assertEquals("ID: 10002", text(R.id.txt_user_id));
        assertEquals(R.drawable.making_a_list_gender2_1, ageBg());
    }

    @Test
    public void recommendedListAndRefresh() throws Exception {
        open();
        // There are exactly five recommended rows: row 4 exists and row 5 does not.
        TestSupport.idleUntil(() -> row(4) != null);
        assertNull(row(5));
        assertEquals("夜莺", rowText(0, R.id.txt_name));
        assertEquals("已邀请", rowText(0, R.id.txt_invite));
        // Renaming the user on the server and then refreshing must show the new name in row 1, so
        // the list is fetched again.
        StubServer.user(10003).addProperty("nickname", "阿杰");
        click(R.id.tv_renovate);
        TestSupport.idleUntil(() -> "阿杰".equals(rowText(1, R.id.txt_name)));
    }

    @Test
    public void inviteToastsOrSendsAndOpensRoomAsHost() throws Exception {
        open();
        TestSupport.idleUntil(() -> row(1) != null);
        row(0).performClick();
        // An already-invited row only toasts and starts nothing.
        TestSupport.idleUntil(() -> "已经邀请,无需重复邀请".equals(ShadowToast.getTextOfLatestToast()));
        // An uninvited row creates a room as host and sends an IM invite. The last sent message
        // goes to that user's session and carries the room id and the inviter's avatar.
        row(1).performClick();
        Intent room = nextRoom();
        assertTrue(room.getBooleanExtra("isHost", false));
        String roomId = room.getStringExtra("roomId");
        assertEquals(roomId, data(room).get("roomId").getAsString());
        IMMessage invite = NIMClient.getService(MsgService.class).sent.get(NIMClient.getService(MsgService.class).sent.size() - 1);
        assertEquals("10003", invite.getSessionId());
        JsonObject content = new JsonParser().parse(invite.getContent()).getAsJsonObject();
        assertEquals(roomId, content.get("roomId").getAsString());
        assertEquals(StubServer.user(10001).get("avatar"), content.get("avatar"));
    }

    @Test
    public void createRoomOpensItAsHost() throws Exception {
        open();
        click(R.id.layout_create_room);
        Intent room = nextRoom();
        assertTrue(room.getBooleanExtra("isHost", false));
        assertEquals(room.getStringExtra("roomId"), data(room).get("roomId").getAsString());
        // The creator sits first in the players array.
        assertEquals(10001, data(room).getAsJsonArray("players").get(0).getAsJsonObject().get("uid").getAsInt());
        room(4004);
        // Joining the seeded room 4004 by search opens it without host rights.
        search("4004");
        assertFalse(nextRoom().getBooleanExtra("isHost", true));
    }

    @Test
    public void voiceRoomAlreadyThere417StillEntersTheRoom() throws Exception {
        open();
        // Creates the voice room under nextRoomId + 1 before the hall does. The hall's own create
        // then meets an existing room, and the test expects it still enters, as non-host, with the
        // room id that nextRoomId holds afterwards.
        AVChatManager.getInstance().createRoom("" + (GameServer.nextRoomId + 1), "", new AVChatCallback<AVChatChannelInfo>() {
            public void onSuccess(AVChatChannelInfo info) {
            }

            public void onFailed(int code) {
            }

            public void onException(Throwable e) {
            }
        });
        click(R.id.layout_create_room);
        Intent room = nextRoom();
        assertFalse(room.getBooleanExtra("isHost", true));
        assertEquals(GameServer.nextRoomId, data(room).get("roomId").getAsInt());
    }

    @Test
    public void quickGameEntersAnOpenRoom() throws Exception {
        room(4001);
        open();
        // Quick game puts the user into the seeded open room. The "roomId" extra is a string,
        // while data.roomId is numeric.
        click(R.id.layout_normal_game);
        Intent room = nextRoom();
        assertFalse(room.getBooleanExtra("isHost", true));
        assertEquals(4001, data(room).get("roomId").getAsInt());
        assertEquals("4001", room.getStringExtra("roomId"));
    }

    /**
     * Opens the search popup, types the id and confirms; the popup must close on confirm whatever
     * was typed.
     */
    private void search(String id) {
        click(R.id.layout_search_room);
        assertTrue(popup().isShowing());
        ((TextView) popup().getContentView().findViewById(R.id.edit_search)).setText(id);
        popup().getContentView().findViewById(R.id.btn_ok).performClick();
        assertFalse(popup().isShowing());
    }

    @Test
    public void searchRoom() throws Exception {
        room(4002);
        open();
        // An empty id raises no toast, and neither does a found room. The single toast counted at
        // the end therefore comes from the unknown id.
        search("");
        search("99999");
        TestSupport.idleUntil(() -> "该房间不存在".equals(ShadowToast.getTextOfLatestToast()));
        search("4002");
        assertEquals("4002", nextRoom().getStringExtra("roomId"));
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void punishFromTheGameServerIsShown() throws Exception {
        open();
        // Pushes a punish action down every game connection of user 10001; the hall must show its
        // msg as a toast.
        for (GameServer.Conn conn : GameServer.conns) {
            if (conn.uid == 10001) {
                conn.send("{\"action\":\"punish\",\"code\":200,\"msg\":\"逃跑惩罚: 10分钟内不能进入房间\"}");
            }
        }
        TestSupport.idleUntil(() -> "逃跑惩罚: 10分钟内不能进入房间".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void enterOnLaunchAfterLoginAndOnReconnection() throws Exception {
        room(4003);
        // The static launcher queues a hall intent carrying the room id; opening the hall with
        // that intent must go straight into room 4003.
        WolfKillHomeActivity.startActivityAndEnterRoom("4003");
        hall = TestSupport.openHall(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(4003, data(nextRoom()).get("roomId").getAsInt());
        // Reconnecting the socket enters the same room again, and after that no further start is
        // queued.
        SocketClient.getInstance().connect();
        assertEquals(4003, data(nextRoom()).get("roomId").getAsInt());
        assertNull(shadowOf(hall).getNextStartedActivity());
    }

    @Test
    public void guidePagesAndBack() throws Exception {
        open();
        click(R.id.layout_user_guide);
        View pop = popup().getContentView();
        WebView web = pop.findViewById(R.id.webView);
        // The three guide entries pair with the asset page each one loads, by index.
        int[] pages = {R.id.layout_rule, R.id.layout_dic, R.id.layout_penalty};
        String[] files = {"happy", "dictionary", "penalty"};
        // Each page hides the option list; back restores it and keeps the popup open. A further
        // back, at the option level, dismisses the popup.
        for (int i = 0; i < 3; i++) {
            pop.findViewById(pages[i]).performClick();
            assertEquals("file:///android_asset/" + files[i] + ".html", shadowOf(web).getLastLoadedUrl());
            assertEquals(View.GONE, pop.findViewById(R.id.layout_option).getVisibility());
            pop.findViewById(R.id.btn_back).performClick();
            assertEquals(View.VISIBLE, pop.findViewById(R.id.layout_option).getVisibility());
            assertTrue(popup().isShowing());
        }
        pop.findViewById(R.id.btn_back).performClick();
        assertFalse(popup().isShowing());
    }

    @Test
    public void navigation() throws Exception {
        open();
        // Each entry starts its screen, which startNext launches; the back arrow finishes the
        // hall.
        click(R.id.layout_recharge);
        TestSupport.startNext(hall, UmoneyChargeActivity.class);
        click(R.id.img_personal_information);
        TestSupport.startNext(hall, WolfKillPersonalActivity.class);
        click(R.id.layout_ranking);
        TestSupport.startNext(hall, WolfRankingActivity.class);
        click(R.id.img_back);
        assertTrue(hall.isFinishing());
    }
}
