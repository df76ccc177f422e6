package com.qiyukf.unicorn.d.c;

public class p {

    public final String sessionId;
    public final String staffId;

    public p(String sessionId, String staffId) {
        this.sessionId = sessionId;
        this.staffId = staffId;
    }
}
