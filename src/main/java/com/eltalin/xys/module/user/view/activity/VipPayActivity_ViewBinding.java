/*
 * Binds the VIP payment screen's views into the activity's fields and clears them again. The
 * constructor looks up each required view by id under the given root, checks its type and assigns
 * it to the matching field. unbind nulls those fields and the stored target. No click listeners
 * are attached here, only field references.
 */
package com.eltalin.xys.module.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalin.xys.R;
import com.eltalin.xys.base.widget.ScrollViewWithListView;

/**
 * vip支付界面
 */

public class VipPayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind relies on it to detect a second call.
   */
  private VipPayActivity target;

  @UiThread
  public VipPayActivity_ViewBinding(VipPayActivity target) {
    // Uses the window's decor view as the search root, so this form works only once the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipPayActivity_ViewBinding(VipPayActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type; the quoted text
    // names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_common_name, "field 'tvTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.actionbar_common_back, "field 'imgBack'", ImageView.class);
    target.lvVipProduct = Utils.findRequiredViewAsType(source, R.id.user_vip_pay_activity_lv_product, "field 'lvVipProduct'", ScrollViewWithListView.class);
    target.llytAlipay = Utils.findRequiredViewAsType(source, R.id.user_vip_pay_activity_llyt_alipay, "field 'llytAlipay'", LinearLayout.class);
    target.llytWechat = Utils.findRequiredViewAsType(source, R.id.user_vip_pay_activity_llyt_wechat, "field 'llytWechat'", LinearLayout.class);
    target.llytBankcard = Utils.findRequiredViewAsType(source, R.id.user_vip_pay_activity_llyt_bankcard, "field 'llytBankcard'", LinearLayout.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.user_vip_pay_activity_tv_agreement_warning, "field 'tvAgreement'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.user_vip_pay_activity_tv_submit, "field 'tvSubmit'", TextView.class);
    target.chkAlipay = Utils.findRequiredViewAsType(source, R.id.user_vip_pay_activity_chk_alipay, "field 'chkAlipay'", CheckBox.class);
    target.chkWechat = Utils.findRequiredViewAsType(source, R.id.user_vip_pay_activity_chk_wechat, "field 'chkWechat'", CheckBox.class);
    target.chkBankcard = Utils.findRequiredViewAsType(source, R.id.user_vip_pay_activity_chk_bankcard, "field 'chkBankcard'", CheckBox.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.user_vip_pay_activity_tv_total, "field 'tvTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipPayActivity target = this.target;
    // A second unbind fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches any later call.
    this.target = null;

    target.tvTitle = null;
    target.imgBack = null;
    target.lvVipProduct = null;
    target.llytAlipay = null;
    target.llytWechat = null;
    target.llytBankcard = null;
    target.tvAgreement = null;
    target.tvSubmit = null;
    target.chkAlipay = null;
    target.chkWechat = null;
    target.chkBankcard = null;
    target.tvTotal = null;
  }
}
