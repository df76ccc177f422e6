package com.eltalin.xys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.eltalin.xys.module.wolfkill.home.WolfKillHomeActivity;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.GameServer;

/** J1: the launcher intent opens the hall, which binds TcpService, connects, logs in and shows the saved user. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherOpensTheHallWhichLogsIn() throws Exception {
        TestSupport.startServer();
        TestSupport.login(10001, "狼王小明");
        assertTrue(Fresco.hasBeenInitialized());

        WolfKillHomeActivity hall = TestSupport.openHall(null);
        assertTrue(GameServer.conns.stream().anyMatch(c -> c.uid == 10001));
        TextView money = hall.findViewById(R.id.txt_money);
        TestSupport.idleUntil(() -> money.getText().length() > 0);
        assertEquals("ID: 10001", ((TextView) hall.findViewById(R.id.txt_user_id)).getText().toString());
        System.out.println("hall shows: " + ((TextView) hall.findViewById(R.id.txt_name)).getText()
                + ", ID 10001, money " + money.getText() + ", age " + ((TextView) hall.findViewById(R.id.txt_age)).getText());
    }
}
