/*
 * Shows a full-screen profile card for one player in a werewolf game room, with actions to follow
 * or unfollow, open a gift panel and send gifts, start a chat, open the player's info page and
 * kick the player from a seat. A call to HallMainInfo drives a two-step load: an HTTP request for
 * the player's hall data, then one for the head information. Each reply goes to an inner handler,
 * which finally inflates the views (initData), builds the popup and wires its clicks (initPop),
 * then fills and shows it (showPop); that order matters because initPop and showPop use the views
 * initData finds. Network model callbacks update shared fields such as mIsFav, mInformation,
 * mVoipaccount and the balances kept in UserConfigManage, and balance changes reach the gift grid
 * through a second handler. The gift panel is a second popup above the card, so the close actions
 * dismiss it first.
 */
package com.eltalin.xys.module.wolfkill.room;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltalin.xys.R;
import com.eltalin.xys.adapter.FlowerGridAdapter;
import com.eltalin.xys.adapter.gift.GridViewPager;
import com.eltalin.xys.adapter.recycleview.WolfRankingAdapter;
import com.eltalin.xys.base.WeakReferenceHandler;
import com.eltalin.xys.entry.CallingUserInfo;
import com.eltalin.xys.manage.HttpManage;
import com.eltalin.xys.manage.avchat.WYCVoiceManage;
import com.eltalin.xys.manage.config.UserConfigManage;
import com.eltalin.xys.module.chat.view.activity.ChatActivity;
import com.eltalin.xys.module.global.view.activity.MainActivity;
import com.eltalin.xys.module.global.view.activity.VoipCallActivity;
import com.eltalin.xys.module.global.view.dialog.BaseDialogFragment;
import com.eltalin.xys.module.global.view.dialog.GiftAnimDialogFragment;
import com.eltalin.xys.module.global.view.dialog.GlobalTextConfirmDialogFragment;
import com.eltalin.xys.module.global.view.dialog.LoadingImageDialogFragment;
import com.eltalin.xys.module.global.view.fragment.LoginDialogFragment;
import com.eltalin.xys.module.user.view.activity.LordPersonalInformationActivity;
import com.eltalin.xys.module.user.view.activity.UmoneyChargeActivity;
import com.eltalin.xys.module.wolfkill.bean.HallMainInfo;
import com.eltalin.xys.module.wolfkill.bean.wolfRankingTopBean;
import com.eltalin.xys.net.MineModel;
import com.eltalin.xys.net.UserModel;
import com.eltalin.xys.net.VoicerModel;
import com.eltalin.xys.net.entry.AlbumListResult;
import com.eltalin.xys.net.entry.CallingUserInfoResult;
import com.eltalin.xys.net.entry.GiftListResult;
import com.eltalin.xys.net.entry.LordCenterHeadInformationResult;
import com.eltalin.xys.net.entry.SendFlowerResult;
import com.eltalin.xys.net.entry.StatusResult;
import com.eltalin.xys.net.entry.VoiceTariffResult;
import com.eltalin.xys.net.result.MineModelResult;
import com.eltalin.xys.net.result.UserModelResult;
import com.eltalin.xys.net.result.VoicerModelResult;
import com.eltalin.xys.service.TcpService;
import com.eltalin.xys.util.GeneralUtil;
import com.eltalin.xys.util.ToastUtil;
import com.xys.app.utils.ImageLoadUtil;

import java.util.HashMap;
import java.util.List;

import libcore.io.RequestParam;

public class GiftPopupWindow {

    /**
     * Message codes for the inner load handler: GET_LIST1 follows the hall data reply, GET_LIST2
     * follows the head information reply.
     */
    private static final int GET_LIST1 = 1;
    private static final int GET_LIST2 = 2;

    private Context context;
    private View contentView;
    private WolfRankingAdapter adapter;
    private List<wolfRankingTopBean.Data> rankResult;
    private HallMainInfo HallResult;
    private LordCenterHeadInformationResult.LordInformation mInformation;
    /**
     * Data part of the hall reply, set on GET_LIST1; it supplies the uid, name and stats shown on
     * the card and the target uid of every request.
     */
    private HallMainInfo.Data HallResultData;
    /**
     * Profile card popup, created anew by initPop on each load; HallMainInfo and the close actions
     * test whether it is showing.
     */
    private PopupWindow popupWindow;
    private boolean isReady1;
    private Activity mActivity;
    private boolean isSpeakStep;

