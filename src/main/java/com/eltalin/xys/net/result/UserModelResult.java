/*
 * Empty callbacks for UserModel replies, for screens to subclass; the no-argument UserModel uses
 * this class unchanged.
 */
package com.eltalin.xys.net.result;

import com.eltalin.xys.net.entry.CallingUserInfoResult;
import com.eltalin.xys.net.entry.LordCenterHeadInformationResult;
import com.eltalin.xys.net.entry.ModifyPasswordResult;
import com.eltalin.xys.net.entry.RegisterResult;
import com.eltalin.xys.net.entry.StatusResult;

/**
 * UserModel的回调, 需要的界面重写对应方法
 */
public class UserModelResult {
    public void requestLordCenterHeadInformationResult(LordCenterHeadInformationResult result) {
    }

    public void requestUserDataByVoipAccount(CallingUserInfoResult result) {
    }

    /**
     * Takes the base type; a call whose argument is statically a ModifyPasswordResult goes to the
     * next overload instead, so override the one the caller's type selects.
     */
    public void requestModifyPasswordResult(StatusResult statusResult) {
    }

    public void requestModifyPasswordResult(ModifyPasswordResult modifyPasswordResult) {
    }

    public void requestRegisterResult(RegisterResult result) {
    }
}
