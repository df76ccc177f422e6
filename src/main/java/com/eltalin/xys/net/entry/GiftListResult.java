/*
 * Gift list reply: the gifts plus the umoney and charm balances, filled in by Gson.
 */
package com.eltalin.xys.net.entry;

import java.io.Serializable;
import java.util.List;

public class GiftListResult extends StatusResult {
    private List<Gift> data;
    private int umoney;
    private int charm;

    public List<Gift> getData() {
        return data;
    }

    public int getUmoney() {
        return umoney;
    }

    public int getCharm() {
        return charm;
    }

    public static class Gift implements Serializable {
        private int id;
        private String name;
        private int price;
        /**
         * Gson builds Gift through its implicit no-argument constructor, so a reply without num
         * keeps 1; setNum lets the screen change the chosen count.
         */
        private int num = 1;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getPrice() {
            return price;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
