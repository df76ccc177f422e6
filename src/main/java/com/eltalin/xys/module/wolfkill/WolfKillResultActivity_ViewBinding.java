/*
 * Wires the game result screen's views into its activity: the back button, the title, the win and
 * loss labels and the two MaxRecyclerView lists. The back button is both stored in a field and
 * given a debounced click listener that forwards to onViewClicked. unbind nulls every field and
 * removes that listener.
 */
package com.eltalin.xys.module.wolfkill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltalin.xys.R;
import com.eltalin.xys.util.widget.MaxRecyclerView;

public class WolfKillResultActivity_ViewBinding implements Unbinder {
  private WolfKillResultActivity target;

  /**
   * Keeps the back button so unbind can still detach its listener after the activity's field has
   * been cleared.
   */
  private View view2131690061;

  @UiThread
  public WolfKillResultActivity_ViewBinding(WolfKillResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WolfKillResultActivity_ViewBinding(final WolfKillResultActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once as a plain View and then cast, because the same view serves both the field
    // and the click handler.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view2131690061 = view;
    // Debouncing ignores taps that follow too closely on an accepted one, so a quick double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvWin = Utils.findRequiredViewAsType(source, R.id.tv_win, "field 'tvWin'", TextView.class);
    target.rvWin = Utils.findRequiredViewAsType(source, R.id.rv_win, "field 'rvWin'", MaxRecyclerView.class);
    target.tvLoser = Utils.findRequiredViewAsType(source, R.id.tv_loser, "field 'tvLoser'", TextView.class);
    target.rvLoser = Utils.findRequiredViewAsType(source, R.id.rv_loser, "field 'rvLoser'", MaxRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WolfKillResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvWin = null;
    target.rvWin = null;
    target.tvLoser = null;
    target.rvLoser = null;

    view2131690061.setOnClickListener(null);
    view2131690061 = null;
  }
}
