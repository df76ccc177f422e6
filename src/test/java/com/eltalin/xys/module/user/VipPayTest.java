/*
 * Robolectric tests of VipPayActivity. The product list loads from the server. Submitting shows a
 * toast while no product or pay method is chosen. The card path places an order and starts the pay
 * screen for a result, and that result's pay_result extra decides the toast and whether the screen
 * closes. RegisterTest shares its loadedUrl and toast helpers.
 */
package com.eltalin.xys.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.eltalin.xys.R;
import com.eltalin.xys.TestSupport;
import com.eltalin.xys.module.global.view.activity.BaseWebActivity;
import com.eltalin.xys.module.user.view.activity.VipPayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** VIP purchase: products, missing-choice toasts, the order, each pay stand-in's answer. */
@RunWith(RobolectricTestRunner.class)
public class VipPayTest {
    private VipPayActivity vip;
    private ListView list;

    @Before
    public void open() throws Exception {
        TestSupport.startServer();
        TestSupport.login(10001, "狼王小明");
        vip = Robolectric.buildActivity(VipPayActivity.class).setup().get();
        list = vip.findViewById(R.id.user_vip_pay_activity_lv_product);
        // The adapter is set when the server answers; the extra idle lets the list lay out its
        // rows so getChildAt finds them.
        TestSupport.idleUntil(() -> list.getAdapter() != null);
        TestSupport.idle();
    }

    @Test
    public void buysVipByCard() throws Exception {
        // The server returns three products, and row 1 is the second of them.
        assertEquals(3, list.getChildCount());
        assertEquals("季度会员", ((TextView) list.getChildAt(1).findViewById(R.id.item_vip_product_tv_name)).getText());
        submit("请勾选所要购买的套餐");
        list.getChildAt(1).performClick();
        // Tapping row 1 selects it, and the total shows that product's price.
        assertEquals("80", ((TextView) vip.findViewById(R.id.user_vip_pay_activity_tv_total)).getText().toString());
        submit("请选择支付方式");
        Intent pay = payByCard();
        // The pay screen receives the order's transaction number in the tn extra.
        assertEquals("1000100000001", pay.getStringExtra("tn"));
        // The first order stored on the server records moneyid 2 for the product in row 1.
        assertEquals("2", StubServer.seed.getAsJsonArray("orders").get(0).getAsJsonObject().get("moneyid").getAsString());
        cardAnswer(pay, "success", "支付成功");
        assertTrue(vip.isFinishing());
    }

    @Test
    public void unpaidAnswersAndAgreement() throws Exception {
        vip.findViewById(R.id.user_vip_pay_activity_tv_agreement_warning).performClick();
        assertEquals("http://api.shop.example/html/member/memberclause/", loadedUrl(vip));
        list.getChildAt(0).performClick();
        vip.findViewById(R.id.user_vip_pay_activity_llyt_alipay).performClick();
        // With row 0 and Alipay chosen, submitting ends in a failure toast.
        submit("支付失败");
        vip.findViewById(R.id.user_vip_pay_activity_llyt_wechat).performClick();
        // Choosing WeChat unchecks Alipay, so only one pay method is checked at a time.
        assertFalse(((CheckBox) vip.findViewById(R.id.user_vip_pay_activity_chk_alipay)).isChecked());
        submit("请先安装微信客户端");
        Intent pay = payByCard();
        // The same intent is answered twice; unlike success, neither cancel nor fail finishes the
        // activity.
        cardAnswer(pay, "cancel", "支付取消");
        cardAnswer(pay, "fail", "支付失败");
        assertFalse(vip.isFinishing());
    }

    private Intent payByCard() throws Exception {
        vip.findViewById(R.id.user_vip_pay_activity_llyt_bankcard).performClick();
        vip.findViewById(R.id.user_vip_pay_activity_tv_submit).performClick();
        // The order is placed on the server before the pay screen starts, so the test waits until
        // that activity is queued for a result.
        TestSupport.idleUntil(() -> shadowOf(vip).peekNextStartedActivityForResult() != null);
        return shadowOf(vip).getNextStartedActivityForResult().intent;
    }

    private void cardAnswer(Intent pay, String result, String toast) throws Exception {
        // Feeds the pay screen's answer to the activity's result handling with RESULT_OK, where
        // the pay_result extra is success, cancel or fail.
        shadowOf(vip).receiveResult(pay, Activity.RESULT_OK, new Intent().putExtra("pay_result", result));
        toast(toast);
    }

    private void submit(String toast) throws Exception {
        vip.findViewById(R.id.user_vip_pay_activity_tv_submit).performClick();
        toast(toast);
    }

    static String loadedUrl(Activity from) {
        Activity web = TestSupport.startNext(from, BaseWebActivity.class);
        // The web screen's WebView is the first child of its content frame, and the helper returns
        // the last URL loaded into it.
        return shadowOf((WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0)).getLastLoadedUrl();
    }

    static void toast(String text) throws Exception {
        // Waits until the latest toast has this text, failing after the ten seconds idleUntil
        // allows. If an earlier toast had the same text, the wait ends at once.
        TestSupport.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
