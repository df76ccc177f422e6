/*
 * Connects WolfKillPersonalActivity's annotated fields to views found under a root view and wires
 * the back button to its back method; unbind undoes both. Construction looks up each view by id
 * and fails if it is missing or of the wrong type. unbind nulls the same fields and removes the
 * stored click listener. Unbinding a second time throws, because the target reference is cleared
 * on the first call.
 */
package com.eltalin.xys.module.wolfkill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.eltalin.xys.R;

public class WolfKillPersonalActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it becomes null in unbind, which is how a repeated unbind is detected.
   */
  private WolfKillPersonalActivity target;

  /**
   * Back-button view kept so unbind can remove the listener attached to it.
   */
  private View view2131691082;

  /**
   * Binds against the activity window's decor view, so ids are searched across the whole window
   * content.
   */
  @UiThread
  public WolfKillPersonalActivity_ViewBinding(WolfKillPersonalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WolfKillPersonalActivity_ViewBinding(final WolfKillPersonalActivity target, View source) {
    this.target = target;

    View view;
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    target.rvResult = Utils.findRequiredViewAsType(source, R.id.rv_chara_result, "field 'rvResult'", RecyclerView.class);
    target.txtCount = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'txtCount'", TextView.class);
    target.txtWinRate = Utils.findRequiredViewAsType(source, R.id.txt_win_rate, "field 'txtWinRate'", TextView.class);
    target.txtLose = Utils.findRequiredViewAsType(source, R.id.txt_lose, "field 'txtLose'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtAge = Utils.findRequiredViewAsType(source, R.id.txt_age, "field 'txtAge'", TextView.class);
    target.txtCredits = Utils.findRequiredViewAsType(source, R.id.txt_credits, "field 'txtCredits'", TextView.class);
    target.txtUserId = Utils.findRequiredViewAsType(source, R.id.txt_user_id, "field 'txtUserId'", TextView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", SimpleDraweeView.class);
    target.layoutPersonalInfo = Utils.findRequiredViewAsType(source, R.id.layout_personal_info, "field 'layoutPersonalInfo'", RelativeLayout.class);
    target.txtResult = Utils.findRequiredViewAsType(source, R.id.txt_result, "field 'txtResult'", TextView.class);
    target.txtWin = Utils.findRequiredViewAsType(source, R.id.txt_win, "field 'txtWin'", TextView.class);
    target.txtWinTitle = Utils.findRequiredViewAsType(source, R.id.txt_win_title, "field 'txtWinTitle'", TextView.class);
    target.layoutResult = Utils.findRequiredViewAsType(source, R.id.layout_result, "field 'layoutResult'", LinearLayout.class);
    target.layoutStatus = Utils.findRequiredViewAsType(source, R.id.layout_status, "field 'layoutStatus'", RelativeLayout.class);
    // space is bound as a plain View, so no type check applies to it.
    target.space = Utils.findRequiredView(source, R.id.space, "field 'space'");
    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txt_header, "field 'txtHeader'", TextView.class);
    target.activityWolfKillPersonal = Utils.findRequiredViewAsType(source, R.id.activity_wolf_kill_personal, "field 'activityWolfKillPersonal'", RelativeLayout.class);
    target.imgLv = Utils.findRequiredViewAsType(source, R.id.img_lv, "field 'imgLv'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
    view2131691082 = view;
    // The debouncing listener drops clicks that follow each other too quickly, so a rapid double
    // tap calls back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WolfKillPersonalActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rvHistory = null;
    target.rvResult = null;
    target.txtCount = null;
    target.txtWinRate = null;
    target.txtLose = null;
    target.txtName = null;
    target.txtAge = null;
    target.txtCredits = null;
    target.txtUserId = null;
    target.imgAvatar = null;
    target.layoutPersonalInfo = null;
    target.txtResult = null;
    target.txtWin = null;
    target.txtWinTitle = null;
    target.layoutResult = null;
    target.layoutStatus = null;
    target.space = null;
    target.txtHeader = null;
    target.activityWolfKillPersonal = null;
    target.imgLv = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    view2131691082.setOnClickListener(null);
    view2131691082 = null;
  }
}
