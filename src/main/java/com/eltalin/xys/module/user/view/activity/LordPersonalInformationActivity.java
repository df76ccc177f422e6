/*
 * Shows a single TextView reading "ID:" followed by the "lzuid" int extra, which falls back to 0
 * when the launching intent does not carry it.
 */
package com.eltalin.xys.module.user.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class LordPersonalInformationActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("ID:" + getIntent().getIntExtra("lzuid", 0));
        setContentView(text);
    }
}
