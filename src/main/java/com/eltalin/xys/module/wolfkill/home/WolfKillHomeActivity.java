/*
 * Runs the werewolf-game hall screen, which shows the player's profile and a horizontal list of
 * recommended voice actors fetched over HTTP, and drives room creation and entry through a TCP
 * service. User actions send signed JSON requests through TcpService.sendMessage: normal game, the
 * search popup, create room, or inviting a listed user. Server replies come back as broadcasts to
 * TcpReciever, which dispatches them by action. A successful room.create reply first creates a
 * matching voice channel, then sends a room.enter request, and a code-200 room.enter or
 * room.reEnter reply opens WolfKillRoomActivity. The fields roomId, inviteFlag, InviteUid, isHost,
 * hasLogin and requestRoom carry state from a request to its broadcast reply.
 */
package com.eltalin.xys.module.wolfkill.home;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatChannelInfo;
import com.eltalin.xys.R;
import com.eltalin.xys.adapter.recycleview.RecomSayouAdapter;
import com.eltalin.xys.base.XYSBaseActivity;
import com.eltalin.xys.entry.GameInfoResult;
import com.eltalin.xys.manage.HttpManage;
import com.eltalin.xys.manage.avchat.WYCChatManage;
import com.eltalin.xys.manage.config.UserConfigManage;
import com.eltalin.xys.module.CustomeApplication;
import com.eltalin.xys.module.user.view.activity.UmoneyChargeActivity;
import com.eltalin.xys.module.wolfkill.WolfKillPersonalActivity;
import com.eltalin.xys.module.wolfkill.WolfRankingActivity;
import com.eltalin.xys.module.wolfkill.bean.Punish;
import com.eltalin.xys.module.wolfkill.bean.ReconnectRoomIdResult;
import com.eltalin.xys.module.wolfkill.room.WolfKillRoomActivity;
import com.eltalin.xys.service.TcpService;
import com.eltalin.xys.socket.SocketClient;
import com.eltalin.xys.socket.SocketEncoder;
import com.eltalin.xys.util.ToastUtil;

import java.util.ArrayList;

import libcore.io.RequestParam;

/**
 * The receiver is registered and the service bound only when the screen is launched with a
 * non-empty "action" extra, as both static start methods provide.
 */
public class WolfKillHomeActivity extends XYSBaseActivity {

