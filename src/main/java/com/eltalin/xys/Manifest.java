/*
 * Holds permission names as string constants so other code can use these permissions by constant
 * instead of repeating the literal strings.
 */
package com.eltalin.xys;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.xys.wolfkill.permission.C2D_MESSAGE";
        public static final String MESSAGE = "com.xys.wolfkill.push.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.xys.wolfkill.permission.MIPUSH_RECEIVE";
        public static final String RECEIVE_MSG = "com.xys.wolfkill.permission.RECEIVE_MSG";
        public static final String wolfkill = "getui.permission.GetuiService.com.xys.wolfkill";
    }

}
