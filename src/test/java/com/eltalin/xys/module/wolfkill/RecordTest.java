/*
 * Drives the wolf-kill personal record screen and the game result screen under Robolectric,
 * against a test server started before each test. Each test logs a user in, builds the activity,
 * and waits with TestSupport.idleUntil until the asynchronous loads have filled the views. It then
 * reads text and backgrounds straight from the activity's fields or from laid-out RecyclerView
 * rows. A reflective read of the history adapter's page counter tells when the first history page
 * has arrived. Result checks join each seat's name and role for the winning list and the losing
 * list.
 */
package com.eltalin.xys.module.wolfkill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.eltalin.xys.R;
import com.eltalin.xys.TestSupport;
import com.eltalin.xys.adapter.recycleview.PlayHistoryAdapter;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Personal record, play history and game result on the stand-in's seed games. */
@RunWith(RobolectricTestRunner.class)
public class RecordTest {
    /**
     * Runs before every test, so each test talks to a started server.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    /**
     * Logs in as the given user and builds the personal activity through setup(). It then blocks
     * until the win-rate and age texts are non-empty and the history adapter's currentPage field
     * reads 1, so callers can assert without waiting again.
     */
    private static WolfKillPersonalActivity open(int uid, String nick) throws Exception {
        TestSupport.login(uid, nick);
        WolfKillPersonalActivity a = Robolectric.buildActivity(WolfKillPersonalActivity.class).setup().get();
        // currentPage is not reachable through a getter here, so it is read by reflection;
        // setAccessible lets getInt read it whatever its access modifier.
        Field pages = PlayHistoryAdapter.class.getDeclaredField("currentPage");
        pages.setAccessible(true);
        TestSupport.idleUntil(() -> {
            try {
                // All three conditions must hold; the page check covers the history list, which
                // the header texts alone would not.
                return a.txtWinRate.length() > 0 && a.txtAge.length() > 0 && pages.getInt(a.rvHistory.getAdapter()) == 1;
            } catch (IllegalAccessException e) {
                // IllegalAccessException is checked and cannot escape the lambda, so it is
                // rethrown as an AssertionError that fails the test.
                throw new AssertionError(e);
            }
        });
        return a;
    }

