/*
 * Holds one live channel's display data and carries it between screens as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the same nine values in the same order:
 * uid, pid, the five strings, status, then liveUrl. The bgBitMap field is never written, so a copy
 * rebuilt from a parcel has it null.
 */
package com.zlw.superbroker.live.view;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One live channel as the live screens show it; passed to the detail screen in its Intent.
 */
public class LiveEntry implements Parcelable {

    private long uid;
    private int pid;
    private String name;
    private String nickName;
    private String brief;
    private String headPortraitUrl;
    private String screenShotUrl;
    private int status;
    private String liveUrl;
    /**
     * Can only be set; it has no getter and is not parceled, so it exists only on the instance it
     * was set on.
     */
    private Bitmap bgBitMap;

    public LiveEntry() {
    }

    public LiveEntry(long uid, int pid, String name, String nickName, String brief,
            String headPortraitUrl, String screenShotUrl, int status) {
        this.uid = uid;
        this.pid = pid;
        this.name = name;
        this.nickName = nickName;
        this.brief = brief;
        this.headPortraitUrl = headPortraitUrl;
        this.screenShotUrl = screenShotUrl;
        this.status = status;
    }

    /**
     * Reads in exactly the order that writeToParcel writes. Moving or adding a field on one side
     * only shifts every later read. Strings may come back null, because writeString accepts null.
     */
    protected LiveEntry(Parcel in) {
        uid = in.readLong();
        pid = in.readInt();
        name = in.readString();
        nickName = in.readString();
        brief = in.readString();
        headPortraitUrl = in.readString();
        screenShotUrl = in.readString();
        status = in.readInt();
        liveUrl = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild a LiveEntry from a parcel; newArray
     * only sizes an empty array.
     */
    public static final Creator<LiveEntry> CREATOR = new Creator<LiveEntry>() {
        @Override
        public LiveEntry createFromParcel(Parcel in) {
            return new LiveEntry(in);
        }

        @Override
        public LiveEntry[] newArray(int size) {
            return new LiveEntry[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(uid);
        dest.writeInt(pid);
        dest.writeString(name);
        dest.writeString(nickName);
        dest.writeString(brief);
        dest.writeString(headPortraitUrl);
        dest.writeString(screenShotUrl);
        dest.writeInt(status);
        dest.writeString(liveUrl);
    }

    public long getUid() {
        return uid;
    }

    public int getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public String getBrief() {
        return brief;
    }

    public String getHeadPortraitUrl() {
        return headPortraitUrl;
    }

    public String getScreenShotUrl() {
        return screenShotUrl;
    }

    public int getStatus() {
        return status;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    public void setBgBitMap(Bitmap bgBitMap) {
        this.bgBitMap = bgBitMap;
    }
}
