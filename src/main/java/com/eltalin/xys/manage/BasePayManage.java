/*
 * Eager singleton holding the kind of payment in progress; the enum has the single value
 * umoneypay.
 */
package com.eltalin.xys.manage;

/**
 * 记录当前支付的类型
 */
public class BasePayManage {

    private static final BasePayManage INSTANCE = new BasePayManage();
    private PayType mPayType;

    public enum PayType {
        umoneypay
    }

    public static BasePayManage getInstance() {
        return INSTANCE;
    }

    public void setPayType(PayType payType) {
        mPayType = payType;
    }
}
