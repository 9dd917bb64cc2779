/*
 * Holds one position record of twenty-six mutable fields and moves it through Android's Parcel.
 * The fields are seven ints, five strings and fourteen doubles. writeToParcel and the Parcel
 * constructor walk them in declaration order with the same typed call for each, and CREATOR
 * connects the constructor to Android's unparceling. The order is the only link between writer and
 * reader, so any field that is inserted, removed or retyped must change at the same position in
 * both methods. Keeping the declarations in that order too lets the three lists be checked side by
 * side.
 */
package com.zlw.superbroker.data.trade.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PositionDetailInfoModel implements Parcelable {

    /**
     * avai, cvol and vol are ints, carried with writeInt and readInt.
     */
    private int avai;
    private double balance;
    private String currency;
    private int cvol;
    private double deposit;
    private String iid;
    private double lprov;
    private double lstopv;
    private String pid;
    private String pname;
    private double pr;
    private int prosign;
    /**
     * prot is a double while protp beside it is an int, and the Parcel calls follow that split:
     * writeDouble and readDouble for prot, writeInt and readInt for protp.
     */
    private double prot;
    private int protp;
    private double prov;
    private String side;
    private double spr;
    private double sprot;
    /**
     * stopsign and stoptp are ints placed between the doubles sprot and stopv, so their position
     * must stay fixed in both Parcel methods.
     */
    private int stopsign;
    private int stoptp;
    private double stopv;
    /**
     * ubalance, udeposit, uprot and usprot are four doubles written one after another near the
     * end, just before the int vol.
     */
    private double ubalance;
    private double udeposit;
    private double uprot;
    private double usprot;
    private int vol;

    /**
     * Public static CREATOR that Android finds by name. It hands the Parcel to the protected
     * constructor and sizes arrays for lists.
     */
    public static final Parcelable.Creator<PositionDetailInfoModel> CREATOR = new Parcelable.Creator<PositionDetailInfoModel>() {

        @Override
        public PositionDetailInfoModel createFromParcel(Parcel source) {
            return new PositionDetailInfoModel(source);
        }

        @Override
        public PositionDetailInfoModel[] newArray(int size) {
            return new PositionDetailInfoModel[size];
        }
    };

    /**
     * Leaves every number at 0 and every string at null until the setters run.
     */
    public PositionDetailInfoModel() {
    }

    /**
     * Mirrors writeToParcel call for call. A mismatched call, such as readInt where writeDouble
     * was used, would take 4 of the 8 bytes and shift all later fields, so vol at the end would
     * read garbage.
     */
    protected PositionDetailInfoModel(Parcel in) {
        this.avai = in.readInt();
        this.balance = in.readDouble();
        this.currency = in.readString();
        this.cvol = in.readInt();
        this.deposit = in.readDouble();
        this.iid = in.readString();
        this.lprov = in.readDouble();
        this.lstopv = in.readDouble();
        this.pid = in.readString();
        this.pname = in.readString();
        this.pr = in.readDouble();
        this.prosign = in.readInt();
        this.prot = in.readDouble();
        this.protp = in.readInt();
        this.prov = in.readDouble();
        this.side = in.readString();
        this.spr = in.readDouble();
        this.sprot = in.readDouble();
        this.stopsign = in.readInt();
        this.stoptp = in.readInt();
        this.stopv = in.readDouble();
        this.ubalance = in.readDouble();
        this.udeposit = in.readDouble();
        this.uprot = in.readDouble();
        this.usprot = in.readDouble();
        this.vol = in.readInt();
    }

    public int getAvai() {
        return avai;
    }

    public void setAvai(int avai) {
        this.avai = avai;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getCvol() {
        return cvol;
    }

    public double getDeposit() {
        return deposit;
    }

    public void setDeposit(double deposit) {
        this.deposit = deposit;
    }

    public String getIid() {
        return iid;
    }

    public void setIid(String iid) {
        this.iid = iid;
    }

    public double getLprov() {
        return lprov;
    }

    public void setLprov(double lprov) {
        this.lprov = lprov;
    }

    public double getLstopv() {
        return lstopv;
    }

    public void setLstopv(double lstopv) {
        this.lstopv = lstopv;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public double getPr() {
        return pr;
    }

    public void setPr(double pr) {
        this.pr = pr;
    }

    public int getProsign() {
        return prosign;
    }

    public void setProsign(int prosign) {
        this.prosign = prosign;
    }

    public double getProt() {
        return prot;
    }

    public void setProt(double prot) {
        this.prot = prot;
    }

    public int getProtp() {
        return protp;
    }

    public void setProtp(int protp) {
        this.protp = protp;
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

    public double getSpr() {
        return spr;
    }

    public void setSpr(double spr) {
        this.spr = spr;
    }

    public double getSprot() {
        return sprot;
    }

    public void setSprot(double sprot) {
        this.sprot = sprot;
    }

    public int getStopsign() {
        return stopsign;
    }

    public void setStopsign(int stopsign) {
        this.stopsign = stopsign;
    }

    public int getStoptp() {
        return stoptp;
    }

    public void setStoptp(int stoptp) {
        this.stoptp = stoptp;
    }

    public double getStopv() {
        return stopv;
    }

    public void setStopv(double stopv) {
        this.stopv = stopv;
    }

    public void setUbalance(double ubalance) {
        this.ubalance = ubalance;
    }

    public void setUdeposit(double udeposit) {
        this.udeposit = udeposit;
    }

    public double getUprot() {
        return uprot;
    }

    public void setUprot(double uprot) {
        this.uprot = uprot;
    }

    public void setUsprot(double usprot) {
        this.usprot = usprot;
    }

    public int getVol() {
        return vol;
    }

    public void setVol(int vol) {
        this.vol = vol;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is unused. The twenty-six writes define the exact layout the constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.avai);
        dest.writeDouble(this.balance);
        dest.writeString(this.currency);
        dest.writeInt(this.cvol);
        dest.writeDouble(this.deposit);
        dest.writeString(this.iid);
        dest.writeDouble(this.lprov);
        dest.writeDouble(this.lstopv);
        dest.writeString(this.pid);
        dest.writeString(this.pname);
        dest.writeDouble(this.pr);
        dest.writeInt(this.prosign);
        dest.writeDouble(this.prot);
        dest.writeInt(this.protp);
        dest.writeDouble(this.prov);
        dest.writeString(this.side);
        dest.writeDouble(this.spr);
        dest.writeDouble(this.sprot);
        dest.writeInt(this.stopsign);
        dest.writeInt(this.stoptp);
        dest.writeDouble(this.stopv);
        dest.writeDouble(this.ubalance);
        dest.writeDouble(this.udeposit);
        dest.writeDouble(this.uprot);
        dest.writeDouble(this.usprot);
        dest.writeInt(this.vol);
    }
}
