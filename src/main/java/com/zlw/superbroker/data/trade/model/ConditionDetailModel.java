/*
 * Holds one condition record and can travel between Android components as a Parcel. writeToParcel
 * writes the thirteen fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order. Getters and setters wrap every field except status,
 * which can be set but not read here.
 */
package com.zlw.superbroker.data.trade.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ConditionDetailModel implements Parcelable {

    private int con;
    private String cord;
    private double cpr;
    private long ctime;
    private String iid;
    private int ordtp;
    private String pid;
    private double pr;
    private String side;
    private String status;
    private int type;
    private int valid;
    private int vol;

    /**
     * Android uses this static field, which must be named CREATOR, to rebuild instances; newArray
     * returns an array of the requested size whose slots are all null.
     */
    public static final Parcelable.Creator<ConditionDetailModel> CREATOR = new Parcelable.Creator<ConditionDetailModel>() {

        @Override
        public ConditionDetailModel createFromParcel(Parcel source) {
            return new ConditionDetailModel(source);
        }

        @Override
        public ConditionDetailModel[] newArray(int size) {
            return new ConditionDetailModel[size];
        }
    };

    /**
     * Leaves every field at its default: ints, doubles and ctime 0, strings null.
     */
    public ConditionDetailModel() {
    }

    /**
     * Reads must match writeToParcel one for one in type and order, because a Parcel holds no
     * field names. Swapping two reads, such as cpr and ctime, would put wrong values into both,
     * and dropping one read misaligns every read after it.
     */
    protected ConditionDetailModel(Parcel in) {
        this.con = in.readInt();
        this.cord = in.readString();
        this.cpr = in.readDouble();
        this.ctime = in.readLong();
        this.iid = in.readString();
        this.ordtp = in.readInt();
        this.pid = in.readString();
        this.pr = in.readDouble();
        this.side = in.readString();
        this.status = in.readString();
        this.type = in.readInt();
        this.valid = in.readInt();
        this.vol = in.readInt();
    }

    public int getCon() {
        return con;
    }

    public void setCon(int con) {
        this.con = con;
    }

    public String getCord() {
        return cord;
    }

    public void setCord(String cord) {
        this.cord = cord;
    }

    public double getCpr() {
        return cpr;
    }

    public void setCpr(double cpr) {
        this.cpr = cpr;
    }

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public String getIid() {
        return iid;
    }

    public void setIid(String iid) {
        this.iid = iid;
    }

    public int getOrdtp() {
        return ordtp;
    }

    public void setOrdtp(int ordtp) {
        this.ordtp = ordtp;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public double getPr() {
        return pr;
    }

    public void setPr(double pr) {
        this.pr = pr;
    }

    public String getSide() {
        return side;
    }

    public void setSide(String side) {
        this.side = side;
    }

    /**
     * status is the one field with no getter, so once set it only leaves this object through
     * writeToParcel.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getValid() {
        return valid;
    }

    public void setValid(int valid) {
        this.valid = valid;
    }

    public int getVol() {
        return vol;
    }

    public void setVol(int vol) {
        this.vol = vol;
    }

    @Override
    public int describeContents() {
        // Returns 0 to declare that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.con);
        dest.writeString(this.cord);
        dest.writeDouble(this.cpr);
        dest.writeLong(this.ctime);
        dest.writeString(this.iid);
        dest.writeInt(this.ordtp);
        dest.writeString(this.pid);
        dest.writeDouble(this.pr);
        dest.writeString(this.side);
        dest.writeString(this.status);
        dest.writeInt(this.type);
        dest.writeInt(this.valid);
        dest.writeInt(this.vol);
    }
}
