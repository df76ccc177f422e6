/*
 * Connects SetPasswrodActivity to its layout by storing three views in its fields and giving three
 * views debouncing click listeners that call the activity's handlers. The views with listeners are
 * kept here so that unbind can detach them. unbind clears those fields and listeners and fails on
 * a second call.
 */
package com.eltalin.xys.module.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltalin.xys.R;

/**
 * 设置密码界面
 */

public class SetPasswrodActivity_ViewBinding implements Unbinder {
  private SetPasswrodActivity target;

  private View view2131690929;

  private View view2131690172;

  private View view2131690169;

  @UiThread
  public SetPasswrodActivity_ViewBinding(SetPasswrodActivity target) {
    // The decor view serves as the lookup root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPasswrodActivity_ViewBinding(final SetPasswrodActivity target, View source) {
    this.target = target;

    View view;
    // The password field is bound as a field only and gets no listener.
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.login_input_password, "field 'edtPassword'",
      EditText.class);
    // The complete button is both stored on the activity and wired to btnCompleteClicked, so one
    // lookup serves both.
    target.btnComplete = Utils.castView(view =
            Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'btnCompleteClicked'"),
      R.id.btn_complete, "field 'btnComplete'", Button.class);
    view2131690929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCompleteClicked();
      }
    });
    target.imgCanNotSee = Utils.castView(view =
            Utils.findRequiredView(source, R.id.login_can_not_see, "field 'imgCanNotSee' and method 'onCanNotSeeClick'"),
      R.id.login_can_not_see, "field 'imgCanNotSee'", ImageView.class);
    view2131690172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCanNotSeeClick();
      }
    });
    // The back view only forwards clicks and is never assigned to an activity field.
    view = Utils.findRequiredView(source, R.id.back_login_in, "method 'onBackClicked'");
    view2131690169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPasswrodActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPassword = null;
    target.btnComplete = null;
    target.imgCanNotSee = null;

    // Detaching the listeners releases the activity they capture.
    view2131690929.setOnClickListener(null);
    view2131690929 = null;
    view2131690172.setOnClickListener(null);
    view2131690172 = null;
    view2131690169.setOnClickListener(null);
    view2131690169 = null;
  }
}
