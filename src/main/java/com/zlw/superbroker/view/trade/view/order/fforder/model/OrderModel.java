/*
 * Carries an instrument's iid, pid, name and order type to an order screen, optionally with a
 * position detail or a condition detail, and lets it pass between Android components as a
 * Parcelable. Each public constructor sets at most one of the two detail objects and leaves the
 * other null. writeToParcel flattens the fields, and the CREATOR and the protected constructor
 * rebuild them in the same order.
 */
package com.zlw.superbroker.view.trade.view.order.fforder.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.superbroker.data.trade.model.ConditionDetailModel;
import com.zlw.superbroker.data.trade.model.PositionDetailInfoModel;

public class OrderModel implements Parcelable {

    private String iid;
    private String pid;
    private String name;
    private PositionDetailInfoModel positionDetailInfo;
    private ConditionDetailModel conditionDetail;
    private int orderType = 0;

    /**
     * Android finds this static field by name when it rebuilds an OrderModel from a parcel.
     */
    public static final Parcelable.Creator<OrderModel> CREATOR = new Parcelable.Creator<OrderModel>() {

        @Override
        public OrderModel createFromParcel(Parcel source) {
            return new OrderModel(source);
        }

        @Override
        public OrderModel[] newArray(int size) {
            return new OrderModel[size];
        }
    };

    /**
     * The reads must follow the exact order of writeToParcel. If one read is moved or dropped,
     * every later field is decoded from the wrong bytes.
     */
    protected OrderModel(Parcel in) {

        this.iid = in.readString();
        this.pid = in.readString();
        this.name = in.readString();
        // The nested class loaders let readParcelable build the detail objects. A detail that was
        // written as null reads back as null.
        this.positionDetailInfo = in.readParcelable(PositionDetailInfoModel.class.getClassLoader());
        this.conditionDetail = in.readParcelable(ConditionDetailModel.class.getClassLoader());
        this.orderType = in.readInt();
    }

    /**
     * Both detail objects stay null, so getPositionDetailInfo and getConditionDetail return null
     * for models built this way.
     */
    public OrderModel(String iid, String pid, String name, int orderType) {
        this.iid = iid;
        this.pid = pid;
        this.name = name;
        this.orderType = orderType;
    }

    public OrderModel(String iid, String pid, String name, ConditionDetailModel conditionDetail, int orderType) {
        this.iid = iid;
        this.pid = pid;
        this.name = name;
        this.conditionDetail = conditionDetail;
        this.orderType = orderType;
    }

    public OrderModel(String iid, String pid, String name, PositionDetailInfoModel positionDetailInfo, int orderType) {
        this.iid = iid;
        this.pid = pid;
        this.name = name;
        this.positionDetailInfo = positionDetailInfo;
        this.orderType = orderType;
    }

    public String getIid() {
        return iid;
    }

    public String getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }

    public int getOrderType() {
        return orderType;
    }

    public PositionDetailInfoModel getPositionDetailInfo() {
        return positionDetailInfo;
    }

    public ConditionDetailModel getConditionDetail() {
        return conditionDetail;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(this.iid);
        dest.writeString(this.pid);
        dest.writeString(this.name);
        // The outer flags pass through to the nested detail objects, so they are written under the
        // same parcel rules.
        dest.writeParcelable(this.positionDetailInfo, flags);
        dest.writeParcelable(this.conditionDetail, flags);
        dest.writeInt(this.orderType);
    }

    @Override
    public String toString() {
        return "OrderModel{" +
                "iid='" + iid + '\'' +
                ", pid='" + pid + '\'' +
                ", name='" + name + '\'' +
                ", positionDetailInfoModel=" + positionDetailInfo +
                ", conditionDetailModel=" + conditionDetail +
                ", orderType=" + orderType +
                '}';
    }
}
