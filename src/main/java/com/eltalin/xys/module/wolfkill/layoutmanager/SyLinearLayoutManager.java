/*
 * A LinearLayoutManager whose canScrollVertically always answers false, so its RecyclerView never
 * scrolls vertically; everything else is inherited unchanged.
 */
package com.eltalin.xys.module.wolfkill.layoutmanager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class SyLinearLayoutManager extends LinearLayoutManager {
    public SyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
