/*
 * Connects RegisterActivity to its layout by looking up views under a source view, storing four of
 * them in the activity's fields and giving six clickable views debouncing listeners that call the
 * matching handler on the activity. Each clickable view is also kept in a private field so that
 * unbind can later remove its listener. The constructor must run after the activity's content view
 * is set. unbind may be called only once: it clears the activity's fields, detaches every listener
 * and drops the target.
 */
package com.eltalin.xys.module.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltalin.xys.R;

/**
 * 注册界面
 */

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bound fields and click callbacks. It is set to null by unbind, and that
   * null is how a second unbind call is detected.
   */
  private RegisterActivity target;

  /**
   * Each view field of this kind holds a view that received a click listener, so unbind can detach
   * that listener.
   */
  private View view2131690841;

  private View view2131692220;

  private View view2131690171;

  private View view2131690169;

  private View view2131692222;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Using the window's decor view as the source lets lookups search the whole activity
    // hierarchy, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and its description string names the field and
    // method for that error. castView then checks that the view is a TextView. The inline
    // assignment to view lets the same instance be stored and given its listener below.
    target.tvPhoneNationalCode = Utils.castView(view =
            Utils.findRequiredView(source, R.id.tv_phone_national_code, "field 'tvPhoneNationalCode' and method 'onPhoneNationalCodeClick'"),
      R.id.tv_phone_national_code,
      "field 'tvPhoneNationalCode'", TextView.class);
    view2131690171 = view;
    // The debouncing listener filters rapid repeat taps, so a quick double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoneNationalCodeClick();
      }
    });
    // This view is only assigned to a field and gets no listener, so no view reference is kept for
    // unbind.
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.login_input_phone, "field 'edtPhone'",
      EditText.class);
    target.btnSendCode = Utils.castView(view =
            Utils.findRequiredView(source, R.id.btn_send_code, "field 'btnSendCode' and method 'onSendCodeClick'"),
      R.id.btn_send_code, "field 'btnSendCode'", Button.class);
    view2131690841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendCodeClick();
      }
    });
    target.llytThirdpart = Utils.findRequiredViewAsType(source, R.id.register_thirdpard, "field 'llytThirdpart'",
      LinearLayout.class);
    // These views only forward clicks and are never stored on the activity, which is why the
    // description mentions only the method.
    view = Utils.findRequiredView(source, R.id.img_qq, "method 'onQQLoginClick'");
    view2131692220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQQLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wechat, "method 'onWechatClick'");
    view2131692221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWechatClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_login_in, "method 'backPressed'");
    view2131690169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onAgreementClick'");
    view2131692222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreementClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Clearing this.target before the rest makes any later call fail here instead of touching
    // views that have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhoneNationalCode = null;
    target.edtPhone = null;
    target.btnSendCode = null;
    target.llytThirdpart = null;

    // The listeners capture the activity, so removing them stops the views from keeping it
    // reachable after unbind.
    view2131690171.setOnClickListener(null);
    view2131690171 = null;
    view2131690841.setOnClickListener(null);
    view2131690841 = null;
    view2131692220.setOnClickListener(null);
    view2131692220 = null;
    view2131692221.setOnClickListener(null);
    view2131692221 = null;
    view2131690169.setOnClickListener(null);
    view2131690169 = null;
    view2131692222.setOnClickListener(null);
    view2131692222 = null;
  }

  /**
   * Holds the WeChat icon view for the same purpose as the other view fields; it is assigned in
   * the constructor and cleared in unbind.
   */
  private View view2131692221;
}
