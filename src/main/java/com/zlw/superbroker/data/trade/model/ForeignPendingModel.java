/*
 * Holds one pending order and moves it between Android components as a Parcel. writeToParcel
 * writes the twelve fields in declaration order, and the protected constructor, reached through
 * CREATOR, reads them back the same way. Every field has both a getter and a setter, so a rebuilt
 * copy can be edited like any other.
 */
package com.zlw.superbroker.data.trade.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ForeignPendingModel implements Parcelable {

    private int accountId;
    private double curPrice;
    private double deposit;
    private long deputeTime;
    private String direct;
    private long exp;
    private String instrumentId;
    private String orderId;
    private double price;
    private double prov;
    /**
     * stopv and prov are kept as plain doubles and never compared with price here.
     */
    private double stopv;
    /**
     * volume_d is a double, so fractional volumes such as 0.01 survive the round trip through
     * writeDouble and readDouble unchanged.
     */
    private double volume_d;

    /**
     * Android locates this field by the name CREATOR to rebuild instances; newArray returns an
     * array of the given size with every slot null.
     */
    public static final Parcelable.Creator<ForeignPendingModel> CREATOR = new Parcelable.Creator<ForeignPendingModel>() {

        @Override
        public ForeignPendingModel createFromParcel(Parcel source) {
            return new ForeignPendingModel(source);
        }

        @Override
        public ForeignPendingModel[] newArray(int size) {
            return new ForeignPendingModel[size];
        }
    };

    /**
     * Leaves all fields at their defaults: numbers 0 and the three strings null.
     */
    public ForeignPendingModel() {
    }

    /**
     * Each read must pair with the write at the same position in writeToParcel, with the same
     * type. A Parcel stores no names, so if deputeTime and exp, both longs, were read in swapped
     * order, each would silently take the other's value.
     */
    protected ForeignPendingModel(Parcel in) {
        this.accountId = in.readInt();
        this.curPrice = in.readDouble();
        this.deposit = in.readDouble();
        this.deputeTime = in.readLong();
        this.direct = in.readString();
        this.exp = in.readLong();
        this.instrumentId = in.readString();
        this.orderId = in.readString();
        this.price = in.readDouble();
        this.prov = in.readDouble();
        this.stopv = in.readDouble();
        this.volume_d = in.readDouble();
    }

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public double getCurPrice() {
        return curPrice;
    }

    public void setCurPrice(double curPrice) {
        this.curPrice = curPrice;
    }

    public double getDeposit() {
        return deposit;
    }

    public void setDeposit(double deposit) {
        this.deposit = deposit;
    }

    public long getDeputeTime() {
        return deputeTime;
    }

    public void setDeputeTime(long deputeTime) {
        this.deputeTime = deputeTime;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public long getExp() {
        return exp;
    }

    public void setExp(long exp) {
        this.exp = exp;
    }

    public String getInstrumentId() {
        return instrumentId;
    }

    public void setInstrumentId(String instrumentId) {
        this.instrumentId = instrumentId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getProv() {
        return prov;
    }

    public void setProv(double prov) {
        this.prov = prov;
    }

    public double getStopv() {
        return stopv;
    }

    public void setStopv(double stopv) {
        this.stopv = stopv;
    }

    public double getVolume_d() {
        return volume_d;
    }

    public void setVolume_d(double volume_d) {
        this.volume_d = volume_d;
    }

    @Override
    public int describeContents() {
        // Returns 0, declaring that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.accountId);
        dest.writeDouble(this.curPrice);
        dest.writeDouble(this.deposit);
        dest.writeLong(this.deputeTime);
        dest.writeString(this.direct);
        dest.writeLong(this.exp);
        dest.writeString(this.instrumentId);
        dest.writeString(this.orderId);
        dest.writeDouble(this.price);
        dest.writeDouble(this.prov);
        dest.writeDouble(this.stopv);
        dest.writeDouble(this.volume_d);
    }
}
