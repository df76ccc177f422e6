/*
 * Drives the werewolf room screen: twelve seats in two six-row lists, a chat list and the skip,
 * abandon, invite and cancel buttons. Room broadcasts reach receiver, which hands them to
 * RoomPresenter, and the RoomView methods redraw the screen, while taps go to presenter. initView
 * binds views and creates presenter before registering receiver, and onDestroyView unregisters it
 * before unbinding.
 */
package com.eltalin.xys.module.wolfkill.room;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.eltalin.xys.R;
import com.eltalin.xys.base.XBaseFragment;
import com.eltalin.xys.manage.config.UserConfigManage;
import com.eltalin.xys.module.wolfkill.home.Player;
import com.eltalin.xys.util.ToastUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * The werewolf room: seats, chat and the room's actions, kept current from the game server's room
 * lines.
 */
public class WolfKillRoomFragment extends XBaseFragment implements RoomView {

    @BindView(R.id.activity_wolf_kill_room)
    RelativeLayout layoutMain;
    @BindView(R.id.rv_chat)
    RecyclerView rvChat;
    @BindView(R.id.rv_left_player)
    RecyclerView rvLeft;
    @BindView(R.id.rv_right_player)
    RecyclerView rvRight;
    @BindView(R.id.txt_room_number)
    TextView txtRoomNumber;
    @BindView(R.id.txt_day)
    TextView txtDay;
    @BindView(R.id.edit_send)
    EditText editSend;
    @BindView(R.id.txt_send)
    TextView txtSend;
    @BindView(R.id.img_speak)
    ImageView imgSpeak;
    @BindView(R.id.txt_id_list)
    TextView txtIdList;
    @BindView(R.id.tv_send)
    EditText tvSend;
    @BindView(R.id.img_card)
    ImageView imgSelfCard;
    @BindView(R.id.txt_instruction)
    TextView txtIntruction;
    @BindView(R.id.txt_abandon)
    TextView txtAbandon;
    @BindView(R.id.layout_countdown)
    LinearLayout layoutCountDown;
    @BindView(R.id.txt_countdown)
    TextView txtCountDown;
    @BindView(R.id.txt_skip)
    TextView txtSkip;
    @BindView(R.id.txt_invitate)
    TextView txtInviate;
    @BindView(R.id.tv_give_up)
    TextView tvGiveUp;
    @BindView(R.id.ll_role_card)
    LinearLayout llRoleCard;
    @BindView(R.id.tv_role_card_position)
    TextView tvRoleCardPosition;
    @BindView(R.id.txt_cancel)
    TextView txtCancel;

