/*
 * Robolectric tests of the layers under the screens. Server lines become broadcasts that carry the
 * action, the code and the raw JSON. An HTTP request built from RequestParam is answered, parsed,
 * on the main thread. The login check starts registration when no user is saved. The sign helper
 * returns an MD5 hex string.
 */
package com.eltalin.xys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.eltalin.xys.entry.GameInfoResult;
import com.eltalin.xys.manage.HttpManage;
import com.eltalin.xys.manage.config.UserConfigManage;
import com.eltalin.xys.module.user.view.activity.RegisterActivity;
import com.eltalin.xys.socket.SocketClient;
import com.eltalin.xys.socket.SocketEncoder;

import java.util.ArrayList;
import java.util.List;

import libcore.io.RequestParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The network, socket and user layers that every job rests on. */
@RunWith(RobolectricTestRunner.class)
public class CoreTest {

    @Test
    public void everyServerLineIsBroadcastWithItsActionDataAndCode() throws Exception {
        TestSupport.startServer();
        TestSupport.login(10001, "狼王小明");
        List<Intent> got = new ArrayList<>();
        // The receiver listens only for the three actions the test triggers, so each arrival grows
        // the list by one and the size checks follow the steps.
        IntentFilter filter = new IntentFilter("connect");
        filter.addAction("login");
        filter.addAction("room.enter");
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                got.add(intent);
            }
        }, filter);
        SocketClient.getInstance().connect();
        // Broadcasts are delivered only when the main looper is idled, so each step idles until
        // the list reaches the expected size.
        TestSupport.idleUntil(() -> got.size() == 1);
        assertEquals("connect", got.get(0).getAction());
        SocketClient.getInstance().login();
        TestSupport.idleUntil(() -> got.size() == 2);
        assertEquals(200, got.get(1).getIntExtra("code", -1));
        // The data extra holds the whole server line, with the action and the code, not only its
        // data object.
        assertEquals("{\"action\":\"login\",\"code\":200,\"data\":{\"uid\":10001}}", got.get(1).getStringExtra("data"));
        // The signed string lists the same fields as the JSON, action first, as key=value pairs
        // joined with &.
        String params = "action=room.enter&roomId=4242&roomType=1";
        SocketClient.getInstance().send("{\"action\":\"room.enter\",\"roomId\":4242,\"roomType\":1,\"sign\":\"" + SocketEncoder.encode(params) + "\"}");
        TestSupport.idleUntil(() -> got.size() == 3);
        assertEquals("room.enter", got.get(2).getAction());
        // The server answers this room request with code 203, not 200, and the intent carries that
        // code.
        assertEquals(203, got.get(2).getIntExtra("code", -1));
        // Closes the socket so the connection does not stay open into later tests.
        SocketClient.getInstance().disconnect();
    }

    @Test
    public void requestCarriesTheUserAndAnswersOnTheMainThreadParsed() throws Exception {
        TestSupport.startServer();
        TestSupport.login(10002, "夜莺");
        List<Object> got = new ArrayList<>();
        HttpManage.getInstance().volleyRequestGsonResult(new RequestParam(RequestParam.URLType.gameUrl).setParams("action", "hall_header"),
                GameInfoResult.class, result -> {
                    got.add(Thread.currentThread());
                    got.add(result);
                });
        TestSupport.idleUntil(() -> got.size() == 2);
        // The callback's thread is compared with the main looper's thread, which shows that the
        // parsed answer is posted back to the main thread.
        assertSame(Looper.getMainLooper().getThread(), got.get(0));
        // The age comes from the server's data for user 10002, parsed into the GameInfoResult
        // class that was passed in.
        assertEquals(21, ((GameInfoResult) got.get(1)).getData().getAge());
    }

    @Test
    public void loginStatusOpensRegisterOnlyWithoutASavedUser() {
        Application app = RuntimeEnvironment.getApplication();
        // With no saved user, the check returns false and also starts RegisterActivity from the
        // application context.
        assertFalse(UserConfigManage.getInstance().confirmLoginStatu(app));
        assertEquals(RegisterActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        TestSupport.login(10001, "狼王小明");
        assertTrue(UserConfigManage.getInstance().confirmLoginStatu(app));
        // Once a user is saved, the check starts nothing, so no started activity is queued.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void signIsTheMd5OfTheParameterString() {
        assertEquals("c50695269c0c34d273408144bd29b3b1", SocketEncoder.encode("action=room.create&type=1"));
    }
}
