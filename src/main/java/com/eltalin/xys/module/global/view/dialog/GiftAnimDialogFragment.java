/*
 * Shows a gift confirmation dialog that names the receiving user from the "username" argument and
 * the gift from the serializable "gift" argument. Its send button reports the current gift's id
 * and count to a listener. updateGift can replace the gift later, and the send button uses
 * whichever gift was set last. The close button makes the dialog cancelable and dismisses it,
 * allowing state loss.
 */
package com.eltalin.xys.module.global.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltalin.xys.R;
import com.eltalin.xys.net.entry.GiftListResult;

import java.util.HashMap;

public class GiftAnimDialogFragment extends BaseDialogFragment {

    public interface SendGiftListener {
        void sendGift(int giftId, int giftNum);
    }

    private GiftListResult.Gift mGift;
    private TextView mGiftText;
    private SendGiftListener mSendGiftListener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gift_anim;
    }

    @Override
    protected void onViews(View root, HashMap<String, TextView> texts, HashMap<String, ImageView> images) {
        mGiftText = (TextView) root.findViewById(R.id.gift_anim_gift);
        ((TextView) root.findViewById(R.id.gift_anim_user)).setText(getString(R.string.gift_to, getArguments().getString("username")));
        updateGift((GiftListResult.Gift) getArguments().getSerializable("gift"));
        root.findViewById(R.id.gift_anim_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so setSendGiftListener can be called any
                // time before the tap.
                mSendGiftListener.sendGift(mGift.getId(), mGift.getNum());
            }
        });
        root.findViewById(R.id.gift_anim_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCancelable(true);
                dismissAllowingStateLoss();
            }
        });
    }

    /**
     * Needs onViews to have run first, because it writes into mGiftText, which onViews looks up.
     * The stored gift is what the send button reports.
     */
    public void updateGift(GiftListResult.Gift gift) {
        mGift = gift;
        mGiftText.setText(getString(R.string.gift_anim_gift, gift.getName(), gift.getNum()));
    }

    public void setSendGiftListener(SendGiftListener listener) {
        mSendGiftListener = listener;
    }
}
