/*
 * Robolectric tests of the ranking screen and of the player popup, GiftPopupWindow. Tapping a
 * ranking entry opens the popup for that uid. The popup shows the player's profile, and follow
 * takes effect at once while unfollow waits for a confirm dialog. Its buttons open chat and the
 * profile screen, and messaging a user who blacklisted the current one only toasts. Helpers read
 * the latest popup from the application shadow and compare backgrounds by resource id.
 */
package com.eltalin.xys.module.wolfkill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.eltalin.xys.R;
import com.eltalin.xys.TestSupport;
import com.eltalin.xys.entry.CallingUserInfo;
import com.eltalin.xys.module.chat.view.activity.ChatActivity;
import com.eltalin.xys.module.global.view.dialog.GlobalTextConfirmDialogFragment;
import com.eltalin.xys.module.user.view.activity.LordPersonalInformationActivity;
import com.eltalin.xys.module.wolfkill.room.GiftPopupWindow;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class RankingTest {
    /**
     * Built after the server reset with user 10001 saved, so every test starts from the same data.
     */
    private WolfRankingActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        TestSupport.login(10001, "狼王小明");
        activity = Robolectric.buildActivity(WolfRankingActivity.class).setup().get();
    }

    private static PopupWindow latestPopup() {
        // Returns the most recently shown PopupWindow; once the gift popup opens, it replaces the
        // player popup here.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int resId(View view) {
        // Drawables are compared by the resource they were created from, which the Robolectric
        // shadow records.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private static View popupOf(int uid) throws Exception {
        // Waits for a showing popup whose id line reads ID: followed by the uid, so a popup from
        // an earlier tap for another player does not count.
        TestSupport.idleUntil(() -> latestPopup() != null && latestPopup().isShowing()
                && ("ID:" + uid).equals(text(latestPopup().getContentView(), R.id.id_num)));
        return latestPopup().getContentView();
    }

    private GiftPopupWindow open(int uid) {
        // After HallMainInfo runs, the popup appears for popupOf to find.
        GiftPopupWindow popup = new GiftPopupWindow(uid, activity, activity);
        popup.HallMainInfo();
        return popup;
    }

    @Test
    public void rankingListOpensThePopupOfTheTappedPlayer() throws Exception {
        RecyclerView list = activity.findViewById(R.id.rv_wewolf_result);
        // Waiting for position 3 ensures the data has arrived and the first rows are bound.
        TestSupport.idleUntil(() -> list.findViewHolderForAdapterPosition(3) != null);
        // The header at position 0 shows entries in layouts such as layout_one and layout_two, and
        // tapping layout_two opens uid 10004.
        View head = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("狼王小明", text(head.findViewById(R.id.layout_one), R.id.txt_name));
        assertEquals("4", text(head.findViewById(R.id.layout_one), R.id.txt_wins));
        head.findViewById(R.id.layout_two).performClick();
        popupOf(10004);
        // Position 3 is a plain row, for uid 10002.
        View row = list.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("夜莺", text(row, R.id.txt_name));
        row.performClick();
        popupOf(10002);
    }

    @Test
    public void popupShowsThePlayerAndFollowsThenUnfollowsAfterTheConfirm() throws Exception {
        open(10004);
        View v = popupOf(10004);
        assertEquals("女巫琳琳", text(v, R.id.txt_name));
        // lord_gender shows the age as its text, and its background drawable gives the gender.
        assertEquals("19", text(v, R.id.lord_gender));
        assertEquals(R.drawable.making_a_list_gender2_1, resId(v.findViewById(R.id.lord_gender)));
        assertTrue(String.valueOf(((SimpleDraweeView) v.findViewById(R.id.iv_lv)).getController()).contains("grade_5.png"));
        assertEquals("4", text(v, R.id.txt_win_count));
        assertEquals("75%", text(v, R.id.txt_win_rate));
        View follow = v.findViewById(R.id.img_follow);
        assertEquals(R.mipmap.werewolf_kill_follow, resId(follow));
        follow.performClick();
        // Following completes when the server answers: the icon switches to the followed image and
        // a success toast appears.
        TestSupport.idleUntil(() -> resId(follow) == R.mipmap.werewolf_kill_follow_1);
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // Tapping again while followed asks for confirmation first; the dialog is found by its
        // class name used as the tag.
        follow.performClick();
        TestSupport.idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(GlobalTextConfirmDialogFragment.class.getName());
        assertEquals(activity.getString(R.string.activity_lord_personal_infomation_is_cancel_follow), text(dialog.getView(), R.id.dialog_content));
        // Only the confirm click unfollows, and the icon reverts once the server answers.
        dialog.getView().findViewById(R.id.dialog_confirm).performClick();
        TestSupport.idleUntil(() -> resId(follow) == R.mipmap.werewolf_kill_follow);
        assertEquals(activity.getString(R.string.activity_lord_personal_infomation_cancel_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chatOpensWithTheLookedUpUserProfileLinkCarriesLzuidAndCloseTakesTheTopLayer() throws Exception {
        GiftPopupWindow popup = open(10002);
        View v = popupOf(10002);
        PopupWindow window = latestPopup();
        // Waits until the lookup has set mVoipaccount before the message button is tapped.
        TestSupport.idleUntil(() -> ReflectionHelpers.getField(popup, "mVoipaccount") != null);
        v.findViewById(R.id.img_message).performClick();
        TestSupport.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        ChatActivity chat = TestSupport.startNext(activity, ChatActivity.class);
        // The chat screen receives the player as a serialized CallingUserInfo under the userInfo
        // extra.
        CallingUserInfo user = (CallingUserInfo) chat.getIntent().getSerializableExtra("userInfo");
        assertEquals(10002, user.getUid());
        assertEquals("夜莺", user.getNickname());
        v.findViewById(R.id.ll_man_info).performClick();
        LordPersonalInformationActivity profile = TestSupport.startNext(activity, LordPersonalInformationActivity.class);
        // The profile screen takes the player's uid in the lzuid extra.
        assertEquals(10002, profile.getIntent().getIntExtra("lzuid", 0));
        v.findViewById(R.id.img_gif).performClick();
        TestSupport.idle();
        PopupWindow gifts = latestPopup();
        // iv_ranking_item closes only the top layer, the gift popup, and leaves the player popup
        // showing; img_avatar then closes the player popup.
        v.findViewById(R.id.iv_ranking_item).performClick();
        assertFalse(gifts.isShowing());
        assertTrue(window.isShowing());
        v.findViewById(R.id.img_avatar).performClick();
        assertFalse(window.isShowing());
    }

    @Test
    public void chatWithABlacklistingUserOnlyToasts() throws Exception {
        open(10006);
        // On the server, user 10006 has blacklisted the current user, so the message button shows
        // a toast and starts no activity.
        popupOf(10006).findViewById(R.id.img_message).performClick();
        TestSupport.idle();
        assertEquals(activity.getString(R.string.activity_lord_personal_infomation_pull_black_list), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
