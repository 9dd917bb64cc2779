/*
 * Holds one trade record as thirteen mutable fields and makes it Parcelable. writeToParcel and the
 * Parcel constructor handle the fields in declaration order with matching typed calls, and CREATOR
 * connects that constructor to Android's unparceling. openTime and tradeTime are stored as strings
 * even though their setters take a long, so a value set as 123L reads back through the getter as
 * the text "123". The other setters store their argument unchanged.
 */
package com.zlw.superbroker.data.trade.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ForeignTransitionModel implements Parcelable {

    private double commission;
    private String direct;
    private double holdcost;
    private String instrumentId;
    /**
     * Text field. Its setter converts a long with String.valueOf, and the Parcel round trip keeps
     * it as a string, with no parsing back to a number.
     */
    private String openTime;
    private String orderId;
    private double orderPrice;
    private double price;
    private double prot;
    private double prov;
    private double stopv;
    private String tradeTime;
    private double vol_d;

    /**
     * Public static CREATOR that Android looks up by name. It delegates to the Parcel constructor
     * and sizes arrays for bulk unparceling.
     */
    public static final Parcelable.Creator<ForeignTransitionModel> CREATOR = new Parcelable.Creator<ForeignTransitionModel>() {

        @Override
        public ForeignTransitionModel createFromParcel(Parcel source) {
            return new ForeignTransitionModel(source);
        }

        @Override
        public ForeignTransitionModel[] newArray(int size) {
            return new ForeignTransitionModel[size];
        }
    };

    /**
     * Numbers start at 0 and the strings at null until the setters fill them.
     */
    public ForeignTransitionModel() {
    }

    /**
     * The reads must follow writeToParcel exactly: double, string, double, three strings, four
     * doubles, string, double. Because openTime and tradeTime come back through readString, they
     * stay text here as well.
     */
    protected ForeignTransitionModel(Parcel in) {
        this.commission = in.readDouble();
        this.direct = in.readString();
        this.holdcost = in.readDouble();
        this.instrumentId = in.readString();
        this.openTime = in.readString();
        this.orderId = in.readString();
        this.orderPrice = in.readDouble();
        this.price = in.readDouble();
        this.prot = in.readDouble();
        this.prov = in.readDouble();
        this.stopv = in.readDouble();
        this.tradeTime = in.readString();
        this.vol_d = in.readDouble();
    }

    public double getCommission() {
        return commission;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public double getHoldcost() {
        return holdcost;
    }

    public void setHoldcost(double holdcost) {
        this.holdcost = holdcost;
    }

    public String getInstrumentId() {
        return instrumentId;
    }

    public void setInstrumentId(String instrumentId) {
        this.instrumentId = instrumentId;
    }

    public String getOpenTime() {
        return openTime;
    }

    /**
     * Takes the time as millis; it is kept as text like the value the gateway sends.
     */
    public void setOpenTime(long openTime) {
        // For example, 1000L becomes "1000", and a negative value keeps its sign, as with -5L,
        // which becomes "-5".
        this.openTime = String.valueOf(openTime);
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public double getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(double orderPrice) {
        this.orderPrice = orderPrice;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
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

    public double getStopv() {
        return stopv;
    }

    public void setStopv(double stopv) {
        this.stopv = stopv;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    /**
     * Takes the time as millis; it is kept as text like the value the gateway sends.
     */
    public void setTradeTime(long tradeTime) {
        // Works like setOpenTime, so getTradeTime later yields the decimal digits as a String, not
        // a long.
        this.tradeTime = String.valueOf(tradeTime);
    }

    public double getVol_d() {
        return vol_d;
    }

    public void setVol_d(double vol_d) {
        this.vol_d = vol_d;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here defines the Parcel layout the constructor reads. Null strings pass through
     * writeString and come back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.commission);
        dest.writeString(this.direct);
        dest.writeDouble(this.holdcost);
        dest.writeString(this.instrumentId);
        dest.writeString(this.openTime);
        dest.writeString(this.orderId);
        dest.writeDouble(this.orderPrice);
        dest.writeDouble(this.price);
        dest.writeDouble(this.prot);
        dest.writeDouble(this.prov);
        dest.writeDouble(this.stopv);
        dest.writeString(this.tradeTime);
        dest.writeDouble(this.vol_d);
    }
}
