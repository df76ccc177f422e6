/*
 * Shows a leaderboard, fetched with action wolf_billboard, in a vertical list. Tapping one of the
 * top three header slots, or any later row, opens a GiftPopupWindow for that player's parsed uid.
 * The request callback stores the response in rankResult and then posts a GET_LIST message. The
 * Handler then passes that list to the adapter on the thread that created the Handler.
 */
package com.eltalin.xys.module.wolfkill;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltalin.xys.R;
import com.eltalin.xys.adapter.recycleview.WolfRankingAdapter;
import com.eltalin.xys.base.XYSBaseActivity;
import com.eltalin.xys.manage.HttpManage;
import com.eltalin.xys.module.wolfkill.bean.HallMainInfo;
import com.eltalin.xys.module.wolfkill.bean.wolfRankingTopBean;
import com.eltalin.xys.module.wolfkill.room.GiftPopupWindow;

import java.util.List;

import libcore.io.RequestParam;

public class WolfRankingActivity extends XYSBaseActivity implements View.OnClickListener {
    @BindView(R.id.rv_wewolf_result)
    RecyclerView rvResult;
    private WolfRankingAdapter adapter;
    /**
     * Shared by the request callback, the Handler and the row click listener; row positions index
     * it directly.
     */
    private List<wolfRankingTopBean.Data> rankResult;
    /**
     * The only message code the Handler acts on.
     */
    private static final int GET_LIST = 0;
    private static final int GET_LIST1 = 1;
    private HallMainInfo HallResult;
    private GiftPopupWindow giftPopupWindow;


    @Override
    public void onClick(View v) {

    }

    @OnClick(R.id.img_back)
    void back() {
        this.finish();
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_wolf_ranking;
    }

    @Override
    public void initView() {
        // The null guard keeps a repeated initView from creating a second adapter and
        // re-registering the listeners.
        if (adapter == null) {
            adapter = new WolfRankingAdapter();
            rvResult.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            rvResult.setAdapter(adapter);
            //第一名点击
            adapter.setHeadOneClickListener(new WolfRankingAdapter.HeadOneClickListener() {
                @Override
                public void onClick(View view, int position, List<wolfRankingTopBean.Data> topThree) {
                    // Each header slot reads its fixed index from the adapter's top-three list (0,
                    // 1 or 2) and parses that uid string to an int before building the popup.
                    giftPopupWindow = new GiftPopupWindow(Integer.parseInt(topThree.get(0).getUid()), WolfRankingActivity.this, WolfRankingActivity.this);
                    giftPopupWindow.HallMainInfo();
                }
            });
            //第二名点击
            adapter.setHeadTwoClickListener(new WolfRankingAdapter.HeadTwoClickListener() {
                @Override
                public void onClick(View view, int position, List<wolfRankingTopBean.Data> topThree) {
                    giftPopupWindow = new GiftPopupWindow(Integer.parseInt(topThree.get(1).getUid()), WolfRankingActivity.this, WolfRankingActivity.this);
                    giftPopupWindow.HallMainInfo();

                }
            });
            //第三名点击
            adapter.setHeadThreeClickListener(new WolfRankingAdapter.HeadThreeClickListener() {
                @Override
                public void onClick(View view, int position, List<wolfRankingTopBean.Data> topThree) {
                    giftPopupWindow = new GiftPopupWindow(Integer.parseInt(topThree.get(2).getUid()), WolfRankingActivity.this, WolfRankingActivity.this);
                    giftPopupWindow.HallMainInfo();
                }
            });

            adapter.setClickListener(new WolfRankingAdapter.OnItemClickListener() {
                @Override
                public void onClick(View view, int position) {
                    // Position 0 opens nothing; from 1 on, the row reads rankResult at the same
                    // index, so position 4 uses rankResult.get(4).
                    if (position > 0) {
                        giftPopupWindow = new GiftPopupWindow(Integer.parseInt(rankResult.get(position).getUid()), WolfRankingActivity.this, WolfRankingActivity.this);
                        giftPopupWindow.HallMainInfo();
                    }
                }
            });
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initClick() {
    }

    /**
     * loadData runs right after super.onCreate; the list is empty until the response comes back.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadData();

    }

    /**
     * The response is not applied here; it is forwarded through the Handler, which updates the
     * adapter.
     */
    private void loadData() {
        RequestParam requestParam = new RequestParam(RequestParam.URLType.gameUrl)
                .setParams("action", "wolf_billboard");
        HttpManage.getInstance().volleyRequestGsonResult(requestParam, wolfRankingTopBean.class, new HttpManage.RequestResultListener<wolfRankingTopBean>() {
            @Override
            public void result(wolfRankingTopBean result) {
                rankResult = result.getData();
                handler.sendEmptyMessage(GET_LIST);

            }
        });

    }


    /**
     * Created in a field initializer, so it is bound to the looper of the thread that constructs
     * the activity.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case GET_LIST:
                    adapter.setPlayerWins(rankResult);
                    break;
            }
            // Returning false lets the Handler's own handleMessage run as well, which does nothing
            // for a plain Handler.
            return false;
        }
    });

}
