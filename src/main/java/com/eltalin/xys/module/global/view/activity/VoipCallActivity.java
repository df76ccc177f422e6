/*
 * Outgoing call screen that receives the callee as a CallingUserInfo extra and shows only the
 * nickname.
 */
package com.eltalin.xys.module.global.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.eltalin.xys.entry.CallingUserInfo;

public class VoipCallActivity extends Activity {
    public static void startActivityCallOut(Context context, CallingUserInfo userInfo) {
        // Uses the same userInfo key that onCreate reads; the object must stay Serializable to
        // travel in the Intent.
        context.startActivity(new Intent(context, VoipCallActivity.class).putExtra("userInfo", userInfo));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starting this screen without the extra leaves user null, and the nickname lookup below
        // throws.
        CallingUserInfo user = (CallingUserInfo) getIntent().getSerializableExtra("userInfo");
        TextView text = new TextView(this);
        text.setText(user.getNickname());
        setContentView(text);
    }
}
