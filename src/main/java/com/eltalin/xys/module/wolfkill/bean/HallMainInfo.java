/*
 * Wraps one hall profile record under data: the user's uid, name, avatar, gender, age, the int
 * totle, winsLv and grade icon. Gender is a string here, whereas Player keeps it as an int, so the
 * two cannot be copied field for field.
 */
package com.eltalin.xys.module.wolfkill.bean;

public class HallMainInfo {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String uid;
        private String nickname;
        private String avatar;
        private String gender;
        private int age;
        private int totle;
        private String winsLv;
        private String gradeIcon;

        public String getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getGender() {
            return gender;
        }

        public int getAge() {
            return age;
        }

        public int getTotle() {
            return totle;
        }

        public String getWinsLv() {
            return winsLv;
        }

        public String getGradeIcon() {
            return gradeIcon;
        }
    }
}
