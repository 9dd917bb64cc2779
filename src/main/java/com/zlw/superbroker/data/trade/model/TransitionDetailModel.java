package com.zlw.superbroker.data.trade.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds one executed trade record as thirteen mutable fields and makes it Parcelable. Unlike
 * ForeignTransitionModel, tradeTime here is a long both in the field and in the Parcel, and volume
 * is an int rather than a double. writeToParcel and the Parcel constructor must keep the same
 * order and types so that CREATOR can rebuild an equal copy. The setters store their arguments
 * unchanged.
 */
public class TransitionDetailModel implements Parcelable {

    private double commission;
    private String currency;
    private String direct;
    private String exchangeMatchNo;
    private String instrumentId;
    private String orderId;
    private double orderPrice;
    private String orderType;
    private double price;
    private String productId;
    private String tradeId;
    /**
     * Kept as a long and carried with writeLong and readLong, so any long value, from
     * Long.MIN_VALUE to Long.MAX_VALUE, survives the Parcel unchanged.
     */
    private long tradeTime;
    /**
     * An int carried with writeInt, last in the Parcel layout.
     */
    private int volume;

    /**
     * Public static CREATOR that Android finds by name. createFromParcel calls the Parcel
     * constructor, and newArray returns a null-filled array.
     */
    public static final Parcelable.Creator<TransitionDetailModel> CREATOR = new Parcelable.Creator<TransitionDetailModel>() {

        @Override
        public TransitionDetailModel createFromParcel(Parcel source) {
            return new TransitionDetailModel(source);
        }

        @Override
        public TransitionDetailModel[] newArray(int size) {
            return new TransitionDetailModel[size];
        }
    };

    /**
     * Fields start at 0 or null and are filled through the setters.
     */
    public TransitionDetailModel() {
    }

    /**
     * The reads follow the write order: double, five strings, double, string, double, two strings,
     * long, int. Swapping any two would misalign everything after them.
     */
    protected TransitionDetailModel(Parcel in) {
        this.commission = in.readDouble();
        this.currency = in.readString();
        this.direct = in.readString();
        this.exchangeMatchNo = in.readString();
        this.instrumentId = in.readString();
        this.orderId = in.readString();
        this.orderPrice = in.readDouble();
        this.orderType = in.readString();
        this.price = in.readDouble();
        this.productId = in.readString();
        this.tradeId = in.readString();
        this.tradeTime = in.readLong();
        this.volume = in.readInt();
    }

    public double getCommission() {
        return commission;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getExchangeMatchNo() {
        return exchangeMatchNo;
    }

    public void setExchangeMatchNo(String exchangeMatchNo) {
        this.exchangeMatchNo = exchangeMatchNo;
    }

    public String getInstrumentId() {
        return instrumentId;
    }

    public void setInstrumentId(String instrumentId) {
        this.instrumentId = instrumentId;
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

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public long getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(long tradeTime) {
        this.tradeTime = tradeTime;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is unused. This order is the layout the Parcel constructor reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.commission);
        dest.writeString(this.currency);
        dest.writeString(this.direct);
        dest.writeString(this.exchangeMatchNo);
        dest.writeString(this.instrumentId);
        dest.writeString(this.orderId);
        dest.writeDouble(this.orderPrice);
        dest.writeString(this.orderType);
        dest.writeDouble(this.price);
        dest.writeString(this.productId);
        dest.writeString(this.tradeId);
        dest.writeLong(this.tradeTime);
        dest.writeInt(this.volume);
    }
}
