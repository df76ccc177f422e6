/*
 * Lays gifts out as a four-column grid of cells showing name and price, rebuilt on each setGifts
 * call; a tap highlights only that cell and reports its gift to the listener.
 */
package com.eltalin.xys.adapter.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import com.eltalin.xys.R;
import com.eltalin.xys.net.entry.GiftListResult;

import java.util.List;

public class GridViewPager extends GridLayout {

    public interface OnGiftClickListener {
        void onGiftClick(GiftListResult.Gift gift);
    }

    public GridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(4);
    }

    public void setGifts(List<GiftListResult.Gift> gifts, final OnGiftClickListener listener) {
        // Clears the previous cells so repeated calls replace the grid instead of appending to it.
        removeAllViews();
        for (final GiftListResult.Gift gift : gifts) {
            // Inflated with attachToRoot false so the layout params come from this grid while
            // addView attaches it below.
            View cell = LayoutInflater.from(getContext()).inflate(R.layout.item_gift_cell, this, false);
            ((TextView) cell.findViewById(R.id.gift_name)).setText(gift.getName());
            ((TextView) cell.findViewById(R.id.gift_price)).setText(String.valueOf(gift.getPrice()));
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Marks the tapped cell selected and all others unselected, so only one
                    // highlight shows at a time.
                    for (int i = 0; i < getChildCount(); i++) {
                        getChildAt(i).setSelected(getChildAt(i) == v);
                    }
                    listener.onGiftClick(gift);
                }
            });
            addView(cell);
        }
    }
}
