/*
 * Immutable pair of session id and staff id, built by CustomAttachParser from a staff command.
 */
package com.qiyukf.unicorn.d.c;

public class StaffNotification {

    public final String sessionId;
    public final String staffId;

    public StaffNotification(String sessionId, String staffId) {
        this.sessionId = sessionId;
        this.staffId = staffId;
    }
}