    /**
     * Measuring at an exact 1080-pixel width and an UNSPECIFIED height, then laying out at the
     * measured height, binds rows for the adapter positions. A position with no holder would make
     * the itemView access throw.
     */
    private static View cell(RecyclerView rv, int pos) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /**
     * Assumes the id names a TextView inside the given view.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * For each row it appends the name directly followed by the role, with no separator, and then
     * one space. trim removes the final space, so an empty list gives an empty string.
     */
    private static String side(RecyclerView rv) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            s.append(text(cell(rv, i), R.id.txt_name)).append(text(cell(rv, i), R.id.txt_role)).append(' ');
        }
        return s.toString().trim();
    }

    /**
     * Returns the drawable resource id that the shadow recorded for the background, so it can be
     * compared with R.drawable constants.
     */
    private static int background(View v) {
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    @Test
    public void personalRecordShowsHeaderTotalsAndRoleGrid() throws Exception {
        WolfKillPersonalActivity a = open(10001, "狼王小明");
        // Header fields are joined with single spaces in the order name, user id, credits and age.
        assertEquals("狼王小明 ID: 10001 经验：300 24", a.txtName.getText() + " " + a.txtUserId.getText() + " "
                + a.txtCredits.getText() + " " + a.txtAge.getText());
        assertEquals(R.drawable.making_a_list_gender_man2_1, background(a.txtAge));
        // Wins, losses, total and rate: 4 wins in 7 games is 57.14 percent, shown as 57%.
        assertEquals("4 3 7 57%", a.txtWin.getText() + " " + a.txtLose.getText() + " " + a.txtCount.getText() + " " + a.txtWinRate.getText());
        // There are five role rows; only the first and the last are checked, each as the role name
        // followed by its win count text.
        assertEquals(5, a.rvResult.getAdapter().getItemCount());
        assertEquals("狼人胜1/2局", text(cell(a.rvResult, 0), R.id.txt_role) + text(cell(a.rvResult, 0), R.id.txt_role_count));
        assertEquals("村民胜0/1局", text(cell(a.rvResult, 4), R.id.txt_role) + text(cell(a.rvResult, 4), R.id.txt_role_count));
    }

    @Test
    public void playHistoryPagesByFooterAndOpensTheGameResult() throws Exception {
        WolfKillPersonalActivity a = open(10001, "狼王小明");
        RecyclerView rv = a.rvHistory;
        // The footer takes the last position, 5, so five game rows come before it.
        assertEquals(6, rv.getAdapter().getItemCount());
        View row = cell(rv, 0);
        assertEquals("胜利 2026-12-12 20:30 游戏25分钟 经验+20", text(row, R.id.txt_result) + " " + text(row, R.id.txt_game_time)
                + " " + text(row, R.id.txt_game_duration) + " " + text(row, R.id.tv_exp));
        // Rows 1, 3 and 4 show the offline, escaped and lost results; row 2 is not checked.
        assertEquals("离线 逃跑 失败", text(cell(rv, 1), R.id.txt_result) + " " + text(cell(rv, 3), R.id.txt_result)
                + " " + text(cell(rv, 4), R.id.txt_result));
        View footer = cell(rv, 5);
        assertEquals("点击加载更多", text(footer, R.id.tv_wolfkill_footer));
        // The footer switches to the loading text at once on click, before the next page arrives.
        footer.performClick();
        assertEquals("正在加载…", text(cell(rv, 5), R.id.tv_wolfkill_footer));
        // Eight items with the footer at 7 means seven game rows, so this page added rows 5 and 6.
        TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 8);
        assertEquals("2026-12-01 20:05", text(cell(rv, 6), R.id.txt_game_time));
        assertEquals("没有更多了", text(cell(rv, 7), R.id.tv_wolfkill_footer));

        // Tapping a game row queues the result screen with that game's id in the "sid" extra;
        // startNext then launches that intent.
        cell(rv, 0).performClick();
        assertEquals(1007, shadowOf(a).peekNextStartedActivity().getIntExtra("sid", 0));
        WolfKillResultActivity r = TestSupport.startNext(a, WolfKillResultActivity.class);
        // The win list's adapter is only set once the result has loaded, so it serves as the wait
        // condition.
        TestSupport.idleUntil(() -> r.rvWin.getAdapter() != null);
        assertEquals("好人阵营 狼人阵营", r.tvWin.getText() + " " + r.tvLoser.getText());
        assertEquals("狼王小明猎人 女巫琳琳预言家", side(r.rvWin));
        assertEquals("预言家阿杰狼人 夜莺狼人", side(r.rvLoser));
    }

    @Test
    public void noGamesShowsTheEmptyRecordTextNotClickable() throws Exception {
        // This user has no games.
        WolfKillPersonalActivity a = open(10006, "守卫小雨");
        // With zero games the total reads 0 and the rate text is 0%.
        assertEquals("0 0%", a.txtCount.getText() + " " + a.txtWinRate.getText());
        assertEquals(R.drawable.making_a_list_gender2_1, background(a.txtAge));
        // With no history the only row is the footer, which carries the empty-record text and is
        // not clickable.
        View footer = cell(a.rvHistory, 0);
        assertEquals("您暂时还没有游戏记录!", text(footer, R.id.tv_wolfkill_footer));
        assertFalse(footer.isClickable());
    }

    @Test
    public void gameResultOfAWolfWinAndSidZero() throws Exception {
        TestSupport.login(10001, "狼王小明");
        // A plain Activity acts as the launcher, so the static startActivity helper is called
        // without the personal screen.
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        // The screen opened with sid 0 never gets a win-list adapter. The failure toast checked at
        // the end is simply the latest toast after both launches.
        WolfKillResultActivity.startActivity(app, 0);
        WolfKillResultActivity none = TestSupport.startNext(app, WolfKillResultActivity.class);
        WolfKillResultActivity.startActivity(app, 1002);
        WolfKillResultActivity r = TestSupport.startNext(app, WolfKillResultActivity.class);
        TestSupport.idleUntil(() -> r.rvWin.getAdapter() != null);
        // Here the wolf camp won; each side then lists name and role per seat.
        assertEquals("狼人阵营 好人阵营", r.tvWin.getText() + " " + r.tvLoser.getText());
        assertEquals("狼王小明狼人", side(r.rvWin));
        assertEquals("猎人老周预言家 预言家阿杰女巫 夜莺村民", side(r.rvLoser));
        assertEquals("获取战绩详情失败！", ShadowToast.getTextOfLatestToast());
        assertNull(none.rvWin.getAdapter());
    }
}
