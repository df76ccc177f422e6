/*
 * Reply to UserModel.SubmitVipPay; alipaylist and tn arrive as strings, while wxpaylist is parsed
 * into a WeixinPrePay.
 */
package com.eltalin.xys.net.entry;

import com.eltalin.xys.entry.WeixinPrePay;

/**
 * 下单结果: payId为支付方式, 附该方式的订单数据
 */
public class NewOrderPayResult extends StatusResult {

    private int payId;
    private String alipaylist;
    private WeixinPrePay wxpaylist;
    private String tn;

    public int getPayId() {
        return payId;
    }

    public String getAlipaylist() {
        return alipaylist;
    }

    public WeixinPrePay getWxpaylist() {
        return wxpaylist;
    }

    public String getTn() {
        return tn;
    }
}
