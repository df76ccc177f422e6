/*
 * Ranking list with two view types: position 0 is a header showing the first three entries in
 * three slots, and every later position is a row for the entry at that same index. Header slot
 * taps go to one of three separate listeners together with the current top-three slice, and row
 * taps go to the item listener. None of these listeners is null-checked when called, so all must
 * be set before the user can tap.
 */
package com.eltalin.xys.adapter.recycleview;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltalin.xys.R;
import com.eltalin.xys.module.wolfkill.bean.wolfRankingTopBean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class WolfRankingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Header slot ids in rank order; slot i shows entry i.
     */
    private static final int[] SLOTS = {R.id.layout_one, R.id.layout_two, R.id.layout_three};
    private List<wolfRankingTopBean.Data> rankResult = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private HeadOneClickListener headOneClickListener;
    private HeadTwoClickListener headTwoClickListener;
    private HeadThreeClickListener headThreeClickListener;

    public void setPlayerWins(List<wolfRankingTopBean.Data> rankResult) {
        this.rankResult = rankResult;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the header and type 1 a normal row.
        return position == 0 ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // The header takes position 0 and shows entry 0, so the item count equals the list size.
        return rankResult.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(inflater.inflate(viewType == 0
                ? R.layout.item_wolf_ranking_head : R.layout.item_wolf_ranking, parent, false)) {
        };
        // Rows only need the item listener; the header wires its three slots below instead.
        if (viewType != 0) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onClick(view, holder.getAdapterPosition());
                }
            });
            return holder;
        }
        View.OnClickListener headClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The slice is taken from the current list at tap time, so it follows later
                // setPlayerWins calls; with two entries it holds two. It is a view backed by the
                // list, not a copy.
                List<wolfRankingTopBean.Data> topThree = rankResult.subList(0, Math.min(3, rankResult.size()));
                if (view.getId() == R.id.layout_one) {
                    headOneClickListener.onClick(view, 0, topThree);
                } else if (view.getId() == R.id.layout_two) {
                    headTwoClickListener.onClick(view, 1, topThree);
                } else {
                    headThreeClickListener.onClick(view, 2, topThree);
                }
            }
        };
        for (int slot : SLOTS) {
            holder.itemView.findViewById(slot).setOnClickListener(headClick);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position > 0) {
            bindRow(holder.itemView, position);
            return;
        }
        for (int i = 0; i < SLOTS.length; i++) {
            View slot = holder.itemView.findViewById(SLOTS[i]);
            // Slots without an entry become invisible rather than gone, so they keep their space;
            // with two entries, slot three is hidden.
            slot.setVisibility(i < rankResult.size() ? View.VISIBLE : View.INVISIBLE);
            if (i < rankResult.size()) {
                bindRow(slot, i);
            }
        }
    }

    /**
     * Fills one row or header slot; the rank shown is the index plus one, so entry 0 shows 1.
     */
    private void bindRow(View view, int position) {
        wolfRankingTopBean.Data data = rankResult.get(position);
        ((TextView) view.findViewById(R.id.txt_rank)).setText(String.valueOf(position + 1));
        ((SimpleDraweeView) view.findViewById(R.id.img_avatar)).setImageURI(data.getAvatar());
        ((TextView) view.findViewById(R.id.txt_name)).setText(data.getNickname());
        ((TextView) view.findViewById(R.id.txt_wins)).setText(String.valueOf(data.getWins()));
    }

    public void setClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setHeadOneClickListener(HeadOneClickListener headOneClickListener) {
        this.headOneClickListener = headOneClickListener;
    }

    public void setHeadTwoClickListener(HeadTwoClickListener headTwoClickListener) {
        this.headTwoClickListener = headTwoClickListener;
    }

    public void setHeadThreeClickListener(HeadThreeClickListener headThreeClickListener) {
        this.headThreeClickListener = headThreeClickListener;
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    public interface HeadOneClickListener {
        void onClick(View view, int position, List<wolfRankingTopBean.Data> topThree);
    }

    public interface HeadTwoClickListener {
        void onClick(View view, int position, List<wolfRankingTopBean.Data> topThree);
    }

    public interface HeadThreeClickListener {
        void onClick(View view, int position, List<wolfRankingTopBean.Data> topThree);
    }
}
