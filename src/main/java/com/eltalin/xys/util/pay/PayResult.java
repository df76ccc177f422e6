/*
 * Splits a payment SDK result string by key into resultStatus, memo and result, leaving any key
 * that is missing null.
 */
package com.eltalin.xys.util.pay;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 支付宝返回结果: resultStatus={..};memo={..};result={..}
 */
public class PayResult {

    /**
     * A value ends only at a } followed by ;key={ or the end, so braces inside a value survive:
     * memo={a}b};result={c} gives memo a}b and result c.
     */
    private static final Pattern ITEM = Pattern.compile("(\\w+)=\\{(.*?)\\}(?=;\\w+=\\{|$)");

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        // Null input leaves all three fields null; keys other than the three are matched but
        // ignored.
        if (rawResult == null) {
            return;
        }
        Matcher m = ITEM.matcher(rawResult);
        while (m.find()) {
            if ("resultStatus".equals(m.group(1))) {
                resultStatus = m.group(2);
            } else if ("memo".equals(m.group(1))) {
                memo = m.group(2);
            } else if ("result".equals(m.group(1))) {
                result = m.group(2);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }
}
