/*
 * Message attachment type with no fields or behavior of its own.
 */
package com.qiyukf.unicorn.d.c;

import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachment;

public class n implements MsgAttachment {
}
