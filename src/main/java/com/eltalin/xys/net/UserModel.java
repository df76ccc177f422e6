/*
 * Builds user-related requests on the bbs URL, each an action field plus its own parameters, and
 * hands them to HttpManage for Gson parsing. Most calls report through the UserModelResult given
 * at construction; the VIP product and VIP pay calls take a per-call listener instead. The
 * package-private bbs helper is shared with MineModel and VoicerModel.
 */
package com.eltalin.xys.net;

import com.eltalin.xys.manage.HttpManage;
import com.eltalin.xys.module.user.bean.VipProductBean;
import com.eltalin.xys.net.entry.CallingUserInfoResult;
import com.eltalin.xys.net.entry.LordCenterHeadInformationResult;
import com.eltalin.xys.net.entry.ModifyPasswordResult;
import com.eltalin.xys.net.entry.NewOrderPayResult;
import com.eltalin.xys.net.entry.RegisterResult;
import com.eltalin.xys.net.result.UserModelResult;

import libcore.io.RequestParam;

/**
 * 用户相关请求
 */
public class UserModel {

    private final UserModelResult result;

    /**
     * Uses the base UserModelResult, whose methods do nothing, so replies are discarded.
     */
    public UserModel() {
        this(new UserModelResult());
    }

    public UserModel(UserModelResult result) {
        this.result = result;
    }

    /**
     * Every request starts here: a bbsUrl parameter set whose action field selects the server
     * operation, with callers chaining their own fields onto it.
     */
    static RequestParam bbs(String action) {
        return new RequestParam(RequestParam.URLType.bbsUrl).setParams("action", action);
    }

    public void requestLordCenterHeadInformation(int lzuid) {
        HttpManage.getInstance().volleyRequestGsonResult(bbs("xys_home_lzhead_info").setParams("lzuid", lzuid),
                LordCenterHeadInformationResult.class, result::requestLordCenterHeadInformationResult);
    }

    public void requestUserDataByVoipAccount(String voipaccount) {
        HttpManage.getInstance().volleyRequestGsonResult(bbs("user_by_voip").setParams("voipaccount", voipaccount),
                CallingUserInfoResult.class, result::requestUserDataByVoipAccount);
    }

    /**
     * Of the two requestModifyPasswordResult overloads, Java calls the one matching r's static
     * type.
     */
    public void requestModifyPassword(int uid, String password) {
        HttpManage.getInstance().volleyRequestGsonResult(bbs("user_set_password").setParams("uid", uid).setParams("password", password),
                ModifyPasswordResult.class, r -> result.requestModifyPasswordResult(r));
    }

    public void requestRegister(String nationalCode, String phone) {
        HttpManage.getInstance().volleyRequestGsonResult(bbs("user_register").setParams("nationalCode", nationalCode).setParams("phone", phone),
                RegisterResult.class, result::requestRegisterResult);
    }

    public void requestVipProduct(HttpManage.RequestResultListener<VipProductBean> listener) {
        HttpManage.getInstance().volleyRequestGsonResult(bbs("vip_product"), VipProductBean.class, listener);
    }

    public void SubmitVipPay(int moneyId, int payMethod, HttpManage.RequestResultListener<NewOrderPayResult> listener) {
        HttpManage.getInstance().volleyRequestGsonResult(bbs("vip_submit").setParams("moneyId", moneyId).setParams("payMethod", payMethod),
                NewOrderPayResult.class, listener);
    }
}
