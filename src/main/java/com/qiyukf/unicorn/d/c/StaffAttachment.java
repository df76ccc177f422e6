/*
 * Message attachment carrying a staff member's id and display name, both public and mutable.
 */
package com.qiyukf.unicorn.d.c;

import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachment;

public class StaffAttachment implements MsgAttachment {

    public String staffId;
    public String staffName;

    public StaffAttachment(String staffId, String staffName) {
        this.staffId = staffId;
        this.staffName = staffName;
    }
}
