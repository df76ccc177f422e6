/*
 * Launch activity that stores itself in a static field for getContext and then opens the wolf-kill
 * home screen.
 */
package com.eltalin.xys.module.global.view.activity;

import android.content.Context;
import android.os.Bundle;

import com.eltalin.xys.base.BaseActivity;
import com.eltalin.xys.module.wolfkill.home.WolfKillHomeActivity;

/**
 * 启动界面: 打开狼人杀大厅
 */
public class MainActivity extends BaseActivity {

    private static Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        WolfKillHomeActivity.startActivity();
    }

    public static Context getContext() {
        return context;
    }
}
