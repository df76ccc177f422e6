package com.eltalin.xys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.eltalin.xys.manage.config.UserConfigManage;
import com.eltalin.xys.module.global.view.activity.MainActivity;
import com.eltalin.xys.module.wolfkill.home.WolfKillHomeActivity;
import com.eltalin.xys.service.TcpService;

import butterknife.internal.DebouncingOnClickListener;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

import stub.server.StubServer;

/** The host's part for the tests: the backend stand-in, a saved user, idling, and starting screens as the system would. */
public class TestSupport {

    public static void startServer() throws Exception {
        StubServer.start();
        StubServer.reset();
        // a click left debounced by an earlier test would be dropped
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    public static void login(int uid, String nickName) {
        UserConfigManage.getInstance().saveUser(uid, nickName);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds; fails after 10 s. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not met within 10 s");
            }
            idle();
            Thread.sleep(20);
        }
        idle();
    }

    /** Builds the activity that {@code from} (an activity or the application) started last, as the system would. */
    public static <T extends Activity> T startNext(Context from, Class<T> cls) {
        Intent intent = from instanceof Activity ? shadowOf((Activity) from).getNextStartedActivity()
                : shadowOf((Application) from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The top activity that ActivityManager reports, which the system keeps. */
    public static void setTopActivity(Class<? extends Activity> cls) {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, cls);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    /**
     * Starts the app from its launcher intent: MainActivity opens the hall, the hall binds TcpService (created on bind,
     * as BIND_AUTO_CREATE does), the service connects, and the hall logs in. Returns once "login" has come back.
     */
    public static WolfKillHomeActivity openHall(Intent hallIntent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<TcpService> service = Robolectric.buildService(TcpService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TcpService.class), service.get().onBind(null));
        final AtomicBoolean login = new AtomicBoolean();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                login.set(true);
            }
        }, new IntentFilter("login"));
        setTopActivity(WolfKillHomeActivity.class);
        if (hallIntent == null) {
            Robolectric.buildActivity(MainActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
            hallIntent = shadowOf(app).getNextStartedActivity();
        }
        WolfKillHomeActivity hall = Robolectric.buildActivity(WolfKillHomeActivity.class, hallIntent).setup().get();
        service.create();
        idleUntil(login::get);
        return hall;
    }
}
