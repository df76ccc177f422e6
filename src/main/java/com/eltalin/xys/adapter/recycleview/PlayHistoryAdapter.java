/*
 * Feeds a RecyclerView with game history rows followed by one footer row that shows the load
 * state. The caller appends pages with addHistories and changes the footer with setFooterState;
 * both call notifyDataSetChanged, so every row is bound again. Clicking a row reports that game's
 * sid to the item listener. Clicking the footer reports how many batches have been added so far,
 * which the caller can use to ask for the next page.
 */
package com.eltalin.xys.adapter.recycleview;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.eltalin.xys.R;
import com.eltalin.xys.entry.GameResult.GameResultHistory;

import java.util.ArrayList;

public class PlayHistoryAdapter extends RecyclerView.Adapter {
    /**
     * View type codes: the footer is always the last position and every position before it is a
     * history row.
     */
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_NORMAL = 0;
    /**
     * Footer states set by the caller through setFooterState; onBindViewHolder maps each one to
     * the footer text and, for two of them, to whether the footer can be clicked.
     */
    public static final int STATE_FOOTER_UNLOADING = 100;
    public static final int STATE_FOOTER_LOADING = 101;
    public static final int STATE_FOOTER_GONE = 102;
    private ArrayList<GameResultHistory> histories = new ArrayList();
    private Context context;

    private int footerState = STATE_FOOTER_UNLOADING;
    private OnFooterClickListener onFooterClickListener;
    private OnItemClickListener onItemClickListener;
    /**
     * Counts addHistories calls, starting at 0; after the first batch it is 1, and that is the
     * value the next footer click passes on.
     */
    private int currentPage = 0;

    public void addHistories(ArrayList<GameResultHistory> histories){
        this.histories.addAll(histories);
        notifyDataSetChanged();
        // Goes up once per call even when the batch is empty, so it counts batches rather than
        // items.
        currentPage++;
    }

    public void setFooterState(int state){
        footerState = state;
        notifyDataSetChanged();
    }

    public PlayHistoryAdapter(Context context){
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // With no histories getItemCount is 1, so position 0 becomes the footer and no history row
        // is created.
        return position == getItemCount()-1?TYPE_FOOTER:TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_FOOTER?new FooterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_recyclerview,parent,false))
                :new PlayHistoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_play_history_item,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
       if (holder instanceof PlayHistoryViewHolder){
           PlayHistoryViewHolder historyViewHolder = (PlayHistoryViewHolder) holder;
            // Every position below histories.size() is a history row, so the position indexes the
            // list directly; the footer never reaches this branch.
            final GameResultHistory gameResultHistory = histories.get(position);
           // Each known score type sets its own label text and colour resource.
           switch (gameResultHistory.getScoreType()){
               case 0://输
                   historyViewHolder.txtResult.setText("失败");
                   historyViewHolder.txtResult.setTextColor(ContextCompat.getColor(context,R.color.num33));
                   break;
               case 1://赢
                   historyViewHolder.txtResult.setText("胜利");
                   historyViewHolder.txtResult.setTextColor(ContextCompat.getColor(context,R.color.num14));
                   break;
               case 2://逃跑
                   historyViewHolder.txtResult.setText("逃跑");
                   historyViewHolder.txtResult.setTextColor(ContextCompat.getColor(context,R.color.num39));
                   break;
               case 3://掉线
                   historyViewHolder.txtResult.setText("离线");
                   historyViewHolder.txtResult.setTextColor(ContextCompat.getColor(context,R.color.num36));
                   break;
           }
            historyViewHolder.imgAvatar.setImageURI(gameResultHistory.getRoleIcon());
            historyViewHolder.txtExp.setText(gameResultHistory.getExp());
            // Wraps the minute count in text, so a long time of 25 shows as 游戏25分钟.
            historyViewHolder.txtGameDuration.setText("游戏"+gameResultHistory.getLongTime()+"分钟");
            historyViewHolder.txtGameStartTime.setText(gameResultHistory.getStartTime());
            // A new listener is set on every bind and captures the history bound here, so a
            // recycled holder reports the sid of its current row.
            historyViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null){
                        onItemClickListener.onItemClick(gameResultHistory.getSid());
                    }
                }
            });
       }else if (holder instanceof FooterViewHolder){
           FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
           switch (footerState){
               case STATE_FOOTER_UNLOADING:
                   // A count of 1 means there are no histories, so the footer shows an
                   // empty-record message and is not clickable instead of offering to load more.
                   if (getItemCount() == 1) {
                       footerViewHolder.tvWolfkillFooter.setText("您暂时还没有游戏记录!");
                       footerViewHolder.itemView.setClickable(false);
                   } else {
                       footerViewHolder.tvWolfkillFooter.setText(context.getString(R.string.adapter_footer_load_more));
                       footerViewHolder.itemView.setClickable(true);
                   }
                   break;
               case STATE_FOOTER_LOADING:
                   // Making the footer unclickable keeps taps from reaching the footer listener
                   // while a load is running.
                   footerViewHolder.tvWolfkillFooter.setText(context.getString(R.string.adapter_footer_loading));
                   footerViewHolder.itemView.setClickable(false);
                   break;
               case STATE_FOOTER_GONE:
                   footerViewHolder.tvWolfkillFooter.setText(context.getString(R.string.adapter_footer_no_more));
                   break;
           }
       }
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer row, so the count is never below 1.
        return histories.size() + 1;
    }

    public void setOnFooterClickListener(OnFooterClickListener onFooterClickListener) {
        this.onFooterClickListener = onFooterClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(int sid);
    }


    public interface OnFooterClickListener{
        void onFooterClick(View view,int page);
    }

    private class PlayHistoryViewHolder extends RecyclerView.ViewHolder{
        private SimpleDraweeView imgAvatar;
        private TextView txtResult;
        private TextView txtGameStartTime;
        private TextView txtGameDuration;
        private TextView txtExp;


        public PlayHistoryViewHolder(View itemView) {
            super(itemView);
            imgAvatar = (SimpleDraweeView) itemView.findViewById(R.id.img_avatar);
            txtResult = (TextView) itemView.findViewById(R.id.txt_result);
            txtGameStartTime = (TextView) itemView.findViewById(R.id.txt_game_time);
            txtGameDuration = (TextView) itemView.findViewById(R.id.txt_game_duration);
            txtExp = (TextView) itemView.findViewById(R.id.tv_exp);
        }
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder{

        private TextView tvWolfkillFooter;

        public FooterViewHolder(View itemView) {
            super(itemView);
            tvWolfkillFooter = (TextView) itemView.findViewById(R.id.tv_wolfkill_footer);
            // Registered once per footer holder; currentPage is read at click time, so it includes
            // every batch added up to then.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onFooterClickListener != null){
                        onFooterClickListener.onFooterClick(view,currentPage);
                    }
                }
            });

        }
    }
}
