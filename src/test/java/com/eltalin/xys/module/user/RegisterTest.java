/*
 * Robolectric tests of registration. In the phone flow, the user picks a national code and sends a
 * code, then lands on SetPasswrodActivity with the new uid saved. The server ends up storing the
 * MD5 of the password. Other tests cover a refused uid, the EventBus messages that close the
 * password screen, the third-party login toasts and the agreement page.
 */
package com.eltalin.xys.module.user;

import static com.eltalin.xys.module.user.VipPayTest.loadedUrl;
import static com.eltalin.xys.module.user.VipPayTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltalin.xys.R;
import com.eltalin.xys.TestSupport;
import com.eltalin.xys.manage.config.UserConfigManage;
import com.eltalin.xys.module.user.view.activity.RegisterActivity;
import com.eltalin.xys.module.user.view.activity.RegisterAvatarNicknameActivity;
import com.eltalin.xys.module.user.view.activity.SetPasswrodActivity;
import com.eltalin.xys.util.MD5;

import de.greenrobot.event.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stub.server.StubServer;

/** Register and set password, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /**
     * Built fresh before each test, after the server has been reset.
     */
    private RegisterActivity reg;

    @Before
    public void open() throws Exception {
        TestSupport.startServer();
        // setup takes the activity through create, start and resume, so its views and click
        // listeners exist before the first click.
        reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
    }

    @Test
    public void registersWithPhoneThenSetsPassword() throws Exception {
        // With the phone field still empty, sending a code only shows a toast asking for the
        // number.
        click(reg, R.id.btn_send_code);
        toast("请输入手机号");
        click(reg, R.id.tv_phone_national_code);
        // Item 1 of the national code dialog is the +852 entry checked on the next line, so
        // reordering that list breaks this index.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("+852", ((TextView) reg.findViewById(R.id.tv_phone_national_code)).getText().toString());
        ((EditText) reg.findViewById(R.id.login_input_phone)).setText("13800000000");
        click(reg, R.id.btn_send_code);
        // The code request is answered asynchronously, so the test idles until the next activity
        // is queued.
        TestSupport.idleUntil(() -> shadowOf(reg).peekNextStartedActivity() != null);
        SetPasswrodActivity set = TestSupport.startNext(reg, SetPasswrodActivity.class);
        Intent in = set.getIntent();
        int uid = in.getIntExtra("uid", 0);
        assertEquals("13800000000", in.getStringExtra("phoneNumber"));
        // The uid handed to the password screen is the same one saved as the current user.
        assertEquals(uid, UserConfigManage.getInstance().getUserId());
        // The server stores the national code without the plus sign.
        assertEquals("852", StubServer.user(uid).get("nationalCode").getAsString());

        EditText password = set.findViewById(R.id.login_input_password);
        // Five characters keep the complete button disabled and six enable it, so six is the
        // minimum length.
        password.setText("12345");
        assertFalse(set.findViewById(R.id.btn_complete).isEnabled());
        password.setText("123456");
        assertTrue(set.findViewById(R.id.btn_complete).isEnabled());
        // The eye icon switches between plain text and masking, and its drawable changes with it.
        click(set, R.id.login_can_not_see);
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        ImageView see = set.findViewById(R.id.login_can_not_see);
        assertEquals(R.drawable.password_to_login_see, shadowOf(see.getDrawable()).getCreatedFromResId());
        click(set, R.id.login_can_not_see);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(set, R.id.btn_complete);
        toast("设置成功");
        TestSupport.startNext(set, RegisterAvatarNicknameActivity.class);
        // The server keeps the MD5 of the password, not the password itself.
        assertEquals(MD5.md5("123456"), StubServer.user(uid).get("password").getAsString());
    }

    @Test
    public void refusedPasswordBackAndEvent() throws Exception {
        // The server has no user 99999, so completing the password only brings a refusal toast.
        Intent in = new Intent(reg, SetPasswrodActivity.class).putExtra("uid", 99999);
        SetPasswrodActivity set = Robolectric.buildActivity(SetPasswrodActivity.class, in).setup().get();
        ((EditText) set.findViewById(R.id.login_input_password)).setText("123456");
        click(set, R.id.btn_complete);
        toast("用户不存在");
        // Only the message with what 510 finishes the screen; 509 leaves it open.
        EventBus.getDefault().post(Message.obtain(null, 509));
        assertFalse(set.isFinishing());
        EventBus.getDefault().post(Message.obtain(null, 510));
        assertTrue(set.isFinishing());
        // A new instance is built because the previous one is already finishing.
        set = Robolectric.buildActivity(SetPasswrodActivity.class, in).setup().get();
        click(set, R.id.back_login_in);
        assertTrue(set.isFinishing());
    }

    @Test
    public void signInAgreementAndBack() throws Exception {
        // With neither QQ nor WeChat logged in, each icon only shows a toast.
        click(reg, R.id.img_qq);
        toast("QQ未登录");
        click(reg, R.id.img_wechat);
        toast("微信未登录");
        click(reg, R.id.tv_agreement);
        // The agreement link opens BaseWebActivity on the address from the register_agreement_url
        // resource.
        assertEquals(reg.getString(R.string.register_agreement_url), loadedUrl(reg));
        click(reg, R.id.back_login_in);
        assertTrue(reg.isFinishing());
    }

    private static void click(Activity a, int id) {
        // Idles after each click so posted work, such as toasts and dialogs, runs before the next
        // assertion.
        a.findViewById(id).performClick();
        TestSupport.idle();
    }
}
