/*
 * Carries one position record as twelve mutable fields and lets Android pass it through a Parcel.
 * writeToParcel flattens the fields in declaration order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order with matching types. That shared order is
 * the only link between writer and reader, so both lists must change together. The getters and
 * setters only store and return values, with no checks or conversion.
 */
package com.zlw.superbroker.data.trade.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ForeignPositionModel implements Parcelable {

    private double curPrice;
    /**
     * Held as a long and carried with writeLong and readLong, unlike the other numeric fields,
     * which are doubles.
     */
    private long deputeTime;
    private double holdCost;
    private String iid;
    private String ord;
    private double poundage;
    private double pr;
    private double prot;
    private double prov;
    private String side;
    private double stopv;
    private double vol_d;

    /**
     * Android finds this public static field by the name CREATOR when unparceling.
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of the
     * requested size filled with nulls.
     */
    public static final Parcelable.Creator<ForeignPositionModel> CREATOR = new Parcelable.Creator<ForeignPositionModel>() {

        @Override
        public ForeignPositionModel createFromParcel(Parcel source) {
            return new ForeignPositionModel(source);
        }

        @Override
        public ForeignPositionModel[] newArray(int size) {
            return new ForeignPositionModel[size];
        }
    };

    /**
     * Leaves numbers at 0 and strings at null, so a fresh instance is filled through the setters.
     */
    public ForeignPositionModel() {
    }

    /**
     * The reads mirror writeToParcel call for call: double, long, double, three strings, four
     * doubles, one string, two doubles. Reading a type out of turn, such as readDouble where
     * writeLong was used, would shift every later field and give wrong values.
     */
    protected ForeignPositionModel(Parcel in) {
        this.curPrice = in.readDouble();
        this.deputeTime = in.readLong();
        this.holdCost = in.readDouble();
        this.iid = in.readString();
        this.ord = in.readString();
        this.poundage = in.readDouble();
        this.pr = in.readDouble();
        this.prot = in.readDouble();
        this.prov = in.readDouble();
        this.side = in.readString();
        this.stopv = in.readDouble();
        this.vol_d = in.readDouble();
    }

    public double getCurPrice() {
        return curPrice;
    }

    public void setCurPrice(double curPrice) {
        this.curPrice = curPrice;
    }

    public long getDeputeTime() {
        return deputeTime;
    }

    public void setDeputeTime(long deputeTime) {
        this.deputeTime = deputeTime;
    }

    public double getHoldCost() {
        return holdCost;
    }

    public void setHoldCost(double holdCost) {
        this.holdCost = holdCost;
    }

    public String getIid() {
        return iid;
    }

    public void setIid(String iid) {
        this.iid = iid;
    }

    public String getOrd() {
        return ord;
    }

    public void setOrd(String ord) {
        this.ord = ord;
    }

    public double getPoundage() {
        return poundage;
    }

    public void setPoundage(double poundage) {
        this.poundage = poundage;
    }

    public double getPr() {
        return pr;
    }

    public void setPr(double pr) {
        this.pr = pr;
    }

    public double getProt() {
        return prot;
    }

    public void setProt(double prot) {
        this.prot = prot;
    }

    public double getProv() {
        return prov;
    }

    public void setProv(double prov) {
        this.prov = prov;
    }

    public String getSide() {
        return side;
    }

    public void setSide(String side) {
        this.side = side;
    }

    public double getStopv() {
        return stopv;
    }

    public void setStopv(double stopv) {
        this.stopv = stopv;
    }

    public double getVol_d() {
        return vol_d;
    }

    public void setVol_d(double vol_d) {
        this.vol_d = vol_d;
    }

    /**
     * Returns 0 because no field is a file descriptor or other special object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used. Strings may be null, since Parcel.writeString accepts null
     * and readString gives it back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.curPrice);
        dest.writeLong(this.deputeTime);
        dest.writeDouble(this.holdCost);
        dest.writeString(this.iid);
        dest.writeString(this.ord);
        dest.writeDouble(this.poundage);
        dest.writeDouble(this.pr);
        dest.writeDouble(this.prot);
        dest.writeDouble(this.prov);
        dest.writeString(this.side);
        dest.writeDouble(this.stopv);
        dest.writeDouble(this.vol_d);
    }
}