    /**
     * Loading dialog cleared by resetNewFragment at the start of each model callback; null when
     * none is held.
     */
    private LoadingImageDialogFragment newFragment;
    private CallingUserInfo userLoginInfo;
    /**
     * Voice account of the shown player, filled only by requestLordCenterHeadInformationResult and
     * used by onCallPhone to fetch the calling user data.
     */
    private String mVoipaccount;
    /**
     * Selects what the user-data callback opens: 0 starts a voice call, 2 opens a chat; the
     * message button sets 2.
     */
    private int mCurrentPosition;
    /**
     * Follow state of the shown player; a value above 0 means followed, which picks the followed
     * icon and makes the follow button ask before unfollowing.
     */
    private int mIsFav;
    private TextView mCallTimeText;

    /**
     * Codes for mHandler, one per widget it refreshes; the money case reads the new balance from
     * mRemainUmoney rather than from the message.
     */
    private static final int HAND_CALL_TIME_CHANGED = 17;
    private static final int HAND_CHARMING_VALUE_CHANGE = 19;
    private int mTariff;
    private FlowerGridAdapter mFlowerGridAdapter;
    private GridViewPager mGridViewPager;
    //礼物弹框
    private PopupWindow mGiftPopupWindow;
    private static final int HAND_REMAIN_UMONEY_CHANGE = 52;
    /**
     * Money balance from the last successful money-based gift, read by the handler when it
     * refreshes the grid.
     */
    private int mRemainUmoney;
    /**
     * Gift animation dialog; a stored dialog that is still non-cancelable receives new gifts
     * instead of a new dialog being opened.
     */
    private GiftAnimDialogFragment mGiftAnimDialogFragment;
    /**
     * Each model reports back through its inner result class below, so the callbacks can reach
     * this popup's fields.
     */
    private VoicerModel mVoicerModel = new VoicerModel(new MyVoicerModelResult());
    private UserModel mUserModel = new UserModel(new MyUserModelResult());
    private MineModel mMineModel = new MineModel(new MyMineModelResult());
    private RelativeLayout mInputNumArea;
    private EditText mInputEdit;
    private ImageView iv_panelout;
    private Button custom_gift_num_confirm1;
    private View mGiftTitle;
    private View mGiftSelect;
    private RoomPlayerActionListener playerActionListener;
    private int start = 1;

    /**
     * Uid of the player whose card is requested, sent as otherUid in the hall data request.
     */
    private int getUid;


    //显示和关闭
    private int currentAction = 10;
    private int isMain;
    /**
     * True when the card shows the current user; showPop then hides the kick button.
     */
    private boolean isSelf = false;
    /**
     * Seat index passed to RoomPresenter.kick when the kick button is pressed.
     */
    private int isSeat;
    /**
     * Together with currentAction of -2 or lower, makes showPop show the kick button.
     */
    private boolean SelfMain = false;

    /**
     * Reports whether a load started by HallMainInfo is in progress, not whether the card is on
     * screen: the flag is set at the start of HallMainInfo and cleared when showPop finishes or
     * when that call closes an open card.
     */
    public boolean isShowing() {
        return isRequestShow;
    }

    /**
     * A static nested handler class keeps no implicit reference to this object; it gets the popup
     * as a parameter of its handleMessage.
     */
    private WeakReferenceHandler<GiftPopupWindow> mHandler = new MyWeakReferenceHandle(this);
    private RoomPresenter presenter;
    private TcpService tcpService;
    private RoomView roomView;
    private String roomName;

    /**
     * Viewer-side constructor; the room fields stay unset, isSelf and SelfMain stay false and
     * currentAction stays 10, so showPop never makes the kick button visible.
     */
    public GiftPopupWindow(int getUid, Context context, Activity activity) {
        this.getUid = getUid;
        this.context = context;
        this.mActivity = activity;
    }

