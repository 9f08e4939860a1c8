/*
 * Pairs the base and sub type numbers with a typed payload.
 */
package com.daldarix.app.message.entity;

public class BaseMsg<T> {

    public int baseType;
    public int subType;
    public T msg;

}
