/*
 * Charge screen that shows only a TextView holding the hall_umoney_charge string; startActivity
 * launches it from a given Context with an explicit intent.
 */
package com.eltalin.xys.module.user.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.eltalin.xys.R;

public class UmoneyChargeActivity extends Activity {
    /**
     * Adds no flags or extras, so the screen needs nothing from its caller.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, UmoneyChargeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(R.string.hall_umoney_charge);
        setContentView(title);
    }
}
