package com.eltalin.xys.module.user.view.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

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

    TextView tvPhoneNationalCode;
    EditText edtPhone;
    Button btnSendCode;
    LinearLayout llytThirdpart;

    private String mPhone;
    private UserModel mUserModel = new UserModel(new UserModelResult() {
        @Override
        public void requestRegisterResult(RegisterResult result) {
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

    void onPhoneNationalCodeClick() {
        String[] codes = getResources().getStringArray(R.array.national_codes);
        new AlertDialog.Builder(this)
                .setItems(codes, (dialog, which) -> tvPhoneNationalCode.setText(codes[which]))
                .show();
    }

    void onSendCodeClick() {
        mPhone = edtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(mPhone)) {
            ToastUtil.showToast("请输入手机号");
        } else {
            mUserModel.requestRegister(tvPhoneNationalCode.getText().toString().replace("+", ""), mPhone);
        }
    }

    void onQQLoginClick() {
        AuthClient.signIn(this, AuthClient.Platform.QQ, this::onSignIn);
    }

    void onWechatClick() {
        AuthClient.signIn(this, AuthClient.Platform.WEIXIN, this::onSignIn);
    }

    private void onSignIn(AuthClient.Platform platform, java.util.Map<String, String> userInfo) {
        if (userInfo == null) {
            ToastUtil.showToast(platform == AuthClient.Platform.QQ ? "QQ未登录" : "微信未登录");
        }
    }

    void onAgreementClick() {
        BaseWebActivity.startActivity(this, getString(R.string.register_agreement_url));
    }

    void backPressed() {
        finish();
    }
}
