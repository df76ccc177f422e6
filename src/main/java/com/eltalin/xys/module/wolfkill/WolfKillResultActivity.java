/*
 * Shows the result of one finished game, identified by an int sid passed in the launching intent.
 * initData reads the sid and requests that game's detail. The callback fills two four-column
 * grids: the winning side's label and players go on top, the other side's below. The sides are
 * swapped on the returned win flag. startActivity is the entry point that packs the sid.
 */
package com.eltalin.xys.module.wolfkill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltalin.xys.R;
import com.eltalin.xys.adapter.recycleview.WolfKillResultDetailAdapter;
import com.eltalin.xys.base.XYSBaseActivity;
import com.eltalin.xys.manage.HttpManage;
import com.eltalin.xys.module.wolfkill.bean.GameResultDetail;
import com.eltalin.xys.util.ToastUtil;
import com.eltalin.xys.util.widget.MaxRecyclerView;

import java.util.ArrayList;

import libcore.io.RequestParam;

public class WolfKillResultActivity extends XYSBaseActivity {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_win)
    TextView tvWin;
    @BindView(R.id.rv_win)
    MaxRecyclerView rvWin;
    @BindView(R.id.tv_loser)
    TextView tvLoser;
    @BindView(R.id.rv_loser)
    MaxRecyclerView rvLoser;
    /**
     * Game id from the intent; 0 means none was supplied.
     */
    private int sid;
    /**
     * Both adapters exist from construction but are attached to their lists only once the response
     * arrives.
     */
    private WolfKillResultDetailAdapter winPlayersAdapter=new WolfKillResultDetailAdapter();
    private WolfKillResultDetailAdapter loserPlayerAdapter=new WolfKillResultDetailAdapter();


    @Override
    public int getContentViewId() {
        return R.layout.activity_wolf_kill_result;
    }

    @Override
    public void initView() {
        tvTitle.setText("战况详情");
        // Four players per row in both the winner and loser grids.
        rvWin.setLayoutManager(new GridLayoutManager(this,4));
        rvLoser.setLayoutManager(new GridLayoutManager(this,4));
    }

    @Override
    public void initData() {
        // A missing "sid" extra reads as 0, which getGameResult treats as failure.
        sid=getIntent().getIntExtra("sid", 0);
        getGameResult();

    }

    @Override
    public void initClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @OnClick({R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }
    private void getGameResult(){
        // With sid 0 only a toast is shown and no request is sent, so both grids stay empty.
        if(sid==0){
            ToastUtil.showToast("获取战绩详情失败！");
        }else{
            RequestParam requestParam = new RequestParam(RequestParam.URLType.gameUrl)
                    .setParams("action", "hall_score_desc")
                    .setParams("sid",sid);
            HttpManage.getInstance().volleyRequestGsonResult(requestParam, GameResultDetail.class, new HttpManage.RequestResultListener<GameResultDetail>() {
                @Override
                public void result(GameResultDetail result) {
                    // gameWin 1 puts the getGoodPeo list on top. Any other value, for example 2,
                    // puts getBadPeo on top and getGoodPeo below.
                    if(result.getGameWin()==1){
                        tvWin.setText("好人阵营");
                        winPlayersAdapter.setPlayers((ArrayList) result.getGoodPeo());
                        rvWin.setAdapter(winPlayersAdapter);
                        tvLoser.setText("狼人阵营");
                        loserPlayerAdapter.setPlayers((ArrayList) result.getBadPeo());
                        rvLoser.setAdapter(loserPlayerAdapter);
                    }else {
                        tvWin.setText("狼人阵营");
                        winPlayersAdapter.setPlayers((ArrayList) result.getBadPeo());
                        rvWin.setAdapter(winPlayersAdapter);
                        tvLoser.setText("好人阵营");
                        loserPlayerAdapter.setPlayers((ArrayList) result.getGoodPeo());
                        rvLoser.setAdapter(loserPlayerAdapter);
                    }

                }
            });
        }
    }

    /**
     * Packs sid under the same "sid" key that initData reads back.
     */
    public static void startActivity(Context context,int sid) {
        Intent intent=new Intent(context,WolfKillResultActivity.class);
        intent.putExtra("sid",sid);
        context.startActivity(intent);
    }
}
