/*
 * Connects a WolfKillRoomFragment to the views of its inflated layout. The constructor looks up
 * each required view by id, casts it and stores it in the fragment's fields. For clickable views
 * it also installs a debouncing listener that forwards to a fragment method. unbind reverses this
 * by nulling every field and detaching every listener, and it may run only once per binding. The
 * constructor must have completed before unbind, because unbind dereferences the saved click
 * views.
 */
package com.eltalin.xys.module.wolfkill.room;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltalin.xys.R;

public class WolfKillRoomFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; it becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private WolfKillRoomFragment target;

  /**
   * Views that received click listeners are kept here only so unbind can detach them. Exit and
   * setting have no fragment field of their own, so this is their only reference.
   */
  private View sendView;
  private View abandonView;
  private View skipView;
  private View inviteView;
  private View cancelView;
  private View exitView;
  private View settingView;

@UiThread
  public WolfKillRoomFragment_ViewBinding(final WolfKillRoomFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type. The
    // quoted description names the field in that error.
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.activity_wolf_kill_room, "field 'layoutMain'", RelativeLayout.class);
    target.rvChat = Utils.findRequiredViewAsType(source, R.id.rv_chat, "field 'rvChat'", RecyclerView.class);
    target.rvLeft = Utils.findRequiredViewAsType(source, R.id.rv_left_player, "field 'rvLeft'", RecyclerView.class);
    target.rvRight = Utils.findRequiredViewAsType(source, R.id.rv_right_player, "field 'rvRight'", RecyclerView.class);
    target.txtRoomNumber = Utils.findRequiredViewAsType(source, R.id.txt_room_number, "field 'txtRoomNumber'", TextView.class);
    target.txtDay = Utils.findRequiredViewAsType(source, R.id.txt_day, "field 'txtDay'", TextView.class);
    target.editSend = Utils.findRequiredViewAsType(source, R.id.edit_send, "field 'editSend'", EditText.class);
    // Clickable views are found first as a plain View and then cast for the field, so the same
    // object can be stored and given a listener. The description names both the field and the
    // method for error messages.
    View view = Utils.findRequiredView(source, R.id.txt_send, "field 'txtSend' and method 'sendMessage'");
    target.txtSend = Utils.castView(view, R.id.txt_send, "field 'txtSend'", TextView.class);
    sendView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one is re-enabled on
    // the main thread, so a rapid double tap calls the fragment method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMessage();
      }
    });
    target.imgSpeak = Utils.findRequiredViewAsType(source, R.id.img_speak, "field 'imgSpeak'", ImageView.class);
    target.txtIdList = Utils.findRequiredViewAsType(source, R.id.txt_id_list, "field 'txtIdList'", TextView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", EditText.class);
    target.imgSelfCard = Utils.findRequiredViewAsType(source, R.id.img_card, "field 'imgSelfCard'", ImageView.class);
    target.txtIntruction = Utils.findRequiredViewAsType(source, R.id.txt_instruction, "field 'txtIntruction'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_abandon, "field 'txtAbandon' and method 'abandon'");
    target.txtAbandon = Utils.castView(view, R.id.txt_abandon, "field 'txtAbandon'", TextView.class);
    abandonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.abandon();
      }
    });
    target.layoutCountDown = Utils.findRequiredViewAsType(source, R.id.layout_countdown, "field 'layoutCountDown'", LinearLayout.class);
    target.txtCountDown = Utils.findRequiredViewAsType(source, R.id.txt_countdown, "field 'txtCountDown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_skip, "field 'txtSkip' and method 'skipMac'");
    target.txtSkip = Utils.castView(view, R.id.txt_skip, "field 'txtSkip'", TextView.class);
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipMac();
      }
    });
    // Invite and cancel both call onAction with the clicked view, so the fragment tells them apart
    // by the view passed in.
    view = Utils.findRequiredView(source, R.id.txt_invitate, "field 'txtInviate' and method 'onAction'");
    target.txtInviate = Utils.castView(view, R.id.txt_invitate, "field 'txtInviate'", TextView.class);
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAction(p0);
      }
    });
    target.tvGiveUp = Utils.findRequiredViewAsType(source, R.id.tv_give_up, "field 'tvGiveUp'", TextView.class);
    target.llRoleCard = Utils.findRequiredViewAsType(source, R.id.ll_role_card, "field 'llRoleCard'", LinearLayout.class);
    target.tvRoleCardPosition = Utils.findRequiredViewAsType(source, R.id.tv_role_card_position, "field 'tvRoleCardPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_cancel, "field 'txtCancel' and method 'onAction'");
    target.txtCancel = Utils.castView(view, R.id.txt_cancel, "field 'txtCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAction(p0);
      }
    });
    // Exit and setting share onClick in the same way and need no fragment field.
    view = Utils.findRequiredView(source, R.id.layout_exit, "method 'onClick'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_setting, "method 'onClick'");
    settingView = view;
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
    WolfKillRoomFragment target = this.target;
    // target is read and cleared before anything else, so a second unbind fails here instead of
    // repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each fragment field set in the constructor is cleared, so the fragment holds no views once
    // its layout is gone.
    target.layoutMain = null;
    target.rvChat = null;
    target.rvLeft = null;
    target.rvRight = null;
    target.txtRoomNumber = null;
    target.txtDay = null;
    target.editSend = null;
    target.txtSend = null;
    target.imgSpeak = null;
    target.txtIdList = null;
    target.tvSend = null;
    target.imgSelfCard = null;
    target.txtIntruction = null;
    target.txtAbandon = null;
    target.layoutCountDown = null;
    target.txtCountDown = null;
    target.txtSkip = null;
    target.txtInviate = null;
    target.tvGiveUp = null;
    target.llRoleCard = null;
    target.tvRoleCardPosition = null;
    target.txtCancel = null;

    // The anonymous listeners capture the fragment, so removing them stops the views from keeping
    // it reachable after unbinding.
    sendView.setOnClickListener(null);
    sendView = null;
    abandonView.setOnClickListener(null);
    abandonView = null;
    skipView.setOnClickListener(null);
    skipView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    exitView.setOnClickListener(null);
    exitView = null;
    settingView.setOnClickListener(null);
    settingView = null;
  }
}
