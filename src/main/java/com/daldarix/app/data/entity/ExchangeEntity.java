/*
 * Wraps one rmb amount as a double behind a getter and setter.
 */
package com.daldarix.app.data.entity;

public class ExchangeEntity {
    private double rmb;

    public double getRmb() {
        return rmb;
    }

    public void setRmb(double rmb) {
        this.rmb = rmb;
    }
}
