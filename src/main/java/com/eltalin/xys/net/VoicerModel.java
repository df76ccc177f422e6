/*
 * Requests the gift list and sends gifts through the shared bbs helper, passing parsed replies to
 * VoicerModelResult. Sending names the receiving uid, the gift id and the count, and its reply
 * arrives as a SendFlowerResult.
 */
package com.eltalin.xys.net;

import com.eltalin.xys.manage.HttpManage;
import com.eltalin.xys.net.entry.GiftListResult;
import com.eltalin.xys.net.entry.SendFlowerResult;
import com.eltalin.xys.net.result.VoicerModelResult;

/**
 * 礼物请求: 礼物列表和送礼
 */
public class VoicerModel {

    private final VoicerModelResult result;

    public VoicerModel(VoicerModelResult result) {
        this.result = result;
    }

    public void requestSendFlower(int touid, int giftId, int giftNum) {
        HttpManage.getInstance().volleyRequestGsonResult(UserModel.bbs("send_flower").setParams("touid", touid)
                .setParams("giftId", giftId).setParams("giftNum", giftNum), SendFlowerResult.class, result::requestSendFlowerResult);
    }

    public void requestGiftList() {
        HttpManage.getInstance().volleyRequestGsonResult(UserModel.bbs("gift_list"), GiftListResult.class, result::requestGiftListResult);
    }
}
