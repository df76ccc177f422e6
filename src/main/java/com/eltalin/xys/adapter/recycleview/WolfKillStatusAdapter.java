/*
 * Shows per-role win records, one row per role with its name and a wins-over-games line. setList
 * replaces the whole list and redraws.
 */
package com.eltalin.xys.adapter.recycleview;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltalin.xys.R;
import com.eltalin.xys.entry.parser.WinResult.RoleResult;

import java.util.ArrayList;

public class WolfKillStatusAdapter extends RecyclerView.Adapter {
    private ArrayList<RoleResult> list = new ArrayList<>();

    public void setList(ArrayList<RoleResult> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wolf_kill_status, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The count line reads like 胜3/5局 for a role with 3 wins in 5 games, built from getWins
        // and getTotle.
        RoleResult role = list.get(position);
        ((TextView) holder.itemView.findViewById(R.id.txt_role)).setText(role.getRole());
        ((TextView) holder.itemView.findViewById(R.id.txt_role_count)).setText("胜" + role.getWins() + "/" + role.getTotle() + "局");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
