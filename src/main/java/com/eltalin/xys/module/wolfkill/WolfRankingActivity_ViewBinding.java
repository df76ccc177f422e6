/*
 * Binds the ranking screen's result RecyclerView to its field and makes the back image call the
 * activity's back method through a debounced listener; unbind clears the field and that listener.
 */
package com.eltalin.xys.module.wolfkill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltalin.xys.R;

public class WolfRankingActivity_ViewBinding implements Unbinder {
  private WolfRankingActivity target;

  /**
   * The back image is not stored on the activity, so this reference is the only way unbind can
   * reach it to remove the listener.
   */
  private View view2131691082;

  @UiThread
  public WolfRankingActivity_ViewBinding(WolfRankingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WolfRankingActivity_ViewBinding(final WolfRankingActivity target, View source) {
    this.target = target;

    View view;
    target.rvResult = Utils.findRequiredViewAsType(source, R.id.rv_wewolf_result, "field 'rvResult'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
    view2131691082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not forwarded, because back takes no argument.
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WolfRankingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvResult = null;

    view2131691082.setOnClickListener(null);
    view2131691082 = null;
  }
}
