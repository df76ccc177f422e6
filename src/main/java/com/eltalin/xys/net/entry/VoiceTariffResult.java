/*
 * Status reply whose data is a single int, delivered to requestVoiceTariffResult.
 */
package com.eltalin.xys.net.entry;

public class VoiceTariffResult extends StatusResult {
    private int data;

    public int getData() {
        return data;
    }
}
