/*
 * Immutable description of one line segment: the screen coordinates of its open and close ends,
 * their prices, a direction and a radius, all set by the constructor.
 */
package com.zlw.superbroker.data.price.model;

/**
 * Line of the K line chart between an open trade and the trade that closed it.
 */
public class PointLine {

    private float cxOpen;
    private float cxClose;
    private float cyOpen;
    private float cyClose;
    private double priceOpen;
    private double priceClose;
    /**
     * 方向
     */
    private int dir;
    /**
     * radius is an int, while the coordinates are floats.
     */
    private int radius;

    /**
     * The argument order groups by axis, with cxOpen, cxClose and then cyOpen, cyClose, so values
     * given in (x1, y1, x2, y2) order would mix the axes.
     */
    public PointLine(float cxOpen, float cxClose, float cyOpen, float cyClose, double priceOpen, double priceClose, int dir, int radius) {
        this.cxOpen = cxOpen;
        this.cxClose = cxClose;
        this.cyOpen = cyOpen;
        this.cyClose = cyClose;
        this.priceOpen = priceOpen;
        this.priceClose = priceClose;
        this.dir = dir;
        this.radius = radius;
    }

    public float getCxOpen() {
        return cxOpen;
    }

    public float getCxClose() {
        return cxClose;
    }

    public float getCyOpen() {
        return cyOpen;
    }

    public float getCyClose() {
        return cyClose;
    }

    public double getPriceOpen() {
        return priceOpen;
    }

    public double getPriceClose() {
        return priceClose;
    }

    public int getDir() {
        return dir;
    }

    public int getRadius() {
        return radius;
    }
}
