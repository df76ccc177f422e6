/*
 * Holds a parsed list of VIP packages, each carrying an id, a price and a display name, all kept
 * as strings.
 */
package com.eltalin.xys.module.user.bean;

import java.util.List;

/**
 * vip套餐
 */
public class VipProductBean {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String moneyid;
        /**
         * Kept as text, so the list adapter shows it as-is rather than formatting a number.
         */
        private String money;
        private String name;

        public String getMoneyid() {
            return moneyid;
        }

        public String getMoney() {
            return money;
        }

        public String getName() {
            return name;
        }
    }
}
