/*
 * Empty callbacks for gift and voice replies, for screens to override; VoicerModel routes
 * gift-list and send-gift replies here, and an unoverridden callback discards its reply.
 */
package com.eltalin.xys.net.result;

import com.eltalin.xys.net.entry.GiftListResult;
import com.eltalin.xys.net.entry.SendFlowerResult;
import com.eltalin.xys.net.entry.StatusResult;
import com.eltalin.xys.net.entry.VoiceTariffResult;

/**
 * VoicerModel的回调, 需要的界面重写对应方法
 */
public class VoicerModelResult {
    public void requestVoiceTariffResult(VoiceTariffResult result) {
    }

    public void requestSendFlowerResult(SendFlowerResult result) {
    }

    public void requestGiftListResult(GiftListResult result) {
    }

    public void requestRandomTipsResult(StatusResult result) {
    }
}
