// Stands in for the message SDK's message directions.
package com.qiyukf.nimlib.sdk.msg.constant;

public enum MsgDirectionEnum {
    Out, In
}
