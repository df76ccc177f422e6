/*
 * Registration screen: the user picks a country code from a dialog, enters a phone number and
 * requests registration through UserModel. A successful reply saves the returned uid and opens the
 * password screen with the phone and uid; any other reply toasts the server's message. The QQ and
 * WeChat buttons start a third-party sign-in whose callback only reports a missing result, and the
 * remaining taps open the agreement page or close the screen.
 */
package com.eltalin.xys.module.user.view.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltalin.xys.R;
import com.eltalin.xys.base.BaseActivity;
import com.eltalin.xys.manage.config.UserConfigManage;
import com.eltalin.xys.module.global.view.activity.BaseWebActivity;
import com.eltalin.xys.net.UserModel;
import com.eltalin.xys.net.entry.RegisterResult;
import com.eltalin.xys.net.result.UserModelResult;
import com.eltalin.xys.util.ToastUtil;
import com.umeng.socialize.AuthClient;

/**
 * 注册界面
 */
public class RegisterActivity extends BaseActivity {

    @BindView(R.id.tv_phone_national_code)
    TextView tvPhoneNationalCode;
    @BindView(R.id.login_input_phone)
    EditText edtPhone;
    @BindView(R.id.btn_send_code)
    Button btnSendCode;
    @BindView(R.id.register_thirdpard)
    LinearLayout llytThirdpart;

    /**
     * Set on each send-code tap and read later by the registration callback, so the password
     * screen receives the number that was actually submitted.
     */
    private String mPhone;
    private UserModel mUserModel = new UserModel(new UserModelResult() {
        @Override
        public void requestRegisterResult(RegisterResult result) {
            // Status 1 is the only success case; any other status shows the reply's content text.
            if (result.getStatus() == 1) {
                UserConfigManage.getInstance().saveUser(result.getUid(), "");
                SetPasswrodActivity.start(RegisterActivity.this, mPhone, result.getUid());
            } else {
                ToastUtil.showToast(result.getContent());
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_phone_national_code)
    void onPhoneNationalCodeClick() {
        // The chosen entry is copied verbatim into the code label; any "+" it holds is stripped
        // only when the code is sent.
        String[] codes = getResources().getStringArray(R.array.national_codes);
        new AlertDialog.Builder(this)
                .setItems(codes, (dialog, which) -> tvPhoneNationalCode.setText(codes[which]))
                .show();
    }

    @OnClick(R.id.btn_send_code)
    void onSendCodeClick() {
        mPhone = edtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(mPhone)) {
            ToastUtil.showToast("请输入手机号");
        } else {
            // Sends the country code with every "+" removed, e.g. "+86" becomes "86", together
            // with the trimmed phone number.
            mUserModel.requestRegister(tvPhoneNationalCode.getText().toString().replace("+", ""), mPhone);
        }
    }

    @OnClick(R.id.img_qq)
    void onQQLoginClick() {
        AuthClient.signIn(this, AuthClient.Platform.QQ, this::onSignIn);
    }

    @OnClick(R.id.img_wechat)
    void onWechatClick() {
        AuthClient.signIn(this, AuthClient.Platform.WEIXIN, this::onSignIn);
    }

    private void onSignIn(AuthClient.Platform platform, java.util.Map<String, String> userInfo) {
        // Only a null userInfo is handled, with a toast naming the platform that did not sign in.
        if (userInfo == null) {
            ToastUtil.showToast(platform == AuthClient.Platform.QQ ? "QQ未登录" : "微信未登录");
        }
    }

    @OnClick(R.id.tv_agreement)
    void onAgreementClick() {
        BaseWebActivity.startActivity(this, getString(R.string.register_agreement_url));
    }

    @OnClick(R.id.back_login_in)
    void backPressed() {
        finish();
    }
}
