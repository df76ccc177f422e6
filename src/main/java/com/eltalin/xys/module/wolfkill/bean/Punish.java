/*
 * Carries one msg text, with a getter and no setter.
 */
package com.eltalin.xys.module.wolfkill.bean;

public class Punish {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
