package com.eltalin.xys.net.entry;

/**
 * 设置密码结果
 */
public class ModifyPasswordResult extends StatusResult {
}
