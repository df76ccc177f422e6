/*
 * Base fragment that builds its view from the subclass's layout id and then runs the subclass's
 * initView. It reports each resume and pause to the analytics agent, using the class name as the
 * page name.
 */
package com.eltalin.xys.base;

import com.umeng.analytics.MobclickAgent;
import com.xys.app.base.BSFragment;

/**
 * Description:xys的fragment基类
 */
public abstract class XBaseFragment extends BSFragment {

  public abstract int getLayoutId();

  public abstract void initView();


  @Override
  public void installViews() {
    // The layout is set first so that initView runs against the inflated content.
    setContentView(getLayoutId());
    initView();
  }

  @Override
  public void onResume() {
    super.onResume();
    MobclickAgent.onResume(mActivity);
    MobclickAgent.onPageStart(getClass().getName());//统计页面
  }

  @Override
  public void onPause() {
    super.onPause();
    MobclickAgent.onPause(mActivity);
    MobclickAgent.onPageEnd(getClass().getName());
  }
}
