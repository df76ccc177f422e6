/*
 * Reply to VoicerModel.requestSendFlower, with isCharming and the remaining money as remainUmony.
 */
package com.eltalin.xys.net.entry;

public class SendFlowerResult extends StatusResult {
    private int isCharming;
    private int remainUmony;

    public int getIsCharming() {
        return isCharming;
    }

    public int getRemainUmony() {
        return remainUmony;
    }
}
