/*
 * Lets a newly registered user choose a password. The phone number and uid arrive as intent
 * extras, and the complete button is enabled only while the input holds at least six characters.
 * On completion the MD5 hash of the input is sent with the uid through UserModel. The inner result
 * class shows a toast and, on status 1, opens RegisterAvatarNicknameActivity; otherwise it shows
 * the server's message. The screen closes on back or on an incoming message with what 510.
 */
package com.eltalin.xys.module.user.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltalin.xys.R;
import com.eltalin.xys.base.BaseActivity;
import com.eltalin.xys.net.UserModel;
import com.eltalin.xys.net.entry.ModifyPasswordResult;
import com.eltalin.xys.net.entry.StatusResult;
import com.eltalin.xys.net.result.UserModelResult;
import com.eltalin.xys.util.MD5;
import com.eltalin.xys.util.ToastUtil;

/**
 * 设置密码界面
 */
public class SetPasswrodActivity extends BaseActivity {

    /**
     * These views are injected by ButterKnife.bind in onCreate and stay null until then.
     */
    @BindView(R.id.login_input_password)
    EditText edtPassword;
    @BindView(R.id.btn_complete)
    Button btnComplete;
    @BindView(R.id.login_can_not_see)
    ImageView imgCanNotSee;

    /**
     * Both values are filled from extras in onCreate. If the extras are missing, uid stays 0 and
     * the request is sent with 0.
     */
    String mPhoneNumber;
    int uid;
    /**
     * This is created during field initialisation with a non-static inner callback, so results can
     * reach this activity's methods.
     */
    private UserModel mUserModel = new UserModel(new MyUserModelResult());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);
        // Binding must follow setContentView so the views exist, and it must come before the
        // listener below, which uses edtPassword.
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mPhoneNumber = bundle.getString("phoneNumber");
            uid = bundle.getInt("uid");
        }

        edtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // This check runs on every edit: 5 characters disable the button and 6 or more
                // enable it. The button's state before the first edit comes from the layout.
                if (charSequence.length() >= 6) {
                    btnComplete.setEnabled(true);
                } else {
                    btnComplete.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * 启动Activity
     */
    public static void start(Activity activity, String phoneNumber, int uid) {
        // These extra keys must match the ones read in onCreate.
        Intent intent = new Intent();
        intent.setClass(activity, SetPasswrodActivity.class);
        intent.putExtra("phoneNumber", phoneNumber);
        intent.putExtra("uid", uid);
        activity.startActivity(intent);
    }

    @OnClick(R.id.btn_complete)
    void btnCompleteClicked() {
        // Only the MD5 hash of the typed text is sent, never the plain password. The six-character
        // minimum is enforced only through the button's enabled state.
        mUserModel.requestModifyPassword(uid, MD5.md5(edtPassword.getText().toString()));
    }

    @OnClick(R.id.back_login_in)
    void onBackClicked() {
        finish();
    }

    /**
     * False means the password is masked. Each tap on the eye icon flips it and swaps the icon and
     * the transformation together.
     */
    boolean canSee;

    @OnClick(R.id.login_can_not_see)
    void onCanNotSeeClick() {
        if (!canSee) {
            canSee = true;
            imgCanNotSee.setImageResource(R.drawable.password_to_login_see);
            // HideReturnsTransformationMethod shows the text plainly, while
            // PasswordTransformationMethod masks it.
            edtPassword.setTransformationMethod(HideReturnsTransformationMethod
                    .getInstance());
        } else {
            canSee = false;
            imgCanNotSee.setImageResource(R.drawable.password_to_login_can_not_see);
            edtPassword.setTransformationMethod(PasswordTransformationMethod
                    .getInstance());
        }
    }

    /**
     * 处理回主线程事件
     */
    @Override
    public void onEventMainThread(Message msg) {
        super.onEventMainThread(msg);
        // Only what 510 closes this screen. Every other message is handled only by the base class.
        if (msg.what == 510) {
            finish();
        }
    }

    /**
     * Both overloads react the same way, whichever result type the model delivers. Status 1 counts
     * as success.
     */
    class MyUserModelResult extends UserModelResult {

        @Override
        public void requestModifyPasswordResult(StatusResult statusResult) {
            if (statusResult.getStatus() == 1) {
                ToastUtil.showToast("设置成功");
                // This activity is not finished here, so it stays below the next screen.
                RegisterAvatarNicknameActivity.startActivity(SetPasswrodActivity.this);
            } else {
                ToastUtil.showToast(statusResult.getContent());
            }
        }

        @Override
        public void requestModifyPasswordResult(ModifyPasswordResult modifyPasswordResult) {
            if (modifyPasswordResult.getStatus() == 1) {
                ToastUtil.showToast("设置成功");
                RegisterAvatarNicknameActivity.startActivity(SetPasswrodActivity.this);
            } else {
                ToastUtil.showToast(modifyPasswordResult.getContent());
            }
        }
    }
}
