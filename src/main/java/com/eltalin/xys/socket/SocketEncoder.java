/*
 * Login signature: the MD5 hex of the query-style string that SocketClient.login builds.
 */
package com.eltalin.xys.socket;

import com.eltalin.xys.util.MD5;

/**
 * 游戏服务器请求签名: 对查询串形式的参数取MD5, 服务器按同样的字段顺序校验
 */
public class SocketEncoder {

    public static String encode(String params) {
        return MD5.md5(params);
    }
}
