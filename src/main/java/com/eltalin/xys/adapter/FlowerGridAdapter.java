/*
 * Drives a gift-sending panel: it shows the stored umoney and charm balances, fills a grid with
 * gifts fetched from the server, remembers the tapped gift and a chosen count, and hands the gift
 * to a listener on send. The balances are read from and written back to UserConfigManage, so this
 * panel and other screens share them. The gift list request starts in the constructor, and until a
 * gift is tapped both the count label and the send button do nothing.
 */
package com.eltalin.xys.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.eltalin.xys.R;
import com.eltalin.xys.adapter.gift.GridViewPager;
import com.eltalin.xys.manage.config.UserConfigManage;
import com.eltalin.xys.net.VoicerModel;
import com.eltalin.xys.net.entry.GiftListResult;
import com.eltalin.xys.net.result.VoicerModelResult;

public class FlowerGridAdapter {

    /**
     * Callbacks to the host: sendGift receives the selected gift with its count already set, and
     * selectGiftNum receives the most of that gift the current balance can buy.
     */
    public interface OnGiftSendListener {
        void sendGift(GiftListResult.Gift gift);

        void selectGiftNum(int maxNum);
    }

    private Activity mActivity;
    private GridViewPager mGridViewPager;
    private TextView mUmoneyText;
    private TextView mCharmText;
    private TextView mNumText;
    private GiftListResult.Gift mSelectGift;
    /**
     * Count sent with the next gift; it starts at 1 and changes only through updateAmount.
     */
    private int mNum = 1;
    private OnGiftSendListener mListener;

    public FlowerGridAdapter(Activity activity, View panelView) {
        mActivity = activity;
        mGridViewPager = (GridViewPager) panelView.findViewById(R.id.flow_pager);
        mUmoneyText = (TextView) panelView.findViewById(R.id.gift_umoney);
        mCharmText = (TextView) panelView.findViewById(R.id.gift_charm);
        mNumText = (TextView) panelView.findViewById(R.id.gift_num);
        // Shows the stored balances at once, before the network reply replaces them.
        changeRemainUmoneyNum(UserConfigManage.getInstance().getRemainUmoney());
        changeCharmingValue();
        mNumText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelectGift != null && mListener != null) {
                    // Integer division gives the affordable count, e.g. a balance of 250 and a
                    // price of 100 give 2.
                    mListener.selectGiftNum(balance() / mSelectGift.getPrice());
                }
            }
        });
        panelView.findViewById(R.id.gift_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelectGift != null && mListener != null) {
                    // The count is written onto the shared gift object before each send, so the
                    // listener sees the current count.
                    mSelectGift.setNum(mNum);
                    mListener.sendGift(mSelectGift);
                }
            }
        });
        new VoicerModel(new VoicerModelResult() {
            @Override
            public void requestGiftListResult(GiftListResult result) {
                if (result != null && result.getData() != null) {
                    // The server balances are stored first because changeCharmingValue reads the
                    // charm value from the store rather than from the reply.
                    UserConfigManage.getInstance().setRemainUmoney(result.getUmoney());
                    UserConfigManage.getInstance().setCharmingValue(result.getCharm());
                    changeRemainUmoneyNum(result.getUmoney());
                    changeCharmingValue();
                    mGridViewPager.setGifts(result.getData(), new GridViewPager.OnGiftClickListener() {
                        @Override
                        public void onGiftClick(GiftListResult.Gift gift) {
                            mSelectGift = gift;
                        }
                    });
                }
            }
        }).requestGiftList();
    }

    /**
     * Picks which balance pays for the selected gift: a gift whose name equals the fixed string
     * uses the charm value, and every other gift uses umoney. It needs mSelectGift to be non-null.
     */
    private int balance() {
        return "魅力值".equals(mSelectGift.getName()) ? UserConfigManage.getInstance().getCharmingValue()
                : UserConfigManage.getInstance().getRemainUmoney();
    }

    public void setOnGiftSendListener(OnGiftSendListener listener) {
        mListener = listener;
    }

    public void updateAmount(String amount) {
        // A non-numeric amount throws NumberFormatException here, leaving both mNum and the label
        // unchanged.
        mNum = Integer.parseInt(amount);
        mNumText.setText(amount);
    }

    public void changeCharmingValue() {
        mCharmText.setText(mActivity.getString(R.string.gift_charm, UserConfigManage.getInstance().getCharmingValue()));
    }

    public void changeRemainUmoneyNum(int remainUmoney) {
        mUmoneyText.setText(mActivity.getString(R.string.gift_umoney, remainUmoney));
    }
}
