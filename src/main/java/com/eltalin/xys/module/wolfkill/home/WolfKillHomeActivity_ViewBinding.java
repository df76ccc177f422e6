/*
 * Connects the home screen's layout to its activity. The constructor assigns the profile views,
 * the recommendation list, the main layout and the tv_renovate text to fields, then gives nine
 * views a debounced click listener. recharge and goPersonalInfo have their own methods, while
 * tv_renovate, back, ranking, normal game, user guide, create room and search room all go to one
 * onClick(View), which tells them apart by the clicked view. Each clicked view is kept in a field
 * here so unbind can detach its listener after clearing the activity's fields.
 */
package com.eltalin.xys.module.wolfkill.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.eltalin.xys.R;

public class WolfKillHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are gone, and a
   * second unbind then throws.
   */
  private WolfKillHomeActivity target;

  /**
   * References to the nine clickable views. Only tv_renovate also has a field on the activity, so
   * the rest can be reached for cleanup only through these.
   */
  private View rechargeView;
  private View personalView;
  private View backView;
  private View rankingView;
  private View normalGameView;
  private View userGuideView;
  private View createRoomView;
  private View searchRoomView;
  private View renovateView;

  @UiThread
  public WolfKillHomeActivity_ViewBinding(WolfKillHomeActivity target) {
    // Searches from the window's decor view, so it needs the activity's content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WolfKillHomeActivity_ViewBinding(final WolfKillHomeActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is missing from the layout or the view has another type,
    // naming the field in the message.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", SimpleDraweeView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtId = Utils.findRequiredViewAsType(source, R.id.txt_user_id, "field 'txtId'", TextView.class);
    target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txtMoney'", TextView.class);
    target.rvSayu = Utils.findRequiredViewAsType(source, R.id.rv_sayu, "field 'rvSayu'", RecyclerView.class);
    target.txtAge = Utils.findRequiredViewAsType(source, R.id.txt_age, "field 'txtAge'", TextView.class);
    target.imLevel = Utils.findRequiredViewAsType(source, R.id.imLevel, "field 'imLevel'", SimpleDraweeView.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.activity_wolf_kill_home, "field 'layoutMain'", RelativeLayout.class);
    // tv_renovate is both a field and a click source, so it is found once and then cast, unlike
    // the click-only views below.
    view = Utils.findRequiredView(source, R.id.tv_renovate, "field 'tv_renovate' and method 'onClick'");
    target.tv_renovate = Utils.castView(view, R.id.tv_renovate, "field 'tv_renovate'", TextView.class);
    renovateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onClick can branch on its id; seven views share this handler.
        target.onClick(p0);
      }
    });
    // No field is kept for this view; the listener calls recharge with no argument.
    view = Utils.findRequiredView(source, R.id.layout_recharge, "method 'recharge'");
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recharge();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_personal_information, "method 'goPersonalInfo'");
    personalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goPersonalInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_ranking, "method 'onClick'");
    rankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_normal_game, "method 'onClick'");
    normalGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_user_guide, "method 'onClick'");
    userGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_create_room, "method 'onClick'");
    createRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_search_room, "method 'onClick'");
    searchRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WolfKillHomeActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the view references below after
    // they were nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
    target.txtName = null;
    target.txtId = null;
    target.txtMoney = null;
    target.rvSayu = null;
    target.txtAge = null;
    target.imLevel = null;
    target.layoutMain = null;
    target.tv_renovate = null;

    // Listeners are removed so the views stop holding the activity through the anonymous listeners
    // that captured target.
    renovateView.setOnClickListener(null);
    renovateView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    personalView.setOnClickListener(null);
    personalView = null;
    backView.setOnClickListener(null);
    backView = null;
    rankingView.setOnClickListener(null);
    rankingView = null;
    normalGameView.setOnClickListener(null);
    normalGameView = null;
    userGuideView.setOnClickListener(null);
    userGuideView = null;
    createRoomView.setOnClickListener(null);
    createRoomView = null;
    searchRoomView.setOnClickListener(null);
    searchRoomView = null;
  }
}
