/*
 * Carries sixteen position values (ids, names, direction, volumes, prices, and the stop-profit and
 * stop-loss settings) across an Intent as a Parcelable. It is built either from the all-arguments
 * constructor or from a Parcel through CREATOR. writeToParcel and the Parcel constructor must stay
 * mirror images, field for field and type for type. Values are only assigned in the constructors,
 * and the getters expose them read-only.
 */
package com.zlw.superbroker.view.trade.view.stop.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One futures position as handed to the stop profit and loss screen (Intent extra "data").
 */
public class StopOrderData implements Parcelable {

    private String productId;
    private String instrumentName;
    private String instrumentCode;
    private String direction;
    private int volume;
    private double avgPrice;
    private double everyFloatPrice;
    /**
     * Stop-profit and stop-loss each have a flag, a trigger price, an entrust type and an entrust
     * price, kept as parallel fields. The closeVolume between them is a single value shared by
     * both.
     */
    private int stopProfitFlag;
    private int stopLossFlag;
    private double stopProfitPrice;
    private double stopLossPrice;
    private int closeVolume;
    private int stopProfitEntrustType;
    private int stopLossEntrustType;
    private double stopProfitEntrustPrice;
    private double stopLossEntrustPrice;

    /**
     * Android looks this field up by the exact name CREATOR when unparcelling, for example in
     * getParcelableExtra, so it must stay public, static and so named.
     */
    public static final Parcelable.Creator<StopOrderData> CREATOR = new Parcelable.Creator<StopOrderData>() {

        @Override
        public StopOrderData createFromParcel(Parcel source) {
            return new StopOrderData(source);
        }

        @Override
        public StopOrderData[] newArray(int size) {
            // Returns an array of nulls of the requested size, which Parcel fills when reading
            // typed arrays.
            return new StopOrderData[size];
        }
    };

    /**
     * Arguments follow the field order. Many neighbours share a type, such as the two int flags or
     * the two entrust prices, so swapping them compiles silently and stores the wrong values.
     */
    public StopOrderData(String productId, String instrumentName, String instrumentCode, String direction, int volume,
                         double avgPrice, double everyFloatPrice, int stopProfitFlag, int stopLossFlag,
                         double stopProfitPrice, double stopLossPrice, int closeVolume, int stopProfitEntrustType,
                         int stopLossEntrustType, double stopProfitEntrustPrice, double stopLossEntrustPrice) {
        this.productId = productId;
        this.instrumentName = instrumentName;
        this.instrumentCode = instrumentCode;
        this.direction = direction;
        this.volume = volume;
        this.avgPrice = avgPrice;
        this.everyFloatPrice = everyFloatPrice;
        this.stopProfitFlag = stopProfitFlag;
        this.stopLossFlag = stopLossFlag;
        this.stopProfitPrice = stopProfitPrice;
        this.stopLossPrice = stopLossPrice;
        this.closeVolume = closeVolume;
        this.stopProfitEntrustType = stopProfitEntrustType;
        this.stopLossEntrustType = stopLossEntrustType;
        this.stopProfitEntrustPrice = stopProfitEntrustPrice;
        this.stopLossEntrustPrice = stopLossEntrustPrice;
    }

    /**
     * A Parcel carries no field names, so reads must match writeToParcel exactly in order and
     * type. One slip shifts every later value; for example, reading a double where an int was
     * written misreads everything after it. A null string written by writeString comes back as
     * null here.
     */
    protected StopOrderData(Parcel in) {
        this.productId = in.readString();
        this.instrumentName = in.readString();
        this.instrumentCode = in.readString();
        this.direction = in.readString();
        this.volume = in.readInt();
        this.avgPrice = in.readDouble();
        this.everyFloatPrice = in.readDouble();
        this.stopProfitFlag = in.readInt();
        this.stopLossFlag = in.readInt();
        this.stopProfitPrice = in.readDouble();
        this.stopLossPrice = in.readDouble();
        this.closeVolume = in.readInt();
        this.stopProfitEntrustType = in.readInt();
        this.stopLossEntrustType = in.readInt();
        this.stopProfitEntrustPrice = in.readDouble();
        this.stopLossEntrustPrice = in.readDouble();
    }

    public String getProductId() {
        return productId;
    }

    public String getInstrumentName() {
        return instrumentName;
    }

    public String getInstrumentCode() {
        return instrumentCode;
    }

    public String getDirection() {
        return direction;
    }

    public int getVolume() {
        return volume;
    }

    public double getAvgPrice() {
        return avgPrice;
    }

    public double getEveryFloatPrice() {
        return everyFloatPrice;
    }

    public int getStopProfitFlag() {
        return stopProfitFlag;
    }

    public int getStopLossFlag() {
        return stopLossFlag;
    }

    public double getStopProfitPrice() {
        return stopProfitPrice;
    }

    public double getStopLossPrice() {
        return stopLossPrice;
    }

    public int getCloseVolume() {
        return closeVolume;
    }

    public int getStopProfitEntrustType() {
        return stopProfitEntrustType;
    }

    public int getStopLossEntrustType() {
        return stopLossEntrustType;
    }

    public double getStopProfitEntrustPrice() {
        return stopProfitEntrustPrice;
    }

    public double getStopLossEntrustPrice() {
        return stopLossEntrustPrice;
    }

    @Override
    public int describeContents() {
        // Zero because the object holds no file descriptors.
        return 0;
    }

    /**
     * The flags argument is not used. Any new field must be written here and read in the Parcel
     * constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.productId);
        dest.writeString(this.instrumentName);
        dest.writeString(this.instrumentCode);
        dest.writeString(this.direction);
        dest.writeInt(this.volume);
        dest.writeDouble(this.avgPrice);
        dest.writeDouble(this.everyFloatPrice);
        dest.writeInt(this.stopProfitFlag);
        dest.writeInt(this.stopLossFlag);
        dest.writeDouble(this.stopProfitPrice);
        dest.writeDouble(this.stopLossPrice);
        dest.writeInt(this.closeVolume);
        dest.writeInt(this.stopProfitEntrustType);
        dest.writeInt(this.stopLossEntrustType);
        dest.writeDouble(this.stopProfitEntrustPrice);
        dest.writeDouble(this.stopLossEntrustPrice);
    }
}
