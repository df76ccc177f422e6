/*
 * Tests the gift panel used in rooms, hosted here by the ranking activity, with user 10001 sending
 * to uid 10002. setUp shows the popup through GiftPopupWindow, taps its gift image to open the
 * panel, and waits until the pager holds four gift cells. A send takes two taps: gift_send shows
 * the animation dialog, and that dialog's own send button commits. The balance is then checked
 * both on screen and in the server's user record. Amounts go through the custom number input, and
 * dialogs are found by their class name used as the fragment tag.
 */
package com.eltalin.xys.module.wolfkill.room;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.eltalin.xys.R;
import com.eltalin.xys.TestSupport;
import com.eltalin.xys.adapter.gift.GridViewPager;
import com.eltalin.xys.module.global.view.dialog.GiftAnimDialogFragment;
import com.eltalin.xys.module.global.view.fragment.LoginDialogFragment;
import com.eltalin.xys.module.user.view.activity.UmoneyChargeActivity;
import com.eltalin.xys.module.wolfkill.WolfRankingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class GiftTest {
    /**
     * Hosts the popups and the dialog fragments; it is passed twice to GiftPopupWindow.
     */
    private WolfRankingActivity activity;
    private View panel;

    @Before
    public void openGiftPanel() throws Exception {
        TestSupport.startServer();
        TestSupport.login(10001, "狼王小明");
        activity = Robolectric.buildActivity(WolfRankingActivity.class).setup().get();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // HallMainInfo brings up the first popup asynchronously, so the test polls for it.
        new GiftPopupWindow(10002, activity, activity).HallMainInfo();
        TestSupport.idleUntil(() -> app.getLatestPopupWindow() != null);
        app.getLatestPopupWindow().getContentView().findViewById(R.id.img_gif).performClick();
        // Taken after the tap, so later lookups use the gift panel rather than the first popup.
        panel = app.getLatestPopupWindow().getContentView();
        TestSupport.idleUntil(() -> pager().getChildCount() == 4);
    }

    @Test
    public void sendsAGiftAndShowsTheLowerBalance() throws Exception {
        assertEquals("玫瑰", text(pager().getChildAt(0), R.id.gift_name));
        assertEquals("余额:200", text(panel, R.id.gift_umoney));
        pager().getChildAt(0).performClick();
        // An empty amount is rejected with a toast, and nothing is sent.
        amount("");
        assertEquals("请输入数字", ShadowToast.getTextOfLatestToast());
        amount("3");
        // Three of the first gift take the balance from 200 to 170, so each costs 10: 200 - 3 ×
        // 10.
        send();
        assertEquals("玫瑰 x3", text(dialog(GiftAnimDialogFragment.class).getView(), R.id.gift_anim_gift));
        TestSupport.idleUntil(() -> text(panel, R.id.gift_umoney).equals("余额:170"));
        assertEquals(170, StubServer.user(10001).get("umoney").getAsInt());
    }

    @Test
    public void balanceChecksCharmGiftAndRechargePrompt() throws Exception {
        // Sending 16 of cell 3 leaves umoney at 200 and ends with the charm text at 0. Tapping
        // send again with the same selection then toasts that the balance is too low.
        pager().getChildAt(3).performClick();
        amount("16");
        send();
        TestSupport.idleUntil(() -> text(panel, R.id.gift_charm).equals("魅力值:0"));
        assertEquals(200, StubServer.user(10001).get("umoney").getAsInt());
        panel.findViewById(R.id.gift_send).performClick();
        TestSupport.idle();
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());

        // One of cell 2 brings up the recharge prompt instead; confirming it opens the charge
        // screen, and the balance stays 200.
        pager().getChildAt(2).performClick();
        amount("1");
        send();
        TestSupport.idleUntil(() -> dialog(LoginDialogFragment.class) != null && dialog(LoginDialogFragment.class).getView() != null);
        View prompt = dialog(LoginDialogFragment.class).getView();
        assertEquals("马上去充", text(prompt, R.id.login_confirm));
        prompt.findViewById(R.id.login_confirm).performClick();
        TestSupport.startNext(activity, UmoneyChargeActivity.class);
        assertEquals(200, StubServer.user(10001).get("umoney").getAsInt());
    }

    private GridViewPager pager() {
        return (GridViewPager) panel.findViewById(R.id.flow_pager);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Returns null when no dialog of that class is attached.
     */
    private DialogFragment dialog(Class<?> cls) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(cls.getName());
    }

    /**
     * Opens the custom amount entry, types the value and confirms; idling lets the confirm handler
     * run.
     */
    private void amount(String num) {
        panel.findViewById(R.id.gift_num).performClick();
        ((EditText) panel.findViewById(R.id.custom_gift_num_input1)).setText(num);
        panel.findViewById(R.id.custom_gift_num_confirm1).performClick();
        TestSupport.idle();
    }

    /**
     * Idling after the first tap lets the animation dialog attach before its view is looked up. No
     * idle follows the second tap, so callers wait with idleUntil.
     */
    private void send() {
        panel.findViewById(R.id.gift_send).performClick();
        TestSupport.idle();
        dialog(GiftAnimDialogFragment.class).getView().findViewById(R.id.gift_anim_send).performClick();
    }
}
