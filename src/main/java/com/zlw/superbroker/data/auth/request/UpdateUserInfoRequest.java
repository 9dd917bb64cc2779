/*
 * Filled field by field through six setters, so a caller sets only the values it has. gender,
 * province and city are Strings here, while UserInfo keeps sex, province and city as ints, so
 * values taken from UserInfo need converting before they go here.
 */
package com.zlw.superbroker.data.auth.request;

/**
 * Only the fields set are sent (Gson leaves out nulls).
 */
public class UpdateUserInfoRequest {

    private long userid;
    private String nickname;
    private String avatar;
    private String gender;
    private String province;
    private String city;

    /**
     * userid is a primitive long, so it reads 0 rather than null when setUserid is not called,
     * unlike the five string fields.
     */
    public void setUserid(long userid) {
        this.userid = userid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