    /**
     * Room constructor; isSelf, SelfMain, isSeat and currentAction decide the kick button and the
     * kick target, while tcpService, roomView and roomName go to the RoomPresenter built on each
     * kick.
     */
    public  GiftPopupWindow(int isMain,boolean isSelf,int isSeat,boolean SelfMain, int getUid, int currentAction,Context context, Activity activity,
                            TcpService tcpService,RoomView roomView,String roomName) {
        this.isMain = isMain;
        this.isSelf = isSelf;
        this.isSeat = isSeat;
        this.SelfMain = SelfMain;
        this.getUid = getUid;
        this.currentAction = currentAction;
        this.context = context;
        this.mActivity = activity;
        this.tcpService = tcpService;
        this.roomView = roomView;
        this.roomName = roomName;
    }


    //“==出现PopupWindow，等待通过请求==”
    private boolean isRequestShow = false;

    /**
     * Builds the card popup around contentView and wires every click handler; contentView and all
     * view fields must already be set by initData, and HallResultData must be set because several
     * handlers read its uid. The popup is full-screen, focusable, touchable and outside-touchable.
     */
    private void initPop(){
        popupWindow =new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setContentView(contentView);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        img_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Follow only runs when confirmLoginStatu reports a login; the same check guards
                // gifts and chat, but not the info page, kick or close actions.
                if(UserConfigManage.getInstance().confirmLoginStatu(MainActivity.getContext())){
                    Log.i("dianji","加好友");
                    isFocusOrNoFocus();
                }
            }
        });
        img_gif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(UserConfigManage.getInstance().confirmLoginStatu(MainActivity.getContext())){
                    Log.i("dianji","送礼物");
                    // One gift panel at a time: an open one is closed before a new panel is
                    // inflated, so each tap builds fresh views and a fresh adapter.
                    if (mGiftPopupWindow != null && mGiftPopupWindow.isShowing()) {
                        mGiftPopupWindow.dismiss();
                    }
                    View gnotherView = LayoutInflater.from(mActivity).inflate(R.layout.gift_list_panel_view, null);
                    mInputNumArea = (RelativeLayout) gnotherView.findViewById(R.id.custom_gift_num1);
                    mGridViewPager = (GridViewPager) gnotherView.findViewById(R.id.flow_pager);
                    iv_panelout = (ImageView) gnotherView.findViewById(R.id.iv_panelout);
                    mGiftTitle = gnotherView.findViewById(R.id.gift_title);
                    mGiftSelect = gnotherView.findViewById(R.id.gift_select);
                    mInputEdit = (EditText) gnotherView.findViewById(R.id.custom_gift_num_input1);
                    custom_gift_num_confirm1 = (Button) gnotherView.findViewById(R.id.custom_gift_num_confirm1);
                    // Closes only the top layer, the gift panel if it is open and otherwise the
                    // card, so a second tap is needed to close both.
                    iv_panelout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (popupWindow != null && popupWindow.isShowing()){
                                if (mGiftPopupWindow != null && mGiftPopupWindow.isShowing()) {
                                    mGiftPopupWindow.dismiss();
                                }else {
                                    popupWindow.dismiss();
                                }
                            }
                        }
                    });
                    //输入数量
                    custom_gift_num_confirm1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The input area and keyboard are hidden even when updateSelectNum
                            // rejected an empty entry.
                            updateSelectNum();
                            mInputNumArea.setVisibility(View.GONE);
                            GeneralUtil.hideKeyBord(mActivity, mInputEdit);
                        }
                    });

                    // Created without the focusable flag in the constructor, then made focusable
                    // so the quantity field can take input.
                    mGiftPopupWindow = new PopupWindow(gnotherView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    mGiftPopupWindow.setFocusable(true);

                    View contentView = LayoutInflater.from(mActivity).inflate(R.layout.activity_wolf_ranking, null);
                    mGiftPopupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);//(View parent, int gravity, int x, int y)

                    // The adapter reports back through OnGiftSendListener: sendGift when a gift is
                    // chosen, selectGiftNum when a custom quantity is wanted.
                    mFlowerGridAdapter = new FlowerGridAdapter(mActivity,gnotherView);
                    mFlowerGridAdapter.setOnGiftSendListener(new FlowerGridAdapter.OnGiftSendListener() {

                        @Override
                        public void sendGift(GiftListResult.Gift gift) {
                            // The gift named 魅力值 is paid from the charm value and every other gift
                            // from the money balance; a balance of 0 or below stops with a toast
                            // before any dialog opens. Example: money 0 with charm 5 still lets
                            // the 魅力值 gift through.
                            if (gift.getName().equals("魅力值")) {
                                if (UserConfigManage.getInstance().getCharmingValue() <= 0) {
                                    Log.i("魅力", "" + UserConfigManage.getInstance().getCharmingValue());
                                    ToastUtil.showToast("余额不足");
                                    return;
                                }
                            } else {
                                if (UserConfigManage.getInstance().getRemainUmoney() <= 0) {
                                    ToastUtil.showToast("余额不足");
                                    return;
                                }
                            }

                            // A stored dialog that is still non-cancelable gets the new gift
                            // through updateGift; every dialog created below is set non-cancelable
                            // right away.
                            if (mGiftAnimDialogFragment != null && mGiftAnimDialogFragment.isCancelable() == false) {
                                mGiftAnimDialogFragment.updateGift(gift);
                            } else {
                                mGiftAnimDialogFragment = (GiftAnimDialogFragment) GiftAnimDialogFragment.showDialog(mActivity, GiftAnimDialogFragment.class);
                                mGiftAnimDialogFragment.setCancelable(false);
                                mGiftAnimDialogFragment.setSendGiftListener(new GiftAnimDialogFragment.SendGiftListener() {
                                    @Override
                                    public void sendGift(final int giftId, final int giftNum) {
                                        // The dialog supplies gift id and count; the request
                                        // targets the shown player's uid, its reply arrives in
                                        // requestSendFlowerResult, and parseInt throws if the uid
                                        // is not numeric.
                                        mVoicerModel.requestSendFlower(Integer.parseInt(HallResultData.getUid()),giftId,giftNum);
                                    }
                                });
                                // The dialog receives the chosen gift and the player's nickname as
                                // arguments.
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("gift", gift);
                                bundle.putString("username", HallResultData.getNickname());
                                mGiftAnimDialogFragment.setArguments(bundle);
                            }
                        }

                        @Override
                        public void selectGiftNum(int maxNum) {//显示输入数量区域
                            mGiftTitle.setVisibility(View.VISIBLE);
                            mGridViewPager.setVisibility(View.VISIBLE);
                            mGiftSelect.setVisibility(View.VISIBLE);
                            mInputNumArea.setVisibility(View.VISIBLE);
                            mInputEdit.requestFocus();
                            mInputEdit.setHint("请输入赠送数量(最多" + maxNum + ")");
                        }
                    });
                }
            }
        });
        img_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(UserConfigManage.getInstance().confirmLoginStatu(MainActivity.getContext())){
                    Log.i("dianji","聊天");
                    // Position 2 makes the user-data callback open a chat instead of a voice call.
                    mCurrentPosition = 2;
                    onCallPhone();
                }
            }
        });
        ll_man_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("dianji","个人信息");
                // Opens the personal information page with the player's uid under the lzuid key,
                // started from the clicked view's context.
                Intent intent = new Intent();
                intent.setClass(v.getContext(), LordPersonalInformationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("lzuid",Integer.parseInt(HallResultData.getUid()));
                intent.putExtras(bundle);
                v.getContext().startActivity(intent);
            }
        });
        img_kick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new presenter is built on every kick from the constructor's room data; the
                // seat comes from isSeat and the card closes right after.
                presenter = new RoomPresenter(roomView,roomName,tcpService);
                Log.i("isSeat",""+isSeat);
                presenter.kick(isSeat);
                popupWindow.dismiss();
            }
        });

        img_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The avatar closes the gift panel first if it is open, otherwise the card; the
                // card item below does the same.
                if (popupWindow != null && popupWindow.isShowing()){
                    if (mGiftPopupWindow != null && mGiftPopupWindow.isShowing()) {
                        mGiftPopupWindow.dismiss();
                    }else {
                        popupWindow.dismiss();
                    }
                }
            }
        });

        iv_ranking_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()){
                    if (mGiftPopupWindow != null && mGiftPopupWindow.isShowing()) {
                        mGiftPopupWindow.dismiss();
                    }else {
                        popupWindow.dismiss();
                    }
                }
            }
        });
    }

    /**
     * 拨打电话
     */
    private void onCallPhone() {
        // A call or chat starts only once head information has loaded and the player is not
        // blacklisted (isBlack other than 1); the request is keyed by mVoipaccount and its reply
        // goes to MyUserModelResult.
        if (mInformation != null && mInformation.getIsBlack() != 1) {
            mUserModel.requestUserDataByVoipAccount(mVoipaccount);
        } else {
            ToastUtil.showToast(context.getResources().getString(R.string.activity_lord_personal_infomation_pull_black_list));
        }
    }

    private void stopAndFinish() {
        // Used when the tariff reply is null: hides the keyboard, hangs up through WYCVoiceManage
        // and finishes the host activity.
        GeneralUtil.hideKeyBord(context, mInputEdit);
        WYCVoiceManage.getInstance().hangUp(WYCVoiceManage.PhoneType.HangUp);
        mActivity.finish();
    }

    private void updateSelectNum() {
        // An empty entry is rejected with a toast and left in the field; otherwise the field is
        // cleared and the raw text goes to the adapter, which does any parsing.
        String editStr = mInputEdit.getText().toString();
        if (TextUtils.isEmpty(editStr)) {
            ToastUtil.showToast("请输入数字");
            return;
        }
        mInputEdit.getText().clear();
        mFlowerGridAdapter.updateAmount(editStr);
    }

    class MyVoicerModelResult extends VoicerModelResult {
        /**
         * A null tariff reply ends the call and activity; status 1 stores the tariff, status 0
         * shows the server text, and other statuses are ignored.
         */
        @Override
        public void requestVoiceTariffResult(VoiceTariffResult result) {
            if (null == result) {
                stopAndFinish();
            } else if (result.getStatus() == 1) {
                mTariff = result.getData();
            } else if (result.getStatus() == 0) {
                ToastUtil.showToast(result.getContent());
            }
        }

        /**
         * On status 1, isCharming decides which balance the returned remainder replaces, 0 the
         * charm value and 1 the money balance, each followed by a handler message so the grid
         * shows it. Status -4 turns the login dialog into a recharge prompt; 0 and any other
         * status show the server text.
         */
        @Override
        public void requestSendFlowerResult(SendFlowerResult result) {
            if (result != null) {
                switch (result.getStatus()) {
                    case 1:
                        if (result.getIsCharming() == 0) {
                            UserConfigManage.getInstance().setCharmingValue(result.getRemainUmony());
                            mHandler.sendEmptyMessage(HAND_CHARMING_VALUE_CHANGE);
                        } else if (result.getIsCharming() == 1) {
                            mRemainUmoney = result.getRemainUmony();
                            UserConfigManage.getInstance().setRemainUmoney(mRemainUmoney);
                            mHandler.sendEmptyMessage(HAND_REMAIN_UMONEY_CHANGE);

                        }
                        break;
                    case 0:
                        ToastUtil.showToast(result.getContent());
                        break;
                    case -4:
                        // The login dialog is reused with recharge wording and image; confirm
                        // opens the recharge page, cancel does nothing.
                        final LoginDialogFragment newFragment = (LoginDialogFragment) LoginDialogFragment.showDialog(mActivity, LoginDialogFragment.class);
                        if (newFragment != null) {
                            newFragment.setOnCustomDialogText(new BaseDialogFragment.DialogFragmentSetText() {
                                @Override
                                public void customDialogText(HashMap<String, TextView> textViews) {
                                    textViews.get("confirm").setText("马上去充");
                                    textViews.get("cancel").setText("还是算了");
                                }
                            });

                            newFragment.setOnCustomDialogImage(new BaseDialogFragment.DialogFragmentSetImage() {
                                @Override
                                public void customDialogImage(HashMap<String, ImageView> imageViews) {
                                    imageViews.get("login_icon").setImageResource(R.drawable.special_chat_not_enough_money2_1);
                                }
                            });

                            newFragment.setOnDialogFragmentResultListener(new BaseDialogFragment.DialogFragmentResultListener() {
                                @Override
                                public void cancel(String... args) {
                                }

                                @Override
                                public void confirm(String... args) {
                                    UmoneyChargeActivity.startActivity(context);
                                }
                            });
                        }
                        break;
                    default:
                        ToastUtil.showToast(result.getContent());
                        break;
                }
            }

        }

        /**
         * Shows the tip text only on status 1; other replies leave the widget unchanged.
         */
        @Override
        public void requestRandomTipsResult(StatusResult result) {
            if (null != result && 1 == result.getStatus()) {
                mCallTimeText.setVisibility(View.VISIBLE);
                mCallTimeText.setText(result.getContent());
            }
        }
    }

    //=======================【个人中心的章节请求】开始=========================
    private class MyMineModelResult extends MineModelResult {
        /**
         * Every callback in this class first dismisses the loading dialog, so it closes whatever
         * the reply.
         */
        @Override
        public void requestMineAlbumListResult(AlbumListResult result) {
            super.requestMineAlbumListResult(result);
            resetNewFragment();
            if (result != null) {
                switch (result.getStatus()) {
                    case 1:
                        result.getHomeAlbumInfo();
                    default:
                        break;
                }
            }
        }

        /**
         * A successful follow sets mIsFav to 1 and shows the followed icon, so the next tap asks
         * to unfollow.
         */
        @Override
        public void requestAttentionPersonResult(StatusResult result) {
            resetNewFragment();
            if (result != null) {
                if (result.getStatus() == 1) {
                    mIsFav = 1;
                    ToastUtil.showToast(result.getContent());
                    img_follow.setBackgroundResource(R.mipmap.werewolf_kill_follow_1);
                } else {
                    ToastUtil.showToast(result.getContent());
                }
            }
        }

        @Override
        public void requestOperateBlackListResult(StatusResult result) {
            super.requestOperateBlackListResult(result);
            resetNewFragment();
            if (result != null) {
                ToastUtil.showToast(result.getContent());
            }
        }

        /**
         * A successful unfollow sets mIsFav to 0 and restores the plain follow icon.
         */
        @Override
        public void requestCancelAttentionUserResult(StatusResult result) {
            super.requestCancelAttentionUserResult(result);
            resetNewFragment();
            if (result != null) {
                if (result.getStatus() == 1) {
                    mIsFav = 0;
                    ToastUtil.showToast(context.getResources().getString(R.string.activity_lord_personal_infomation_cancel_success));
                    img_follow.setBackgroundResource(R.mipmap.werewolf_kill_follow);
                } else {
                    ToastUtil.showToast(result.getContent());
                }
            }
        }
    }

    private void isFocusOrNoFocus() {
        // mIsFav of 0 or below follows at once; otherwise a confirmation dialog asks first and the
        // unfollow request is sent only on confirm. Replies arrive in MyMineModelResult.
        if (mIsFav <= 0) {
            mMineModel.requestAttentionPerson(Integer.parseInt(HallResultData.getUid()));
        } else {
            final GlobalTextConfirmDialogFragment newFragment = (GlobalTextConfirmDialogFragment) GlobalTextConfirmDialogFragment.showDialog(mActivity, GlobalTextConfirmDialogFragment.class);
            newFragment.setOnCustomDialogText(new BaseDialogFragment.DialogFragmentSetText() {
                @Override
                public void customDialogText(HashMap<String, TextView> textViews) {
                    textViews.get("content").setText(context.getResources().getString(R.string.activity_lord_personal_infomation_is_cancel_follow));
                }
            });
            newFragment.setOnDialogFragmentResultListener(new BaseDialogFragment.DialogFragmentResultListener() {

                @Override
                public void cancel(String... args) {

                }

                @Override
                public void confirm(String... args) {
                    mMineModel.requestCancelAttentionUser(Integer.parseInt(HallResultData.getUid()));
                }
            });
        }
    }

    //=======================【个人中心的章节请求】结束=========================
    private void resetNewFragment() {
        // Dismisses with state loss allowed, so it also works after the activity saved its state,
        // and clears the field so a second call does nothing.
        if (null != newFragment) {
            newFragment.dismissAllowingStateLoss();
            newFragment = null;
        }
    }

    private class MyUserModelResult extends UserModelResult {
        /**
         * Stores the head information and the voice account that onCallPhone needs; replies
         * without status 1 keep the previous values.
         */
        @Override
        public void requestLordCenterHeadInformationResult(LordCenterHeadInformationResult result) {
            resetNewFragment();
            if (result != null && result.getStatus() == 1) {
                mInformation = result.getData();
                mVoipaccount = mInformation.getVoipaccount().getVoipaccount();
            }
        }

        /**
         * A null reply, a status other than 1 or a missing user each end with a toast; otherwise
         * the blacklist flag from mInformation is copied onto the user and mCurrentPosition picks
         * a voice call (0) or a chat (2), any other value opening nothing.
         */
        @Override
        public void requestUserDataByVoipAccount(CallingUserInfoResult result) {
            resetNewFragment();
            if (result == null) {
                ToastUtil.showToast(context.getResources().getString(R.string.activity_lord_personal_infomation_get_fail));
            } else if (result.getStatus() != 1) {
                ToastUtil.showToast(result.getContent());
            } else {
                userLoginInfo = result.getUserInfo();
                if (null == userLoginInfo) {
                    ToastUtil.showToast(context.getResources().getString(R.string.activity_lord_personal_infomation_get_fail));
                } else {
                    if (null != mInformation) {
                        userLoginInfo.setIsBlack(mInformation.getIsBlack());
                    }

                    if (mCurrentPosition == 0) {
                        VoipCallActivity.startActivityCallOut(context, userLoginInfo);
                    } else if (mCurrentPosition == 2) {
                        ChatActivity.startActivity(context, userLoginInfo);
                    }
                }
            }
        }
    }

    //“拉取数据”
    public void HallMainInfo(){
        // Acts as a toggle: an open card is closed and the flag cleared; otherwise the hall data
        // request starts and the flag stays set until showPop. The reply is only stored here and
        // passed to the handler, which continues the load.
        isRequestShow = true;
        if (popupWindow != null && popupWindow.isShowing()){
            popupWindow.dismiss();
            isRequestShow = false;
        }else {
            RequestParam paramPath = new RequestParam(RequestParam.URLType.gameUrl).setParams("action", "hall_maninfo");
            paramPath.setParams("otherUid", getUid);
            HttpManage.getInstance().volleyRequestGsonResult(paramPath, HallMainInfo.class, new HttpManage.RequestResultListener<HallMainInfo>() {
                @Override
                public void result(HallMainInfo mResult) {
                    HallResult = mResult;
                    handler.sendEmptyMessage(GET_LIST1);
                }
            });
        }
    }

    public void lordCenterHeadInformationResult() {
        // Second load step, needing HallResultData from the first; the reply's data becomes
        // mInformation and GET_LIST2 finishes the load. Unlike the user-model callback, this does
        // not set mVoipaccount.
        RequestParam paramPath = new RequestParam(RequestParam.URLType.bbsUrl)
                .setParams("action", "xys_home_lzhead_info")
                .setParams("lzuid", Integer.parseInt(HallResultData.getUid()));
        HttpManage.getInstance().volleyRequestGsonResult(paramPath, LordCenterHeadInformationResult.class, new HttpManage.RequestResultListener<LordCenterHeadInformationResult>() {
            @Override
            public void result(LordCenterHeadInformationResult mResult) {
                mInformation = mResult.getData();
                handler.sendEmptyMessage(GET_LIST2);
            }
        });
    }
    /**
     * Runs the load steps on the looper of the thread that created this object: GET_LIST1 unwraps
     * the hall data and starts the head request, GET_LIST2 copies the follow state, then inflates,
     * wires and shows the card in that order. Returning false lets Handler run its own
     * handleMessage as well.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case GET_LIST1:
                    HallResultData = HallResult.getData();
                    lordCenterHeadInformationResult();
                    break;
                case GET_LIST2:
                    mIsFav = mInformation.getIsFav();
                    initData();
                    initPop();
                    showPop();
                    break;
            }

            return false;
        }
    });
    public void showPop(){

        //踢人底部显示
        if (mIsFav > 0){
            img_follow.setBackgroundResource(R.mipmap.werewolf_kill_follow_1);
        }else {
            img_follow.setBackgroundResource(R.mipmap.werewolf_kill_follow);
        }
        if (isSelf){
            img_kick.setVisibility(View.GONE);
        }else {
            if (SelfMain && currentAction <= -2) {
                img_kick.setVisibility(View.VISIBLE);
            }
        }
        // Refreshes the head information through the user model; its callback fills mVoipaccount,
        // which the message button needs.
        mUserModel.requestLordCenterHeadInformation(Integer.parseInt(HallResultData.getUid()));

        ImageLoadUtil.loadIv(""+HallResultData.getAvatar(),img_avatar,R.drawable.default_chart);
        txt_name.setText(""+HallResultData.getNickname());
        // Gender 1 selects the male badge and any other number the other badge; a non-numeric
        // value makes parseInt throw. The badge text is the age.
        if (Integer.parseInt(HallResultData.getGender()) == 1){
            lord_gender.setBackgroundResource(R.drawable.making_a_list_gender_man2_1);
        }else {
            lord_gender.setBackgroundResource(R.drawable.making_a_list_gender2_1);
        }
        lord_gender.setText(""+HallResultData.getAge());
        id_num.setText("ID:"+HallResultData.getUid());
        txt_win_count.setText(""+HallResultData.getTotle());
        txt_win_rate.setText(""+HallResultData.getWinsLv());
        ImageLoadUtil.loadIv(HallResultData.getGradeIcon(),ivLv);

        // The card is shown centered, and the flag is cleared once it is up, ending the load.
        View contentView = LayoutInflater.from(context).inflate(R.layout.activity_wolf_ranking, null);
        popupWindow.showAtLocation(contentView, Gravity.CENTER,0,0);
        isRequestShow = false;
    }
    private ImageView img_kick;
    private ImageView img_avatar;
    private TextView txt_name;
    private TextView lord_gender;
    private ImageView ivLv;
    private TextView id_num;
    private TextView txt_win_count;
    private TextView txt_win_rate;
    private ImageView img_follow;
    private ImageView img_gif;
    private ImageView img_message;
    private LinearLayout ll_man_info;
    private ImageView iv_ranking_item;
    public void initData(){
        // Inflates a new card layout on each load and binds the view fields; it must run before
        // initPop and showPop, which use these fields.
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_wolf_ranking_item, null);
        /*找到相关控件*/
        img_kick = (ImageView) contentView.findViewById(R.id.img_kick);
        img_avatar = (ImageView) contentView.findViewById(R.id.img_avatar);
        txt_name = (TextView) contentView.findViewById(R.id.txt_name);
        lord_gender = (TextView) contentView.findViewById(R.id.lord_gender);
        ivLv = (ImageView) contentView.findViewById(R.id.iv_lv);
        id_num = (TextView) contentView.findViewById(R.id.id_num);
        txt_win_count = (TextView) contentView.findViewById(R.id.txt_win_count);
        txt_win_rate = (TextView) contentView.findViewById(R.id.txt_win_rate);
        img_follow = (ImageView) contentView.findViewById(R.id.img_follow);
        img_gif = (ImageView) contentView.findViewById(R.id.img_gif);
        img_message = (ImageView) contentView.findViewById(R.id.img_message);
        iv_ranking_item = (ImageView) contentView.findViewById(R.id.iv_ranking_item);
        ll_man_info = (LinearLayout) contentView.findViewById(R.id.ll_man_info);
    }
    /**
     * Refreshes widgets from messages posted to mHandler: a call-time string from msg.obj, the
     * charm value, or the money balance from mRemainUmoney. The grid cases need
     * mFlowerGridAdapter, which is set when the gift panel opens.
     */
    static class MyWeakReferenceHandle extends WeakReferenceHandler<GiftPopupWindow> {

        public MyWeakReferenceHandle(GiftPopupWindow reference) {
            super(reference);
        }

        @Override
        protected void handleMessage(GiftPopupWindow reference, Message msg) {
            switch (msg.what) {
                case HAND_CALL_TIME_CHANGED:
                    String timeformat = (String) msg.obj;
                    reference.mCallTimeText.setText(timeformat);
                    break;
                case HAND_CHARMING_VALUE_CHANGE:
                    reference.mFlowerGridAdapter.changeCharmingValue();
                    break;
                case HAND_REMAIN_UMONEY_CHANGE:
                    reference.mFlowerGridAdapter.changeRemainUmoneyNum(reference.mRemainUmoney);
                    break;
                default:break;
            }
        }
    }
}
