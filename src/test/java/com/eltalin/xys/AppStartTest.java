/*
 * Robolectric tests of app start-up against the GameServer test backend. One drives the launcher
 * intent through to a logged-in hall. The other opens a room from the hall and uses a shadow of
 * MobclickAgent that records page calls. It checks that the room fragment reports its page start
 * and end.
 */
package com.eltalin.xys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.eltalin.xys.module.wolfkill.home.WolfKillHomeActivity;
import com.eltalin.xys.module.wolfkill.room.WolfKillRoomActivity;
import com.eltalin.xys.module.wolfkill.room.WolfKillRoomFragment;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import stub.server.GameServer;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** The launcher intent opens the hall, which binds TcpService, connects, logs in and shows the saved user. */
    @Test
    public void launcherOpensTheHallWhichLogsIn() throws Exception {
        // startServer resets the server and re-enables debounced clicks, and login saves the user
        // that the hall reads back.
        TestSupport.startServer();
        TestSupport.login(10001, "狼王小明");
        assertTrue(Fresco.hasBeenInitialized());

        WolfKillHomeActivity hall = TestSupport.openHall(null);
        // The server keeps its connections, and one carrying uid 10001 shows that the hall's login
        // reached it.
        assertTrue(GameServer.conns.stream().anyMatch(c -> c.uid == 10001));
        TextView money = hall.findViewById(R.id.txt_money);
        // The money text is filled some time after the hall opens, so the test idles until it is
        // non-empty instead of reading it at once.
        TestSupport.idleUntil(() -> money.getText().length() > 0);
        assertEquals("ID: 10001", ((TextView) hall.findViewById(R.id.txt_user_id)).getText().toString());
        System.out.println("hall shows: " + ((TextView) hall.findViewById(R.id.txt_name)).getText()
                + ", ID 10001, money " + money.getText() + ", age " + ((TextView) hall.findViewById(R.id.txt_age)).getText());
    }

    /** Records the page calls that reach Umeng. */
    @Implements(MobclickAgent.class)
    public static class ShadowMobclickAgent {
        /**
         * Static, so entries persist across tests in the same JVM; the room test clears it before
         * it counts anything.
         */
        static final List<String> pages = new ArrayList<>();

        @Implementation
        protected static void onPageStart(String page) {
            pages.add("start " + page);
        }

        @Implementation
        protected static void onPageEnd(String page) {
            pages.add("end " + page);
        }
    }

    /** The room fragment has its layout when initView binds it, and its page is counted under its own name. */
    @Test
    public void roomFragmentHasItsLayoutInInitViewAndCountsItsPage() throws Exception {
        TestSupport.startServer();
        TestSupport.login(10001, "狼王小明");
        WolfKillHomeActivity hall = TestSupport.openHall(null);
        hall.findViewById(R.id.layout_create_room).performClick();
        TestSupport.idleUntil(() -> shadowOf(hall).peekNextStartedActivity() != null);
        // Cleared after the hall has run, so only the page calls made by the room activity and its
        // fragment are compared.
        ShadowMobclickAgent.pages.clear();
        ActivityController<WolfKillRoomActivity> room = Robolectric.buildActivity(WolfKillRoomActivity.class,
                shadowOf(hall).getNextStartedActivity()).setup();
        TextView roomNumber = room.get().findViewById(R.id.txt_room_number);
        assertTrue(roomNumber.getText().length() > 0);
        // Pausing the room makes the fragment report its page end, which is the second recorded
        // entry.
        room.pause();
        // The page name is the fragment's full class name, so moving or renaming the class changes
        // the recorded string.
        String page = WolfKillRoomFragment.class.getName();
        assertEquals(Arrays.asList("start " + page, "end " + page), ShadowMobclickAgent.pages);
    }
}
