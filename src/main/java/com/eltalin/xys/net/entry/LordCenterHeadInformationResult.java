/*
 * Home-page header reply for a user: the voip account, wrapped in its own object, plus isBlack and
 * isFav flags.
 */
package com.eltalin.xys.net.entry;

public class LordCenterHeadInformationResult extends StatusResult {
    private LordInformation data;

    public LordInformation getData() {
        return data;
    }

    public static class LordInformation {
        private Voipaccount voipaccount;
        private int isBlack;
        private int isFav;

        public Voipaccount getVoipaccount() {
            return voipaccount;
        }

        public int getIsBlack() {
            return isBlack;
        }

        public int getIsFav() {
            return isFav;
        }
    }

    /**
     * Separate type because the reply holds voipaccount as an object with a field of the same
     * name.
     */
    public static class Voipaccount {
        private String voipaccount;

        public String getVoipaccount() {
            return voipaccount;
        }
    }
}
