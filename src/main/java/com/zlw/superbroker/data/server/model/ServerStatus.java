/*
 * Holds one service-status reply (code, server, version, timestamp, duration) and lets it pass
 * between Android components as a Parcelable; only code, timestamp and duration have getters.
 */
package com.zlw.superbroker.data.server.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ServerStatus implements Parcelable {

    private int code;
    private String server;
    private String version;
    private long timestamp;
    private long duration;

    public int getCode() {
        return code;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getDuration() {
        return duration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor field for field;
        // swapping the two strings or the two longs would silently mix their values when the
        // object is rebuilt.
        dest.writeInt(this.code);
        dest.writeString(this.server);
        dest.writeString(this.version);
        dest.writeLong(this.timestamp);
        dest.writeLong(this.duration);
    }

    public ServerStatus() {
    }

    protected ServerStatus(Parcel in) {
        this.code = in.readInt();
        this.server = in.readString();
        this.version = in.readString();
        this.timestamp = in.readLong();
        this.duration = in.readLong();
    }

    /**
     * Required by the Parcelable contract; the framework uses it to rebuild single instances and
     * arrays from a Parcel.
     */
    public static final Parcelable.Creator<ServerStatus> CREATOR = new Parcelable.Creator<ServerStatus>() {
        @Override
        public ServerStatus createFromParcel(Parcel source) {
            return new ServerStatus(source);
        }

        @Override
        public ServerStatus[] newArray(int size) {
            return new ServerStatus[size];
        }
    };
}
