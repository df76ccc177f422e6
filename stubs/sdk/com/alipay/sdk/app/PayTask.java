// Stand-in for the Alipay SDK's PayTask: no payment is made, every order answers unpaid (6001).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo) {
        return "resultStatus={6001};memo={not paid};result={" + orderInfo + "}";
    }
}
