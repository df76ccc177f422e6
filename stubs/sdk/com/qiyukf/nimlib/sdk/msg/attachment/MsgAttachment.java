// Stands in for the message SDK's message attachment type.
package com.qiyukf.nimlib.sdk.msg.attachment;

public interface MsgAttachment {
}