    /**
     * Values for the "action" extra. ENTER_GAME also carries a "roomId" that is entered once the
     * TCP login succeeds.
     */
    public static final String ENTER_GAME = "enterGame";
    public static final String ENTER_HOME = "enterHome";
    @BindView(R.id.img_avatar)
    SimpleDraweeView imgAvatar;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_user_id)
    TextView txtId;
    @BindView(R.id.txt_money)
    TextView txtMoney;
    @BindView(R.id.rv_sayu)
    RecyclerView rvSayu;
    @BindView(R.id.txt_age)
    TextView txtAge;
    @BindView(R.id.imLevel)
    SimpleDraweeView imLevel;
    @BindView(R.id.activity_wolf_kill_home)
    RelativeLayout layoutMain;
    @BindView(R.id.tv_renovate)
    TextView tv_renovate;

    private PopupWindow popupWindow;
    private PopupWindow popupUserGuide;
    private RecomSayouAdapter adapter;
    /**
     * Filled from the hall_header reply in getPersonalInfo and stays null until that reply
     * arrives.
     */
    private Player player;
    /**
     * The same list handed to the adapter, so an item click's position indexes straight into it.
     */
    private ArrayList<RecomSayoResult.RecomSayou> sayous;
    private static WolfKillHomeActivity wolfKillHomeActivity;
    private Intent serviceIntent;
    private ServiceConnection serviceConnection;
    private TcpService tcpService;
    private Gson gson = new Gson();
    private TcpReciever receiver;
    private IntentFilter filter;
    private String roomId;
    /**
     * 1 means the next room.create reply must send an invite to InviteUid. onRoomCreate resets it
     * to 0 after sending.
     */
    private int inviteFlag = 0;
    private String InviteUid;
    /**
     * Set by the login broadcast. onRoomCreate ignores replies while it is false.
     */
    private boolean hasLogin;
    /**
     * Room to enter after login. It is cleared once used, so a later login broadcast does not
     * enter it again.
     */
    private String requestRoom;
    /**
     * True only between a successful voice-channel creation and the next enterRoom, which passes
     * it to the room screen and resets it.
     */
    private boolean isHost = false;
    private boolean hasInviateFlag;
    @OnClick(R.id.layout_recharge)
    void recharge() {
        Intent intent = new Intent(this, UmoneyChargeActivity.class);
        startActivity(intent);
    }
    @OnClick(R.id.img_personal_information)
    void goPersonalInfo() {
        Intent intent = new Intent(this, WolfKillPersonalActivity.class);
        startActivity(intent);
    }
    @OnClick({R.id.img_back,
            R.id.layout_ranking,
            R.id.layout_normal_game,
            R.id.layout_user_guide,
            R.id.layout_create_room,
            R.id.layout_search_room,
            R.id.tv_renovate,
    })
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                this.finish();
                break;
            case R.id.layout_ranking:
                startActivity(new Intent(this, WolfRankingActivity.class));
                break;
            case R.id.layout_normal_game:
                // Normal game sends the same room.enter request, with the fixed room id "0"
                // instead of a user-given one.
                searchRoom("0");
                break;
            case R.id.layout_user_guide:
                // popupUserGuide is built by initUserGuide from initView, so this click relies on
                // initView having run.
                popupUserGuide.showAtLocation(layoutMain, Gravity.NO_GRAVITY, 0, 0);
                break;
            case R.id.layout_create_room:
                createRoom();
                break;
            case R.id.layout_search_room:
                // popupWindow is built by initPop from initView.
                popupWindow.showAtLocation(layoutMain, Gravity.NO_GRAVITY, 0, 0);
                break;
            case R.id.tv_renovate:
                renovate();
                break;
        }

    }
    /**
     * 初始化房间搜索框
     */
    private void initPop() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_wolf_home_layout, null);
        // A focusable, full-screen popup, so it takes all touches and the back key while shown.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        final EditText editInput = (EditText) contentView.findViewById(R.id.edit_search);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons close the popup. Only OK with non-empty text sends a request, and
                // an empty input does nothing.
                popupWindow.dismiss();
                if (v.getId() == R.id.btn_ok) {
                    String input = editInput.getText().toString();
                    if (!input.isEmpty()) {
                        // Stored in the shared roomId field, which a later room.create reply
                        // overwrites.
                        roomId = input;
                        searchRoom(roomId);
                    }
                }
            }
        };

        contentView.findViewById(R.id.btn_cancel).setOnClickListener(onClickListener);
        contentView.findViewById(R.id.btn_ok).setOnClickListener(onClickListener);
    }
    /**
     * 创建房间
     */
    private void createRoom() {
        String params = "action=room.create&type=1";
        // The sign is computed over a query-style string holding the same action and type values
        // that the JSON below carries, so both strings must change together.
        String sign = SocketEncoder.encode(params);
        String requestStr = "{\"action\":" + "\"room.create\"" + "," + "\"type\":" + "1" + "," + "\"sign\":" + "\"" + sign + "\"}";
        TcpService.sendMessage(requestStr);
    }
    /**
     * Static access to the most recently created hall screen. It returns null after that instance
     * is destroyed.
     */
    public static WolfKillHomeActivity getInstance() {
        return wolfKillHomeActivity;
    }
    /**
     * 刷新配音数据
     * */
    public void renovate() {
        getSayouList();
    }
    /**
     * 搜索房间
     *
     * @param roomId 房间id
     */
    public void searchRoom(String roomId) {
// 拼接请求参数
        String params = "action=room.enter&roomId=" + roomId + "&roomType=1";
        String sign = SocketEncoder.encode(params);
        // roomId is inserted without quotes, so it becomes a JSON number. For example, "1234"
        // gives {"action":"room.enter","roomId":1234,"roomType":1,"sign":"..."}, with the sign
        // taken over "action=room.enter&roomId=1234&roomType=1".
        String requestStr = "{\"action\":" + "\"room.enter\"" + "," + "\"roomId\":" + roomId + "," + "\"roomType\":" + "1" + "," + "\"sign\":" + "\"" + sign + "\"}";
        TcpService.sendMessage(requestStr);
    }
    /**
     * 初始化用户帮助信息
     */
    private void initUserGuide() {
        // The guide popup has two states. In the menu state, layout_option is visible and the back
        // button closes the popup. In the page state, a local HTML asset is shown in the WebView
        // and the back button returns to the menu.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_play_guide_layout, null);
        popupUserGuide = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupUserGuide.setTouchable(true);
        final WebView webView = (WebView) contentView.findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        // JavaScript is enabled for the bundled asset pages loaded by loadRule.
        webSettings.setJavaScriptEnabled(true);
        final LinearLayout linearLayout = (LinearLayout) contentView.findViewById(R.id.layout_option);
        final ImageView imgBackGround = (ImageView) contentView.findViewById(R.id.img_background);
        final Button btnBack = (Button) contentView.findViewById(R.id.btn_back);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_back:
                        // The menu state is restored before the tag is checked, so the popup
                        // reopens on the menu even after being dismissed.
                        imgBackGround.setImageResource(R.mipmap.werewolf_kill_new_help);
                        linearLayout.setVisibility(View.VISIBLE);
                        webView.setVisibility(View.INVISIBLE);
                        btnBack.setBackground(ContextCompat.getDrawable(WolfKillHomeActivity.this, R.mipmap.werewolf_kill_close));
                        // Tag "main" means the menu is showing, so the click closes the popup. Any
                        // other tag, such as the "nope" set by loadRule, means a page is showing,
                        // so the click returns to the menu and marks it "main".
                        if (v.getTag().toString().equals("main")) {
                            popupUserGuide.dismiss();
                        } else {
                            btnBack.setTag("main");
                        }
                        break;
                    case R.id.layout_rule:
                        imgBackGround.setImageResource(R.mipmap.werewolf_kill_happy_rule_1);
                        // Each rule entry sets its own background, loads its asset page through
                        // loadRule and hides the menu.
                        loadRule(btnBack, webView, "file:///android_asset/happy.html");
                        linearLayout.setVisibility(View.GONE);
                        break;
                    case R.id.layout_dic:
                        imgBackGround.setImageResource(R.mipmap.werewolf_kill_book_1);
                        loadRule(btnBack, webView, "file:///android_asset/dictionary.html");
                        linearLayout.setVisibility(View.GONE);
                        break;
                    case R.id.layout_penalty:
                        imgBackGround.setImageResource(R.mipmap.werewolf_kill_adjudication_rule);
                        loadRule(btnBack, webView, "file:///android_asset/penalty.html");
                        linearLayout.setVisibility(View.GONE);
                        break;
                }
            }
        };
        contentView.findViewById(R.id.layout_rule).setOnClickListener(onClickListener);
        contentView.findViewById(R.id.layout_dic).setOnClickListener(onClickListener);
        contentView.findViewById(R.id.layout_penalty).setOnClickListener(onClickListener);
        btnBack.setOnClickListener(onClickListener);
    }
    /**
     * 加载本地角色规则帮助
     *
     * @param btn      按钮
     * @param webView  web控件
     * @param filePath 加载地址
     */
    private void loadRule(Button btn, WebView webView, String filePath) {
        // Loads a page and switches the back button into "return to menu" mode, through its tag
        // and its icon, which the btn_back case in initUserGuide reads.
        webView.loadUrl(filePath);
        btn.setTag("nope");
        btn.setBackground(ContextCompat.getDrawable(this, R.mipmap.werewolf_kill_return));
        webView.setVisibility(View.VISIBLE);
    }
    public int getContentViewId() {
        return R.layout.activity_wolf_kill_home;
    }
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInstance returns this until another instance is created or this one is destroyed.
        wolfKillHomeActivity = this;
        Intent intent = getIntent();
        String action = intent.getStringExtra("action");
        // Without an "action" extra, initConnect never runs, so no receiver is registered and the
        // service is not bound.
        if (intent != null && !TextUtils.isEmpty(action)) {
            switch (action) {
                case ENTER_GAME:
                    // Not entered yet. The room is requested from the login broadcast, once the
                    // socket has logged in.
                    requestRoom = intent.getStringExtra("roomId");
                    break;
                case ENTER_HOME:
                    break;
            }
            initConnect();
        }
    }
    /**
     * Every action added here has a matching case in TcpReciever.onReceive. The receiver is
     * unregistered in onDestroy.
     */
    private void initConnect() {
        receiver = new TcpReciever();
        filter = new IntentFilter("login");
        filter.addAction("room.create");
        filter.addAction("room.enter");
        filter.addAction("reconnection");
        filter.addAction("room.reEnter");
        filter.addAction("connect");
        filter.addAction("punish");
        registerReceiver(receiver, filter);
        initSocket();
    }
    public static void startActivityAndEnterRoom(String roomId) {
        Intent intent = new Intent(CustomeApplication.getContext(), WolfKillHomeActivity.class);
        intent.putExtra("roomId", roomId);
        intent.putExtra("action", ENTER_GAME);
        // NEW_TASK is required because the activity is started from the application context rather
        // than from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        CustomeApplication.getContext().startActivity(intent);
    }
    public static void startActivity() {
        Intent intent = new Intent(CustomeApplication.getContext(), WolfKillHomeActivity.class);
        intent.putExtra("action", ENTER_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        CustomeApplication.getContext().startActivity(intent);
    }
    public void initView() {
        adapter = new RecomSayouAdapter(this);
        adapter.setClickListener(new RecomSayouAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // A user already marked as invited only gets a toast, and no room is created.
                hasInviateFlag = sayous.get(position).hasInviate();
                if (hasInviateFlag) {
                    ToastUtil.showToast("已经邀请,无需重复邀请");
                } else {
                    // Inviting creates a fresh room. The invite itself is sent from onRoomCreate
                    // when the room.create reply arrives, using InviteUid.
                    inviteFlag = 1;
                    InviteUid = "" + sayous.get(position).getUid();
                    createRoom();
                }
            }
        });
        // A horizontal, non-reversed list of recommended users.
        rvSayu.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvSayu.setFocusable(false);
        rvSayu.setAdapter(adapter);
        initPop();
        initUserGuide();
        getPersonalInfo();
        getSayouList();
    }
    public void initData() {
    }
    public void initClick() {
    }
    /**
     * 启动连接服务器服务
     */
    private void initSocket() {
        // BIND_AUTO_CREATE starts the service if it is not running. The binder hands back the
        // service instance, while requests still go through the static TcpService.sendMessage.
        serviceIntent = new Intent(this, TcpService.class);
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                TcpService.TcpBinder tcpBinder = (TcpService.TcpBinder) service;
                tcpService = tcpBinder.getMyService();
            }
            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }
    /**
     * 获取狼人杀个人信息数据
     */
    private void getPersonalInfo() {
        // Requests the hall header from the game URL. Its data becomes player and is drawn by
        // updatePersonal.
        RequestParam paramPath = new RequestParam(RequestParam.URLType.gameUrl).setParams("action", "hall_header");
        HttpManage.getInstance().volleyRequestGsonResult(paramPath, GameInfoResult.class, new HttpManage.RequestResultListener<GameInfoResult>() {
            @Override
            public void result(GameInfoResult result) {
                player = result.getData();
                updatePersonal();
            }
        });

    }
    /**
     * 更新个人控件信息
     */
    private void updatePersonal() {
        // Name and ID come from the local user config, while money, age, level icon and gender
        // come from the hall_header reply.
        txtName.setText(UserConfigManage.getInstance().getNickName());
        imgAvatar.setImageURI(player.getAvatar());
        txtId.setText("ID: " + UserConfigManage.getInstance().getUserId());
        txtMoney.setText(player.getMoney() + "");
        txtAge.setText(player.getAge() + "");
        imLevel.setImageURI(player.getGradeIcon());
        // Gender 1 gets the male badge background, and every other value gets the other badge.
        if (player.getGender() == 1) {
            Drawable drawable = getBaseContext().getResources().getDrawable(R.drawable.making_a_list_gender_man2_1);
            txtAge.setBackground(drawable);
        } else {
            Drawable drawable = getBaseContext().getResources().getDrawable(R.drawable.making_a_list_gender2_1);
            txtAge.setBackground(drawable);
        }
    }
    /**
     * 获取推荐声优数据
     */
    private void getSayouList() {
        // Requests the hall_seiyuu list. The renovate button calls this again to refresh it.
        RequestParam paramPath = new RequestParam(RequestParam.URLType.gameUrl).setParams("action", "hall_seiyuu");
        HttpManage.getInstance().volleyRequestGsonResult(paramPath, RecomSayoResult.class, new HttpManage.RequestResultListener<RecomSayoResult>() {
            @Override
            public void result(RecomSayoResult result) {
                // sayous and the adapter get the same list, which keeps click positions aligned
                // with the data.
                sayous = result.getData();
                adapter.setSayous(result.getData());
            }
        });
    }
    /**
     * 连接tcp登录成功
     */
    private void onLogin() {
        hasLogin = true;
    }
    /**
     * 创建房间成功,创建语音房间后进入房间
     *
     * @param jsonStr 服务器返回的json数据
     */
    private void onRoomCreate(final String jsonStr) {
        // A reply that arrives before login is dropped, and inviteFlag then stays set for the next
        // room.create reply.
        if (hasLogin) {
            EnterRoomDetail.RoomDetailResult result = gson.fromJson(jsonStr, EnterRoomDetail.RoomDetailResult.class);
            // roomId is taken from the reply and is used for the invite, the voice channel and the
            // enter request.
            roomId = "" + result.getData().getRoomId();
            if (inviteFlag == 1) {
                // The avatar comes from getPersonalInfo; before the hall_header reply it is left out.
                WYCChatManage.getInstance().sendInviteWolfKillMessage(InviteUid, player == null ? null : player.getAvatar(), roomId);
                inviteFlag = 0;
            }
            // The voice channel is named by the game room id. The room is entered only from this
            // callback, so the channel is set up first.
            AVChatManager.getInstance().createRoom(roomId, "here", new AVChatCallback<AVChatChannelInfo>() {
                @Override
                public void onSuccess(AVChatChannelInfo avChatChannelInfo) {
                    searchRoom(roomId);
                    // isHost is set right after the request is sent, but the room.enter reply only
                    // arrives later as a broadcast, so enterRoom still reads true.
                    isHost = true;
                }

                @Override
                public void onFailed(int code) {
                    // Failure code 417 still goes on to enter the room, without marking this user
                    // as host. Any other code only shows a toast, and the room is not entered.
                    if (code == 417) {
                        searchRoom(roomId);
                    } else {
                        ToastUtil.showToast("创建语音房间错误" + code);
                    }
                }

                @Override
                public void onException(Throwable throwable) {

                    throwable.printStackTrace();
                    ToastUtil.showToast("创建语音房间错误");

                }
            });
        }
    }
    @Override
    protected void onDestroy() {
        // Undoes initConnect's registration and binding, then disconnects the shared socket
        // client.
        super.onDestroy();

        unregisterReceiver(receiver);
        unbindService(serviceConnection);
        SocketClient.getInstance().disconnect();
        // The static reference is cleared only if it still points here, so a newer hall instance
        // keeps its reference.
        if (wolfKillHomeActivity == this) {
            wolfKillHomeActivity = null;
        }
    }
    /**
     * Shows the message carried in a punish broadcast.
     */
    private void onPunish(String json) {
        Punish punish = new Gson().fromJson(json, Punish.class);
        ToastUtil.showToast(punish.getMsg());
    }
    /**
     * 跳转房间界面
     *
     * @param intent 服务器返回的广播数据
     */
    private void enterRoom(Intent intent) {
        Intent roomIntent = new Intent(this, WolfKillRoomActivity.class);
        // A missing code reads as -1 and, like any code other than 200 or 203, is ignored.
        int code = intent.getIntExtra("code", -1);
        // The room screen is not opened again if it is already in front. For example, a
        // room.reEnter reply arriving while in the room opens nothing.
        if (code == 200 && ! isRoomActivityTop()) {
            String data = intent.getStringExtra("data");
            // The room id is read from the reply's data, not from the roomId field, so it matches
            // whatever room the server placed the user in.
            roomIntent.putExtra("roomId", "" + gson.fromJson(data, EnterRoomDetail.RoomDetailResult.class).getData().getRoomId());
            roomIntent.putExtra("isHost", isHost);
            // Reset so that a later enter, such as one from search, is not treated as the host.
            isHost = false;
            // The full reply JSON is passed on under "list" for the room screen to parse.
            roomIntent.putExtra("list", data);
            startActivityForResult(roomIntent, 99);
        } else if (code == 203) {
            ToastUtil.showToast("该房间不存在");
        }
    }
    private boolean isRoomActivityTop() {
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // Looks only at the top activity of the most recent running task.
        ComponentName compName = manager.getRunningTasks(1).get(0).topActivity;
        String className = compName.getClassName();
        return className.equals(WolfKillRoomActivity.class.getName());

    }
    private void reconnect(String json) {
        ReconnectRoomIdResult result = gson.fromJson(json, ReconnectRoomIdResult.class);
        // The reconnection payload's data is turned into a string id and entered through the
        // normal room.enter request.
        searchRoom(result.getData().toString());
    }
    private void reEnter(String json) {
    }
    private class TcpReciever extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Dispatches each TCP broadcast to its handler. The "data" extra holds the server's
            // JSON for that action.
            String action = intent.getAction();
            switch (action) {
                case "login":
                    onLogin();
                    // Runs after the login has been recorded, so the pending room from ENTER_GAME
                    // is requested only once the socket is logged in.
                    if (!TextUtils.isEmpty(requestRoom)) {
                        searchRoom(requestRoom);
                        requestRoom = null;
                    }
                    break;
                case "room.create":
                    onRoomCreate(intent.getExtras().getString("data"));
                    break;
                case "reconnection":
                    reconnect(intent.getExtras().getString("data"));
                    break;
                case "room.enter":
                case "room.reEnter": {
                    // enterRoom takes the room id from the reply's data.
                    enterRoom(intent);
                    break;
                }
                case "punish":
                    onPunish(intent.getExtras().getString("data"));
                    break;
                case "connect": {
                    // When the socket connects, it logs in at once. The server's reply then
                    // arrives here as the "login" broadcast.
                    SocketClient.getInstance().login();
                    break;
                }
            }
        }
    }
}
