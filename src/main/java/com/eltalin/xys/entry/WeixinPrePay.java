/*
 * Holds the fields of a WeChat prepay order, each kept as a string, timestamp included, and
 * readable only through getters; nothing in this class sets them.
 */
package com.eltalin.xys.entry;

/**
 * 微信预支付信息
 */
public class WeixinPrePay {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String expand;
    private String noncestr;
    private String sign;
    private String timestamp;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getExpand() {
        return expand;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
