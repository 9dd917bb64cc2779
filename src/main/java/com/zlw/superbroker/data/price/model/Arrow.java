package com.zlw.superbroker.data.price.model;

/**
 * High/low price marker of the K line chart: the price and where it is drawn.
 */
public class Arrow {

    private float price;
    private float x;
    private float y;

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }
}
