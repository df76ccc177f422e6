/*
 * Shows a player's profile page from three requests fired in onCreate. The first fills the header
 * with avatar, age, experience and grade icon. The second fills an overall win/loss summary and a
 * per-role grid. The third loads a paged list of past games. Each callback stores its response in
 * a field and then redraws only its own views, so the three responses do not depend on one
 * another. The history list grows SIZE games per request, and the adapter's footer both shows load
 * state and triggers the next page. Tapping a game opens its detail screen by sid.
 */
package com.eltalin.xys.module.wolfkill;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.eltalin.xys.R;
import com.eltalin.xys.adapter.recycleview.PlayHistoryAdapter;
import com.eltalin.xys.adapter.recycleview.WolfKillStatusAdapter;
import com.eltalin.xys.base.XYSBaseActivity;
import com.eltalin.xys.entry.GameInfoResult;
import com.eltalin.xys.entry.GameResult;
import com.eltalin.xys.entry.parser.WinResult;
import com.eltalin.xys.manage.HttpManage;
import com.eltalin.xys.manage.config.UserConfigManage;
import com.eltalin.xys.module.wolfkill.home.Player;
import com.eltalin.xys.module.wolfkill.layoutmanager.SyLinearLayoutManager;

import libcore.io.RequestParam;

public class WolfKillPersonalActivity extends XYSBaseActivity {
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.rv_chara_result)
    RecyclerView rvResult;
    /**
     * Page size sent as "size" with each history request, and also the count that decides whether
     * another page may exist.
     */
    private final static int SIZE = 5;
    @BindView(R.id.txt_count)
    TextView txtCount;
    @BindView(R.id.txt_win_rate)
    TextView txtWinRate;
    @BindView(R.id.txt_lose)
    TextView txtLose;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_age)
    TextView txtAge;
    @BindView(R.id.txt_credits)
    TextView txtCredits;
    @BindView(R.id.txt_user_id)
    TextView txtUserId;
    @BindView(R.id.img_avatar)
    SimpleDraweeView imgAvatar;
    @BindView(R.id.layout_personal_info)
    RelativeLayout layoutPersonalInfo;
    @BindView(R.id.txt_result)
    TextView txtResult;
    @BindView(R.id.txt_win)
    TextView txtWin;
    @BindView(R.id.txt_win_title)
    TextView txtWinTitle;
    @BindView(R.id.layout_result)
    LinearLayout layoutResult;
    @BindView(R.id.layout_status)
    RelativeLayout layoutStatus;
    @BindView(R.id.space)
    View space;
    @BindView(R.id.txt_header)
    TextView txtHeader;
    @BindView(R.id.activity_wolf_kill_personal)
    RelativeLayout activityWolfKillPersonal;
    @BindView(R.id.img_lv)
    SimpleDraweeView imgLv;
    private PlayHistoryAdapter adapter;
    private WolfKillStatusAdapter statusAdapter;
    /**
     * Latest overall score response, written by the hall_score callback and read only by
     * updateResultView.
     */
    private WinResult mWinResult;
    /**
     * Header data from hall_header; set just before updatePersonal reads it.
     */
    private Player player;

    @OnClick(R.id.img_back)
    void back() {
        this.finish();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_wolf_kill_personal;
    }

    /**
     * The history list uses SyLinearLayoutManager vertically and the role statistics use a
     * three-column grid; both adapters created here are dereferenced later by the click listeners
     * and request callbacks.
     */
    @Override
    public void initView() {
        adapter = new PlayHistoryAdapter(this);
        rvHistory.setLayoutManager(new SyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvHistory.setAdapter(adapter);
        statusAdapter = new WolfKillStatusAdapter();
        rvResult.setLayoutManager(new GridLayoutManager(this, 3));
        rvResult.setAdapter(statusAdapter);
    }

    @Override
    public void initData() {

    }

    /**
     * A footer tap switches the footer to its loading state first, then requests the page after
     * the one the adapter reports, so page 2 being current fetches page 3.
     */
    @Override
    public void initClick() {
        adapter.setOnFooterClickListener(new PlayHistoryAdapter.OnFooterClickListener() {
            @Override
            public void onFooterClick(View footView, int currentpage) {
                adapter.setFooterState(PlayHistoryAdapter.STATE_FOOTER_LOADING);
                getPersonalResult(currentpage + 1);
            }
        });
        adapter.setOnItemClickListener(new PlayHistoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int sid) {
                // Passes the tapped game's sid on to the detail screen, which treats sid 0 as
                // missing.
                WolfKillResultActivity.startActivity(WolfKillPersonalActivity.this, sid);
            }
        });
    }

    /**
     * Requests action hall_score parsed as WinResult, keeps the response and redraws the summary
     * from it.
     */
    private void getOverallResult() {
        RequestParam requestParam = new RequestParam(RequestParam.URLType.gameUrl)
                .setParams("action", "hall_score");
        HttpManage.getInstance().volleyRequestGsonResult(requestParam, WinResult.class,
                new HttpManage.RequestResultListener<WinResult>() {
                    @Override
                    public void result(WinResult result) {
                        mWinResult = result;
                        updateResultView();
                    }
                });
    }

    /**
     * Views are filled only when the response status is non-zero; with status 0 they keep whatever
     * the layout shows.
     */
    private void updateResultView() {
        if (mWinResult.getStatus() != 0) {
            statusAdapter.setList(mWinResult.getData().getList());
            // The counts are joined with "" so setText receives a string; passing a bare int would
            // make TextView treat it as a resource id.
            txtWin.setText(""+mWinResult.getData().getWins());
            txtLose.setText(""+mWinResult.getData().getLoses());
            txtCount.setText(""+mWinResult.getData().getTotle());
            txtWinRate.setText(mWinResult.getData().getWinLv());

        }
    }


    /**
     * Page index is 1-based: onCreate starts at 1 and each footer tap asks for the next one.
     */
    private void getPersonalResult(final int index) {
        RequestParam requestParam = new RequestParam(RequestParam.URLType.gameUrl)
                .setParams("action", "hall_score_list");
        requestParam.setParams("page", index);
        requestParam.setParams("size", SIZE);
        HttpManage.getInstance().volleyRequestGsonResult(requestParam, GameResult.class,
                new HttpManage.RequestResultListener<GameResult>() {
                    @Override
                    public void result(GameResult result) {
                        // Histories are appended, so each page adds to the games already shown
                        // rather than replacing them.
                        adapter.addHistories(result.getData());
                        // More can be loaded after a full page, or an empty first page. Anything
                        // else means no more.
                        if (result.getData().size() == SIZE ||(index==1&&result.getData().size()==0)) {
                            // With SIZE 5, page 2 returning 5 games leaves the footer tappable,
                            // page 2 returning 3 hides it, and page 1 returning 0 keeps it
                            // tappable.
                            adapter.setFooterState(PlayHistoryAdapter.STATE_FOOTER_UNLOADING);
                        } else {
                            adapter.setFooterState(PlayHistoryAdapter.STATE_FOOTER_GONE);
                        }
                    }
                });
    }

    /**
     * Requests action hall_header parsed as GameInfoResult, then hands its data to updatePersonal.
     */
    private void getPersonalInfo() {
        RequestParam requestParam = new RequestParam(RequestParam.URLType.gameUrl)
                .setParams("action", "hall_header");
        HttpManage.getInstance().volleyRequestGsonResult(requestParam, GameInfoResult.class,
                new HttpManage.RequestResultListener<GameInfoResult>() {
                    @Override
                    public void result(GameInfoResult result) {
                        player = result.getData();
                        updatePersonal();
                    }
                });
    }

    /**
     * Name and user ID come from the locally stored user config, not from the response; avatar,
     * experience, age and grade icon come from player.
     */
    private void updatePersonal() {
        txtName.setText(UserConfigManage.getInstance().getNickName());
        imgAvatar.setImageURI(player.getAvatar());
        txtUserId.setText("ID: " + UserConfigManage.getInstance().getUserId());
        txtCredits.setText("经验：" + player.getCredits());
        // Concatenating "" turns the age into text, since setText with an int would look up a
        // string resource.
        txtAge.setText(player.getAge() + "");
        imgLv.setImageURI(player.getGradeIcon());
        // Gender 1 selects the man background; every other value, 0 included, gets the other
        // drawable.
        if (player.getGender() == 1) {
            Drawable drawable = getBaseContext().getResources().getDrawable(R.drawable.making_a_list_gender_man2_1);
            txtAge.setBackground(drawable);
        } else {
            Drawable drawable = getBaseContext().getResources().getDrawable(R.drawable.making_a_list_gender2_1);
            txtAge.setBackground(drawable);
        }
    }


    /**
     * The three requests start only after super.onCreate, and history always begins at page 1.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPersonalInfo();
        getPersonalResult(1);
        getOverallResult();
    }
}
