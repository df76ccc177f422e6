// Stand-in for the UnionPay plug-in: asks for its pay screen with the order's tn; nothing answers it here.
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

public class UPPayAssistEx {

    public static final int REQUEST_CODE = 10;

    public static int startPay(Activity activity, String spId, String sysProvider, String tn, String mode) {
        activity.startActivityForResult(new Intent("com.unionpay.uppay.PAY")
                .putExtra("tn", tn).putExtra("mode", mode), REQUEST_CODE);
        return 0;
    }
}
