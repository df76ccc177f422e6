// Stands in for the message SDK's session types.
package com.qiyukf.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P, Ysf
}
