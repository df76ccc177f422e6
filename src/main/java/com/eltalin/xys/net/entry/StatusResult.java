/*
 * Base class the reply types extend; Gson fills status and content, and subclasses add their
 * payloads.
 */
package com.eltalin.xys.net.entry;

/**
 * 接口通用结果: status为1表示成功, content为服务器提示
 */
public class StatusResult {
    private int status;
    private String content;

    public int getStatus() {
        return status;
    }

    public String getContent() {
        return content;
    }
}
