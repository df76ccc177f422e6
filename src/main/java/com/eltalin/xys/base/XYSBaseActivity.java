/*
 * Fixes the setup order for activities that declare a layout id and three init hooks.
 */
package com.eltalin.xys.base;

import android.os.Bundle;

import butterknife.ButterKnife;

/**
 * 设置布局并绑定控件后, 依次调用initView, initData, initClick
 */
public abstract class XYSBaseActivity extends BaseActivity {

    public abstract int getContentViewId();

    public abstract void initView();

    public abstract void initData();

    public abstract void initClick();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which finds the views to bind in it; the
        // hooks then run in order, so initData and initClick can rely on what initView prepared.
        setContentView(getContentViewId());
        ButterKnife.bind(this);
        initView();
        initData();
        initClick();
    }
}
