/*
 * Plain player record with only getters: uid, nickname, avatar, money, age, grade icon, gender as
 * an int, credits and seat. RoomPresenter builds lists of it from a room reply's players array
 * with Gson, matching JSON keys to these field names.
 */
package com.eltalin.xys.module.wolfkill.home;

/**
 * 狼人杀玩家: 大厅个人信息和房间座位共用
 */
public class Player {
    private int uid;
    private String nickname;
    private String avatar;
    private int money;
    private int age;
    private String gradeIcon;
    private int gender;
    private int credits;
    private int seat;

    public int getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getMoney() {
        return money;
    }

    public int getAge() {
        return age;
    }

    public String getGradeIcon() {
        return gradeIcon;
    }

    public int getGender() {
        return gender;
    }

    public int getCredits() {
        return credits;
    }

    public int getSeat() {
        return seat;
    }
}
