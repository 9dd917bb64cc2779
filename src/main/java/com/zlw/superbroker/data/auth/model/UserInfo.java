/*
 * Read-only profile record of a long uid, three int codes (sex, province, city) and five strings,
 * each getter returning its field unchanged. There are no setters or constructors, so an unfilled
 * int reads 0 and an unfilled string reads null.
 */
package com.zlw.superbroker.data.auth.model;

public class UserInfo {

    private long uid;
    private String nname;
    private String avatar;
    private int sex;
    private int province;
    private int city;
    private String email;
    private String tel;
    private String introduce;

    public long getUid() {
        return uid;
    }

    public String getNname() {
        return nname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getSex() {
        return sex;
    }

    public int getProvince() {
        return province;
    }

    public int getCity() {
        return city;
    }

    public String getEmail() {
        return email;
    }

    public String getTel() {
        return tel;
    }

    public String getIntroduce() {
        return introduce;
    }
}
