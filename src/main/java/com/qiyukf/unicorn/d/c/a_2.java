package com.qiyukf.unicorn.d.c;

import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachment;

public class a_2 implements MsgAttachment {

    public String c_3;
    public String f;

    public a_2(String staffId, String staffName) {
        c_3 = staffId;
        f = staffName;
    }
}
