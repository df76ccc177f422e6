/*
 * Lists the players of a finished wolf-kill game, one row each with avatar, nickname and role.
 * setPlayers replaces the list and redraws all rows.
 */
package com.eltalin.xys.adapter.recycleview;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.eltalin.xys.R;
import com.eltalin.xys.module.wolfkill.bean.GameResultDetail.ResultPlayer;

import java.util.ArrayList;

public class WolfKillResultDetailAdapter extends RecyclerView.Adapter {
    private ArrayList<ResultPlayer> players = new ArrayList<>();

    public void setPlayers(ArrayList<ResultPlayer> players) {
        this.players = players;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract; it
        // caches no child views.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wolf_kill_result_detail, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ResultPlayer player = players.get(position);
        // Child views are looked up on every bind because the holder keeps none.
        View v = holder.itemView;
        ((SimpleDraweeView) v.findViewById(R.id.img_avatar)).setImageURI(player.getAvatar());
        ((TextView) v.findViewById(R.id.txt_name)).setText(player.getNickname());
        ((TextView) v.findViewById(R.id.txt_role)).setText(player.getRole());
    }

    @Override
    public int getItemCount() {
        return players.size();
    }
}
