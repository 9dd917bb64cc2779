package com.zlw.superbroker.data.price.model;

/**
 * 业务板 (市场系列) entry of the plate popup: account id, name, business code, product id and a
 * weight; the entry with the highest weight is checked.
 */
public class BusinessPlateModel {

    private int aid;
    private String name;
    private String bc;
    private int pid;
    private int weight;
    private boolean check;

    public BusinessPlateModel(int aid, String name, String bc, int pid, int weight) {
        this.aid = aid;
        this.name = name;
        this.bc = bc;
        this.pid = pid;
        this.weight = weight;
    }

    public int getAid() {
        return aid;
    }

    public String getName() {
        return name;
    }

    public String getBc() {
        return bc;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
