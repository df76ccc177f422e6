/*
 * Sends follow and unfollow requests for a target uid through the shared bbs helper and routes
 * each parsed StatusResult to the matching MineModelResult callback. The two calls differ only in
 * their action name.
 */
package com.eltalin.xys.net;

import com.eltalin.xys.manage.HttpManage;
import com.eltalin.xys.net.entry.StatusResult;
import com.eltalin.xys.net.result.MineModelResult;

/**
 * 个人中心请求: 关注和取消关注
 */
public class MineModel {

    private final MineModelResult result;

    public MineModel(MineModelResult result) {
        this.result = result;
    }

    public void requestAttentionPerson(int touid) {
        HttpManage.getInstance().volleyRequestGsonResult(UserModel.bbs("attention_add").setParams("touid", touid),
                StatusResult.class, result::requestAttentionPersonResult);
    }

    public void requestCancelAttentionUser(int touid) {
        HttpManage.getInstance().volleyRequestGsonResult(UserModel.bbs("attention_cancel").setParams("touid", touid),
                StatusResult.class, result::requestCancelAttentionUserResult);
    }
}
