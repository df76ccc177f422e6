/*
 * RecyclerView adapter for recommended users, each row showing an avatar, a nickname and an
 * invited or invite label. The list is swapped whole through setSayous, which redraws every row,
 * and row taps go with the row's position to an optional listener.
 */
package com.eltalin.xys.adapter.recycleview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.eltalin.xys.R;
import com.eltalin.xys.module.wolfkill.home.RecomSayoResult;

import java.util.ArrayList;

public class RecomSayouAdapter extends RecyclerView.Adapter<RecomSayouAdapter.Holder> {
    private Context mContext;
    private ArrayList<RecomSayoResult.RecomSayou> mSayous = new ArrayList<>();
    private OnItemClickListener mClickListener;

    public RecomSayouAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the given list itself, so later changes to it show up only after another notify call.
     */
    public void setSayous(ArrayList<RecomSayoResult.RecomSayou> sayous) {
        mSayous = sayous;
        notifyDataSetChanged();
    }

    public void setClickListener(OnItemClickListener clickListener) {
        mClickListener = clickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_recom_sayou, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        RecomSayoResult.RecomSayou sayou = mSayous.get(position);
        holder.imgAvatar.setImageURI(sayou.getAvatar());
        holder.txtName.setText(sayou.getNickname());
        // The per-user invite flag chooses between the invited and invite strings.
        holder.txtInvite.setText(sayou.hasInviate() ? R.string.hall_invited : R.string.hall_invite);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    // Reads the position at tap time rather than bind time, so it stays right
                    // after items move; RecyclerView gives NO_POSITION (-1) once the item is no
                    // longer in the adapter.
                    mClickListener.onClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mSayous.size();
    }

    /**
     * Caches the three child views once per inflated row, so binding needs no lookups.
     */
    static class Holder extends RecyclerView.ViewHolder {
        SimpleDraweeView imgAvatar;
        TextView txtName;
        TextView txtInvite;

        Holder(View view) {
            super(view);
            imgAvatar = (SimpleDraweeView) view.findViewById(R.id.img_avatar);
            txtName = (TextView) view.findViewById(R.id.txt_name);
            txtInvite = (TextView) view.findViewById(R.id.txt_invite);
        }
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }
}