    /**
     * Set in initView and cleared on view destruction only while it still points at this fragment,
     * so getInstance returns null before initView and after teardown.
     */
    private static WolfKillRoomFragment instance;
    private Unbinder unbinder;
    private RoomPresenter presenter;
    private String roomName;
    private boolean bgPlaying;
    private boolean isHost;
    private int currentAction = -2;
    /**
     * Indexed by seat number minus one; the left list shows seats 1 to 6 (offset 0) and the right
     * list seats 7 to 12 (offset 6).
     */
    private Player[] seats = new Player[12];
    private List<String> chats = new ArrayList<>();
    private RecyclerView.Adapter<Holder> leftAdapter = new SeatAdapter(0);
    private RecyclerView.Adapter<Holder> rightAdapter = new SeatAdapter(6);
    private RecyclerView.Adapter<Holder> chatAdapter = new ChatAdapter();
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Forwards each room broadcast to whichever presenter the field holds now; code falls
            // back to -1 only when the Intent lacks a code extra, which SocketClient always adds.
            presenter.onMessage(intent.getAction(), intent.getIntExtra("code", -1), intent.getStringExtra("data"));
        }
    };

    public static WolfKillRoomFragment getInstance() {
        return instance;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wolf_kill_room;
    }

    @Override
    public void initView() {
        instance = this;
        // Must run before the adapter setup below, because the bound view fields are null until
        // then.
        unbinder = ButterKnife.bind(this, getContentView());
        rvLeft.setLayoutManager(new LinearLayoutManager(mActivity));
        rvLeft.setAdapter(leftAdapter);
        rvRight.setLayoutManager(new LinearLayoutManager(mActivity));
        rvRight.setAdapter(rightAdapter);
        rvChat.setLayoutManager(new LinearLayoutManager(mActivity));
        rvChat.setAdapter(chatAdapter);
        presenter = new RoomPresenter(this, mActivity.getIntent().getStringExtra("roomId"), null);
        // The launching Intent's list extra is replayed as a room.enter line with code 200, so the
        // room draws from that data before any server line arrives.
        presenter.onMessage("room.enter", 200, mActivity.getIntent().getStringExtra("list"));
        IntentFilter filter = new IntentFilter();
        for (String action : RoomPresenter.ACTIONS) {
            filter.addAction(action);
        }
        // Registered only after presenter exists, so onReceive never sees it null.
        mActivity.registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroyView() {
        // Unregistering comes before unbind so no broadcast reaches views that unbind has cleared.
        mActivity.unregisterReceiver(receiver);
        unbinder.unbind();
        if (instance == this) {
            instance = null;
        }
        super.onDestroyView();
    }

    @OnClick(R.id.txt_send)
    void sendMessage() {
        // Blank or whitespace-only input sends nothing and leaves the field untouched.
        String msg = editSend.getText().toString().trim();
        if (!msg.isEmpty()) {
            presenter.chat(msg);
            editSend.setText("");
        }
    }

    @OnClick(R.id.txt_abandon)
    void abandon() {
        presenter.abandon();
    }

    @OnClick(R.id.txt_skip)
    void skipMac() {
        presenter.skip();
    }

    @OnClick({R.id.txt_invitate, R.id.txt_cancel})
    void onAction(View view) {
        if (view.getId() == R.id.txt_invitate) {
            presenter.invite();
        } else {
            presenter.cancel();
        }
    }

    @OnClick({R.id.layout_exit, R.id.layout_setting})
    void onClick(View view) {
        if (view.getId() == R.id.layout_exit) {
            onBackClick();
        } else {
            // The flag flips first so settings gets the new state; the first tap turns false into
            // true.
            bgPlaying = !bgPlaying;
            presenter.settings(bgPlaying);
        }
    }

    public boolean isBgPlaying() {
        return bgPlaying;
    }

    public void onBackClick() {
        presenter.exit();
        leaveRoom();
    }

    @Override
    public void showRoom(int roomId, int hostUid, List<Player> players) {
        roomName = "" + roomId;
        // Replaces the presenter with one for this room id; receiver reads the field, so later
        // broadcasts go to the new one.
        presenter = new RoomPresenter(this, roomName, null);
        isHost = hostUid == UserConfigManage.getInstance().getUserId();
        txtRoomNumber.setText(roomName);
        // Rebuilt from scratch so players absent from the list leave their seats empty. Seat
        // numbers must run 1 to 12: seat 3 lands in seats[2].
        seats = new Player[12];
        for (Player p : players) {
            seats[p.getSeat() - 1] = p;
        }
        leftAdapter.notifyDataSetChanged();
        rightAdapter.notifyDataSetChanged();
    }

    @Override
    public void showChat(String nickname, String msg) {
        // Stored preformatted: nickname x and message hi become the row x: hi.
        chats.add(nickname + ": " + msg);
        chatAdapter.notifyItemInserted(chats.size() - 1);
        rvChat.scrollToPosition(chats.size() - 1);
    }

    @Override
    public void onActionAnswer(String action) {
        // Swaps buttons once an action is confirmed: invite and cancel replace each other, skip
        // hides the countdown, abandon shows the given-up label; other actions change nothing.
        switch (action) {
            case "room.skip":
                layoutCountDown.setVisibility(View.GONE);
                break;
            case "room.abandon":
                txtAbandon.setVisibility(View.GONE);
                tvGiveUp.setVisibility(View.VISIBLE);
                break;
            case "room.invite":
                txtInviate.setVisibility(View.GONE);
                txtCancel.setVisibility(View.VISIBLE);
                break;
            case "room.cancel":
                txtCancel.setVisibility(View.GONE);
                txtInviate.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void showError(String msg) {
        // ToastUtil posts to the main thread, so this may be called from any thread.
        ToastUtil.showToast(msg);
    }

    @Override
    public void leaveRoom() {
        // Finishing the host activity tears this fragment down, which runs onDestroyView's
        // cleanup.
        mActivity.finish();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Always six rows, one per seat from first + 1, occupied or not.
     */
    private class SeatAdapter extends RecyclerView.Adapter<Holder> {
        private int first;

        SeatAdapter(int first) {
            this.first = first;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_room_seat, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // Example: in the right list (first 6), position 2 is seat 9, read from seats[8].
            final int seat = first + position + 1;
            final Player p = seats[seat - 1];
            View v = holder.itemView;
            ((TextView) v.findViewById(R.id.txt_seat)).setText("" + seat);
            ((TextView) v.findViewById(R.id.txt_seat_name)).setText(p == null ? "" : p.getNickname());
            ((SimpleDraweeView) v.findViewById(R.id.img_seat_avatar)).setImageURI(p == null ? null : p.getAvatar());
            // An empty seat gets a null listener, which also clears one left on a recycled row; an
            // occupied seat opens GiftPopupWindow with host state, whether the seat is the user's
            // own, the seat, the uid and currentAction.
            v.setOnClickListener(p == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean self = p.getUid() == UserConfigManage.getInstance().getUserId();
                    new GiftPopupWindow(isHost ? 1 : 0, self, seat, isHost, p.getUid(), currentAction, mActivity, mActivity,
                            null, WolfKillRoomFragment.this, roomName).HallMainInfo();
                }
            });
        }

        @Override
        public int getItemCount() {
            return 6;
        }
    }

    /**
     * The item layout's root must be a TextView, since onBindViewHolder casts itemView to it.
     */
    private class ChatAdapter extends RecyclerView.Adapter<Holder> {
        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_room_chat, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            ((TextView) holder.itemView).setText(chats.get(position));
        }

        @Override
        public int getItemCount() {
            return chats.size();
        }
    }
}
