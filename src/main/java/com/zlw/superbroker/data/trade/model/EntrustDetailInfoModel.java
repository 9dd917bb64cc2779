/*
 * Holds one order's details and passes them between Android components as a Parcel. writeToParcel
 * writes the sixteen fields in declaration order, and the protected constructor, reached through
 * CREATOR, reads them back in the same order. Most fields have a getter and a setter;
 * canCancelVolume can only be set and rmk only read through this class.
 */
package com.zlw.superbroker.data.trade.model;

import android.os.Parcel;
import android.os.Parcelable;

public class EntrustDetailInfoModel implements Parcelable {

    private int canCancelVolume;
    /**
     * The three times are longs; no conversion happens here, so each is stored and parcelled
     * exactly as given.
     */
    private long cancelTime;
    private long deadLine;
    private long deputeTime;
    private String direct;
    private String instrumentId;
    private String orderId;
    private String orderState;
    private String orderType;
    /**
     * price and tradeAvgPrice are separate doubles; nothing here computes the average from fills,
     * so it is stored as set.
     */
    private double price;
    private String productId;
    private String productName;
    private String rmk;
    private double tradeAvgPrice;
    /**
     * tradeVolume and volume are set separately and never compared here; with volume 10 and
     * tradeVolume 4, the object simply holds both values.
     */
    private int tradeVolume;
    private int volume;

    /**
     * Android rebuilds instances through this field, which it finds by the name CREATOR; newArray
     * gives an array of the asked size filled with null.
     */
    public static final Parcelable.Creator<EntrustDetailInfoModel> CREATOR = new Parcelable.Creator<EntrustDetailInfoModel>() {

        @Override
        public EntrustDetailInfoModel createFromParcel(Parcel source) {
            return new EntrustDetailInfoModel(source);
        }

        @Override
        public EntrustDetailInfoModel[] newArray(int size) {
            return new EntrustDetailInfoModel[size];
        }
    };

    public EntrustDetailInfoModel() {
    }

    /**
     * The read sequence is a contract with writeToParcel: same types, same order, nothing skipped,
     * since a Parcel holds values without names. Moving the rmk read above productName, for
     * example, would swap those two values on every round trip.
     */
    protected EntrustDetailInfoModel(Parcel in) {
        this.canCancelVolume = in.readInt();
        this.cancelTime = in.readLong();
        this.deadLine = in.readLong();
        this.deputeTime = in.readLong();
        this.direct = in.readString();
        this.instrumentId = in.readString();
        this.orderId = in.readString();
        this.orderState = in.readString();
        this.orderType = in.readString();
        this.price = in.readDouble();
        this.productId = in.readString();
        this.productName = in.readString();
        // rmk has no setter, so beyond this read it keeps the default null on objects made with
        // the no-argument constructor.
        this.rmk = in.readString();
        this.tradeAvgPrice = in.readDouble();
        this.tradeVolume = in.readInt();
        this.volume = in.readInt();
    }

    /**
     * canCancelVolume has no getter, so a value set here can only leave the object through
     * writeToParcel.
     */
    public void setCanCancelVolume(int canCancelVolume) {
        this.canCancelVolume = canCancelVolume;
    }

    public long getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(long cancelTime) {
        this.cancelTime = cancelTime;
    }

    public long getDeadLine() {
        return deadLine;
    }

    public void setDeadLine(long deadLine) {
        this.deadLine = deadLine;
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

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getRmk() {
        return rmk;
    }

    public double getTradeAvgPrice() {
        return tradeAvgPrice;
    }

    public void setTradeAvgPrice(double tradeAvgPrice) {
        this.tradeAvgPrice = tradeAvgPrice;
    }

    public int getTradeVolume() {
        return tradeVolume;
    }

    public void setTradeVolume(int tradeVolume) {
        this.tradeVolume = tradeVolume;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    @Override
    public int describeContents() {
        // Returns 0, declaring that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.canCancelVolume);
        dest.writeLong(this.cancelTime);
        dest.writeLong(this.deadLine);
        dest.writeLong(this.deputeTime);
        dest.writeString(this.direct);
        dest.writeString(this.instrumentId);
        dest.writeString(this.orderId);
        dest.writeString(this.orderState);
        dest.writeString(this.orderType);
        dest.writeDouble(this.price);
        dest.writeString(this.productId);
        dest.writeString(this.productName);
        dest.writeString(this.rmk);
        dest.writeDouble(this.tradeAvgPrice);
        dest.writeInt(this.tradeVolume);
        dest.writeInt(this.volume);
    }
}
